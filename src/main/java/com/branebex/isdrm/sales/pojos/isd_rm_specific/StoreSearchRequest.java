/*
 * Holds the criteria for a store search as six strings. The fields are public and also have
 * getters and setters, and the class implements Serializable so an instance can go through Java
 * serialization.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import java.io.Serializable;

public class StoreSearchRequest implements Serializable {
    public String name;
    /**
     * Unlike the field of the same name in StoreFullDataResponse, phoneNos here is a single
     * string.
     */
    public String phoneNos;
    public String lat;
    public String lng;
    public String store_id;
    public String rm_name;

    /**
     * Leaves every field null, so fields are filled one by one through setters or direct
     * assignment.
     */
    public StoreSearchRequest() {
    }

    /**
     * Assigns all six criteria at once, in the order name, phoneNos, lat, lng, store_id, rm_name.
     */
    public StoreSearchRequest(String name, String phoneNos, String lat, String lng, String store_id, String rm_name) {
        this.name = name;
        this.phoneNos = phoneNos;
        this.lat = lat;
        this.lng = lng;
        this.store_id = store_id;
        this.rm_name = rm_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNos() {
        return phoneNos;
    }

    public void setPhoneNos(String phoneNos) {
        this.phoneNos = phoneNos;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getRm_name() {
        return rm_name;
    }

    public void setRm_name(String rm_name) {
        this.rm_name = rm_name;
    }

    @Override
    public String toString() {
        return "StoreSearchRequest{" +
                "name='" + name + '\'' +
                ", phoneNos='" + phoneNos + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", store_id='" + store_id + '\'' +
                ", rm_name='" + rm_name + '\'' +
                '}';
    }
}
