/*
 * Holds a warehouse's address fields as public strings, and location is created when the object is
 * built rather than left null.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

public class WarehouseDetail {
    public String city;
    public String locality;
    public String state;
    public String pincode;
    public String landmark;
    public String address;
    public String name;

    public CreateStoreRequest.Location location = new CreateStoreRequest.Location("","");
}
