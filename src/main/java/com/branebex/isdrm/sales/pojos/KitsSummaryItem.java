/*
 * Represents one summary row, either read by Gson from the "kit" and "customer" objects or built
 * from flat values through the constructor. Kit and Customer implement Serializable too, because
 * Java serialization of this item would fail on any field whose type does not.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one sold kit in a kits summary: the kit and the customer it was sold to.
 */
public class KitsSummaryItem implements Serializable {

    @Expose
    @SerializedName("kit")
    Kit kit;

    @Expose
    @SerializedName("customer")
    Customer customer;

    /**
     * Builds the item without JSON. It sets only the kit's id and copies the four customer values
     * as given, nulls included.
     */
    public KitsSummaryItem(int kitId, String name, String phone, String email, String address) {
        kit = new Kit();
        kit.id = kitId;
        customer = new Customer();
        customer.name = name;
        customer.phone = phone;
        customer.email = email;
        customer.address = address;
    }

    public Kit getKit() {
        return kit;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * Holds only the kit's id. Gson ignores any other keys in the "kit" object because there are
     * no fields for them.
     */
    public static class Kit implements Serializable {
        @Expose
        @SerializedName("id")
        int id;

        public int getId() {
            return id;
        }
    }

    /**
     * Each field is null when its key is absent from the JSON or was passed as null to the outer
     * constructor.
     */
    public static class Customer implements Serializable {
        @Expose
        @SerializedName("name")
        String name;

        @Expose
        @SerializedName("phone")
        String phone;

        @Expose
        @SerializedName("email")
        String email;

        @Expose
        @SerializedName("address")
        String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }
    }
}
