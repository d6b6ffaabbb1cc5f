package com.branebex.isdrm.sales;

/**
 * Styleable attribute arrays that custom views read (declared in res/values/attrs.xml).
 */
public final class AttrStyleables {

    public static final class HomeTabTextStyleable {
        /** Index 0 is the text resource, index 1 the icon resource. */
        public static final int[] RM_GridItem = R.styleable.RM_GridItem;
    }
}
