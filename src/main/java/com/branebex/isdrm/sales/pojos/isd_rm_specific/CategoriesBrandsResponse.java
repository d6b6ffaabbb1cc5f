/*
 * Models a three-level tree, category to child to brand, read from a response's "data" object. No
 * annotations rename anything, so the Java field names are the JSON keys.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import java.util.List;

public class CategoriesBrandsResponse {

    public Data data;

    public class Data {
        public List<Category> categories;

    }

    public static class Category {
        public int cat_id;
        public String name;

        public List<Child> children;

        public static class Child {
            /**
             * isSelected exists on children and brands but not on top-level categories.
             */
            public boolean isSelected;
            public String name;

            public List<Brand> brand;
            public int cat_id;

            public static class Brand {
                public boolean isSelected;
                public String name;
            }
        }
    }
}
