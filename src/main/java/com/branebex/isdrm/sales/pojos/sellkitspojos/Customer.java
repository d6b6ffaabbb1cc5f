/*
 * Holds what the customer step collects, with setters so the step can edit it in place. It has no
 * Gson annotations and is not sent as it is: SellKitFullStep.getUploadFinalSubmissionData copies
 * its fields into the flat sale body.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import java.io.Serializable;

/**
 * The customer entered in the first step of the sell flow.
 */
public class Customer implements Serializable {

    String customerName;
    /**
     * Sent as customer_phone in the sale body.
     */
    String contact;
    String email;
    String address;
    /**
     * State, city and pin must be set before the sale body is built, because that method calls
     * getName or getValue on each without a null check.
     */
    State state;
    City city;
    Pin pin;

    public Customer(String customerName, String contact, String email, String address, State state, City city, Pin pin) {
        this.customerName = customerName;
        this.contact = contact;
        this.email = email;
        this.address = address;
        this.state = state;
        this.city = city;
        this.pin = pin;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Pin getPin() {
        return pin;
    }

    public void setPin(Pin pin) {
        this.pin = pin;
    }
}
