/*
 * Models one store record that Gson fills from JSON and that can be handed between Android
 * components either as a Parcelable or through Java serialization. Gson maps each field by its
 * @SerializedName key. writeToParcel and the Parcel constructor move most fields as an unnamed
 * sequence, so both must list them in the same order. Implementing SpinnerItem2 lets a store sit
 * in a spinner, with getName as the label and getValue derived from store_id. getSpinnerInterfaces
 * widens a list of stores to that interface, and the nested Location holds a coordinate pair as
 * strings.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class StoreFullDataResponse  implements Parcelable,SpinnerItem2,Serializable {

    /**
     * Rebuilds a store by reading values in exactly the order writeToParcel wrote them. A parcel
     * stores no field names, so adding, removing or reordering a read on one side without the
     * other shifts every later value into the wrong field. timing, location and isCheckedIn are
     * not read here, so they end up null, null and false.
     */
    protected StoreFullDataResponse(Parcel in) {
        // Booleans travel as one byte each: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        warranty = in.readByte() != 0;
        store_type = in.readString();
        // An int must be read with readInt to match writeInt at the same position; reading it any
        // other way would misalign every value after it.
        region_id = in.readInt();
        updated_at = in.readString();
        bank_branch = in.readString();
        owner = in.readString();
        PAN = in.readString();
        store_id = in.readString();
        city = in.readString();
        registration_id = in.readString();
        modified_by = in.readString();
        locality = in.readString();
        beneficiary_name = in.readString();
        chain_id = in.readInt();
        created_by = in.readString();
        ifsc_code = in.readString();
        tin = in.readString();
        email = in.readString();
        bank_name = in.readString();
        delivery_type = in.readString();
        store_sub_type = in.readString();
        pincode = in.readString();
        // Rebuilds the phone numbers as a new ArrayList from what writeStringList wrote, and a
        // list written as null comes back as null.
        phoneNos = in.createStringArrayList();
        state = in.readString();
        address = in.readString();
        active = in.readByte() != 0;
        slug = in.readString();
        name = in.readString();
        is_verified = in.readByte() != 0;
        created_at = in.readString();
        exchange = in.readByte() != 0;
        account_number = in.readString();
        landmark = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this class, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<StoreFullDataResponse> CREATOR = new Creator<StoreFullDataResponse>() {
        @Override
        public StoreFullDataResponse createFromParcel(Parcel in) {
           // Delegates to the Parcel constructor, which consumes the values in write order.
           return new StoreFullDataResponse(in);
        }

        @Override
        public StoreFullDataResponse[] newArray(int size) {
            // Only allocates the array, and every slot starts as null.
            return new StoreFullDataResponse[size];
        }
    };

    /**
     * Coordinate pair kept as strings under the JSON keys lat and lon. It implements Serializable
     * so a store holding one can go through Java serialization, but it is not Parcelable and is
     * not written to the parcel.
     */
    public static class Location implements Serializable{
        @SerializedName("lat")
        @Expose
        String lat;
        @SerializedName("lon")
        @Expose
        String lon;

        public Location(String lat, String lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        @Override
        public String toString() {
            return "Location{" +
                    "lat='" + lat + '\'' +
                    ", lon='" + lon + '\'' +
                    '}';
        }
    }

    @SerializedName("warranty")
    @Expose
    boolean warranty;
    @SerializedName("store_type")
    @Expose
    String store_type;
    /**
     * region_id is a primitive, so a JSON object without this key leaves it at 0 rather than null.
     */
    @SerializedName("region_id")
    @Expose
    int region_id;
    @SerializedName("updated_at")
    @Expose
    String updated_at;
    /**
     * Map of timing entries taken from a JSON object. It is set by JSON or the all-field
     * constructor, but it is neither written to nor read from the parcel.
     */
    @SerializedName("timing")
    @Expose
    HashMap<String,String> timing;
    @SerializedName("bank_branch")
    @Expose
    String bank_branch;
    @SerializedName("owner")
    @Expose
    String owner;
    @SerializedName("PAN")
    @Expose
    String PAN;
    @SerializedName("store_id")
    @Expose
    String store_id;
    @SerializedName("city")
    @Expose
    String city;
    @SerializedName("registration_id")
    @Expose
    String registration_id;
    @SerializedName("modified_by")
    @Expose
    String modified_by;
    @SerializedName("locality")
    @Expose
    String locality;
    @SerializedName("beneficiary_name")
    @Expose
    String beneficiary_name;
    @SerializedName("chain_id")
    @Expose
    int chain_id;
    @SerializedName("created_by")
    @Expose
    String created_by;
    @SerializedName("ifsc_code")
    @Expose
    String ifsc_code;
    @SerializedName("tin")
    @Expose
    String tin;
    /**
     * location is null when the JSON has no location object. It appears in toString and in Java
     * serialization, but not in the parcel.
     */
    @SerializedName("location")
    @Expose
    Location location;
    @SerializedName("email")
    @Expose
    String email;
    @SerializedName("bank_name")
    @Expose
    String bank_name;
    @SerializedName("delivery_type")
    @Expose
    String delivery_type;
    @SerializedName("store_sub_type")
    @Expose
    String store_sub_type;
    @SerializedName("pincode")
    @Expose
    String pincode;
    /**
     * phoneNos comes from a JSON array of strings and is the only collection that goes into the
     * parcel.
     */
    @SerializedName("phoneNos")
    @Expose
    ArrayList<String> phoneNos;
    @SerializedName("state")
    @Expose
    String state;
    @SerializedName("address")
    @Expose
    String address;
    @SerializedName("active")
    @Expose
    boolean active;
    @SerializedName("slug")
    @Expose
    String slug;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("is_verified")
    @Expose
    boolean is_verified;
    @SerializedName("created_at")
    @Expose
    String created_at;
    @SerializedName("exchange")
    @Expose
    boolean exchange;
    @SerializedName("account_number")
    @Expose
    String account_number;
    @SerializedName("landmark")
    @Expose
    String landmark;
    /**
     * Unlike the other fields, this flag is private and starts false. It is left out of the
     * parcel, the all-field constructor and toString, so it gets a value from JSON, from Java
     * deserialization or through setCheckedIn.
     */
    @SerializedName("isCheckedIn")
    @Expose
    private boolean isCheckedIn = false;

    /**
     * Returns a new list holding the same store objects, upcast to SpinnerItem2. Elements are
     * added by reference and in their original order, so any change to a store made through the
     * returned list is visible in the input list too.
     */
    public static ArrayList<SpinnerItem2> getSpinnerInterfaces(ArrayList<StoreFullDataResponse> list){
        ArrayList<SpinnerItem2> spinnerItem2s = new ArrayList<>();
        // The null test sits in the loop condition and is checked on every pass, so a null list
        // skips the body and yields an empty list. Null elements are added as they are.
        for(int i=0;(list!=null && i<list.size());i++){
            spinnerItem2s.add(list.get(i));
        }
        return spinnerItem2s;
    }

    /**
     * Sets every field except isCheckedIn, which keeps its default of false. timing, location and
     * phoneNos are stored as the references passed in, so the caller's map, Location and list are
     * shared with this instance.
     */
    public StoreFullDataResponse(boolean warranty, String store_type, int region_id, String updated_at, HashMap<String, String> timing, String bank_branch, String owner, String PAN, String store_id, String city, String registration_id, String modified_by, String locality, String beneficiary_name, int chain_id, String created_by, String ifsc_code, String tin, Location location, String email, String bank_name, String delivery_type, String store_sub_type, String pincode, ArrayList<String> phoneNos, String state, String address, boolean active, String slug, String name, boolean is_verified, String created_at, boolean exchange, String account_number, String landmark) {
        this.warranty = warranty;
        this.store_type = store_type;
        this.region_id = region_id;
        this.updated_at = updated_at;
        this.timing = timing;
        this.bank_branch = bank_branch;
        this.owner = owner;
        this.PAN = PAN;
        this.store_id = store_id;
        this.city = city;
        this.registration_id = registration_id;
        this.modified_by = modified_by;
        this.locality = locality;
        this.beneficiary_name = beneficiary_name;
        this.chain_id = chain_id;
        this.created_by = created_by;
        this.ifsc_code = ifsc_code;
        this.tin = tin;
        this.location = location;
        this.email = email;
        this.bank_name = bank_name;
        this.delivery_type = delivery_type;
        this.store_sub_type = store_sub_type;
        this.pincode = pincode;
        this.phoneNos = phoneNos;
        this.state = state;
        this.address = address;
        this.active = active;
        this.slug = slug;
        this.name = name;
        this.is_verified = is_verified;
        this.created_at = created_at;
        this.exchange = exchange;
        this.account_number = account_number;
        this.landmark = landmark;
    }

    public boolean isWarranty() {
        return warranty;
    }

    public void setWarranty(boolean warranty) {
        this.warranty = warranty;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns the stored map itself, so a caller that edits it changes this store's timing.
     */
    public HashMap<String, String> getTiming() {
        return timing;
    }

    public void setTiming(HashMap<String, String> timing) {
        this.timing = timing;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    public int getChain_id() {
        return chain_id;
    }

    public void setChain_id(int chain_id) {
        this.chain_id = chain_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getStore_sub_type() {
        return store_sub_type;
    }

    public void setStore_sub_type(String store_sub_type) {
        this.store_sub_type = store_sub_type;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes numbers changes this
     * store's data and what would be parceled.
     */
    public ArrayList<String> getPhoneNos() {
        return phoneNos;
    }

    public void setPhoneNos(ArrayList<String> phoneNos) {
        this.phoneNos = phoneNos;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Supplies the spinner label required by SpinnerItem2, and a null name is returned as null.
     */
    @Override
    public String getName() {
        return name;
    }
    /**
     * Supplies the spinner's numeric value by passing the string store_id through
     * AppUtils.parseIntOrZero on every call. Nothing is cached, so calling setStore_id changes
     * what later calls return.
     */
    @Override
    public int getValue() {
        return AppUtils.parseIntOrZero(store_id);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    @Override
    public String toString() {
        return "StoreFullDataResponse{" +
                "warranty=" + warranty +
                ", store_type='" + store_type + '\'' +
                ", region_id=" + region_id +
                ", updated_at='" + updated_at + '\'' +
                ", timing=" + timing +
                ", bank_branch='" + bank_branch + '\'' +
                ", owner='" + owner + '\'' +
                ", PAN='" + PAN + '\'' +
                ", store_id='" + store_id + '\'' +
                ", city='" + city + '\'' +
                ", registration_id='" + registration_id + '\'' +
                ", modified_by='" + modified_by + '\'' +
                ", locality='" + locality + '\'' +
                ", beneficiary_name='" + beneficiary_name + '\'' +
                ", chain_id=" + chain_id +
                ", created_by='" + created_by + '\'' +
                ", ifsc_code='" + ifsc_code + '\'' +
                ", tin='" + tin + '\'' +
                ", location=" + location +
                ", email='" + email + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", delivery_type='" + delivery_type + '\'' +
                ", store_sub_type='" + store_sub_type + '\'' +
                ", pincode='" + pincode + '\'' +
                ", phoneNos=" + phoneNos +
                ", state='" + state + '\'' +
                ", address='" + address + '\'' +
                ", active=" + active +
                ", slug='" + slug + '\'' +
                ", name='" + name + '\'' +
                ", is_verified=" + is_verified +
                ", created_at='" + created_at + '\'' +
                ", exchange=" + exchange +
                ", account_number='" + account_number + '\'' +
                ", landmark='" + landmark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (warranty ? 1 : 0));
        dest.writeString(store_type);
        dest.writeInt(region_id);
        dest.writeString(updated_at);
        dest.writeString(bank_branch);
        dest.writeString(owner);
        dest.writeString(PAN);
        dest.writeString(store_id);
        dest.writeString(city);
        dest.writeString(registration_id);
        dest.writeString(modified_by);
        dest.writeString(locality);
        dest.writeString(beneficiary_name);
        dest.writeInt(chain_id);
        dest.writeString(created_by);
        dest.writeString(ifsc_code);
        dest.writeString(tin);
        dest.writeString(email);
        dest.writeString(bank_name);
        dest.writeString(delivery_type);
        dest.writeString(store_sub_type);
        dest.writeString(pincode);
        // writeStringList records the size and then each string, and it writes a null list as a
        // marker that createStringArrayList turns back into null.
        dest.writeStringList(phoneNos);
        dest.writeString(state);
        dest.writeString(address);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(slug);
        dest.writeString(name);
        dest.writeByte((byte) (is_verified ? 1 : 0));
        dest.writeString(created_at);
        dest.writeByte((byte) (exchange ? 1 : 0));
        dest.writeString(account_number);
        dest.writeString(landmark);
    }
}
