package com.branebex.isdrm.sales.pojos;

/**
 * How many rows were removed from one cached table when the cache was cleared.
 */
public class DeletedDetails {

    int count;
    String name;

    public DeletedDetails(int count, String name) {
        this.count = count;
        this.name = name;
    }

    @Override
    public String toString() {
        // A null name prints as 'null' inside the quotes.
        return "DeletedDetails{" +
                "count=" + count +
                ", name='" + name + '\'' +
                '}';
    }
}
