/*
 * Holds a store-registration form, pre-filled with DEFAULT_VALUE placeholders, that Gson turns
 * into nested JSON with general, delivery, warehouse and payment sections. The constructor seeds
 * one phone entry, one contact person, a Monday-to-Saturday 9 AM to 6 PM timing and a single
 * warehouse entry copied from the store's address fields. The address, pincode, state, city and
 * location setters then keep that first warehouse entry in step with the store. Flags without
 * @Expose record which yes/no choices were made, and isAllGeneralDataDone reads them together with
 * the field values to judge whether the general section is complete.
 */
package com.branebex.isdrm.sales.pojos.isd_rm_specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateStoreRequest implements Serializable {

    private boolean isEdit = false;
    private boolean isDistributorOrRetailerChoosen = false;
    private boolean isImageYesOrNoChoosen = false;
    private boolean isDefaultImage = false;

    /**
     * Placeholder put into unfilled text and payment fields; isUnset treats a value equal to it as
     * not filled in. It is not final, so the comparison uses whatever it holds at call time.
     */
    public static String DEFAULT_VALUE = "XXXXXXXXXX";

    /**
     * Java runs every field initialiser, including those declared below this constructor, before
     * this body. So phone_nos, location and the string fields already hold their defaults when
     * these lines run.
     */
    public CreateStoreRequest() {
        phone_nos.add(new PhoneNo(DEFAULT_VALUE));
        contactPerson = new ArrayList<String>();
        contactPerson.add(DEFAULT_VALUE);

        // Two-letter day codes for Monday through Saturday; Sunday is not in the default.
        List<String> wd = new ArrayList<>();
        wd.add("MO");
        wd.add("TU");
        wd.add("WE");
        wd.add("TH");
        wd.add("FR");
        wd.add("SA");

        List<TimeSlot> list = new ArrayList<>();
        // One default slot from 9:00 AM to 6:00 PM, with the clock time and the meridian kept as
        // separate strings.
        list.add(new TimeSlot(new Time("9:00", "AM"),new Time("6:00", "PM")));

        this.storeTiming = new StoreTime(wd,list);

        this.categories = new ArrayList<CategoriesBrandsResponse.Category>();
        this.general_details = new GeneralDetails();
        this.delivery_profile = new DeliveryProfile();
        this.warehouse_details = new ArrayList<WarehouseDetail>();
        this.payment_details = new PaymentDetails();

        // Eight payment strings get the placeholder; tin_scan and pan_scan stay null.
        this.payment_details.account_number         = DEFAULT_VALUE;
        this.payment_details.bank_branch            = DEFAULT_VALUE;
        this.payment_details.bank_name              = DEFAULT_VALUE;
        this.payment_details.beneficiary_name       = DEFAULT_VALUE;
        this.payment_details.ifsc_code              = DEFAULT_VALUE;
        this.payment_details.pan                    = DEFAULT_VALUE;
        this.payment_details.tin                    = DEFAULT_VALUE;
        this.payment_details.cheque_scan            = DEFAULT_VALUE;

        this.general_details.is_store_also_warehouse = false;

        // Entry 0 mirrors the store. Address, pincode, state and city copy the current store
        // values, which are still placeholders here, and locality and landmark take the city, just
        // as setCity does later. Coordinates are copied as strings into the entry's own location
        // rather than sharing the store's Location object.
        WarehouseDetail w = new WarehouseDetail();
        w.address                                   = this.address;
        w.locality                                  = this.city;
        w.landmark                                  = this.city;
        w.pincode                                   = this.pincode;
        w.state                                     = this.state;
        w.city                                      = this.city;
        w.location.lat                              = this.location.lat;
        w.location.lng                              = this.location.lng;

        // Store Also WareHouse
        this.warehouse_details.add(w);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isDistributorOrRetailerChoosen() {
        return isDistributorOrRetailerChoosen;
    }

    public void setDistributorOrRetailerChoosen(boolean distributorOrRetailerChoosen) {
        isDistributorOrRetailerChoosen = distributorOrRetailerChoosen;
    }

    public boolean isImageYesOrNoChoosen() {
        return isImageYesOrNoChoosen;
    }

    public void setImageYesOrNoChoosen(boolean imageYesOrNoChoosen) {
        isImageYesOrNoChoosen = imageYesOrNoChoosen;
    }

    @Expose
    @SerializedName("isRetailer")
    boolean isRetailer;

    @Expose
    @SerializedName("isDistributor")
    boolean isDistributor;

    @Expose
    @SerializedName("isImage")
    boolean isImage;

    @Expose
    @SerializedName("name")
    String name = DEFAULT_VALUE;

    @Expose
    @SerializedName("address")
    String address = DEFAULT_VALUE;

    @Expose
    @SerializedName("locality")
    String locality = DEFAULT_VALUE;

    @Expose
    @SerializedName("landmark")
    String landmark = DEFAULT_VALUE;

    @Expose
    @SerializedName("pincode")
    String pincode = DEFAULT_VALUE;

    @Expose
    @SerializedName("state")
    String state = DEFAULT_VALUE;

    @Expose
    @SerializedName("city")
    String city = DEFAULT_VALUE;

    /**
     * Starts empty at declaration; the constructor then adds one placeholder PhoneNo, so the list
     * normally has size 1.
     */
    @Expose
    @SerializedName("phone_nos")
    List<PhoneNo> phone_nos = new ArrayList<PhoneNo>();

    @Expose
    @SerializedName("owner")
    String owner = DEFAULT_VALUE;

    @Expose
    @SerializedName("email")
    String email = DEFAULT_VALUE;

    @Expose
    @SerializedName("location")
    Location location = new Location(DEFAULT_VALUE, DEFAULT_VALUE);

    @Expose
    @SerializedName("image")
    String image = DEFAULT_VALUE;

    /**
     * Stays 0 until setImageId is called, and isAllGeneralDataDone rejects 0.
     */
    @Expose
    @SerializedName("image_id")
    int image_id;

    /**
     * No initialiser; the constructor creates it with a single placeholder name.
     */
    @Expose
    @SerializedName("contactPerson")
    List<String> contactPerson;

    @Expose
    @SerializedName("storeTiming")
    StoreTime storeTiming;


    public boolean isRetailer() {
        return isRetailer;
    }

    public void setRetailer(boolean retailer) {
        isRetailer = retailer;
    }

    public boolean isDistributor() {
        return isDistributor;
    }

    public void setDistributor(boolean distributor) {
        isDistributor = distributor;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Also writes warehouse entry 0, so warehouse_details must still hold at least one entry. An
     * emptied list throws IndexOutOfBoundsException and a null one NullPointerException. The same
     * precondition applies to setPincode, setState, setCity and setLocation.
     */
    public void setAddress(String address) {
        this.address = address;
        this.warehouse_details.get(0).address = address;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
        this.warehouse_details.get(0).pincode = pincode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        this.warehouse_details.get(0).state = state;
    }

    public String getCity() {
        return city;
    }

    /**
     * Also overwrites the store's landmark and locality with the city, so setLandmark or
     * setLocality must run after setCity to keep a distinct value. For example, setLandmark("Near
     * park") followed by setCity("Pune") leaves landmark "Pune". Entry 0's city, locality and
     * landmark all become the city as well.
     */
    public void setCity(String city) {
        this.city = city;

        this.landmark = city;
        this.locality = city;

        this.warehouse_details.get(0).city = city;
        this.warehouse_details.get(0).locality = city;
        this.warehouse_details.get(0).landmark = city;
    }

    public List<PhoneNo> getPhone_nos() {
        return phone_nos;
    }

    public void setPhone_nos(List<PhoneNo> phone_nos) {
        this.phone_nos = phone_nos;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Copies the lat and lng strings into entry 0's own location instead of sharing the object. A
     * later setLat or setLng on the store location therefore does not reach the warehouse, and a
     * null argument throws on the copy.
     */
    public void setLocation(Location location) {
        this.location = location;

        this.warehouse_details.get(0).location.lat = location.lat;
        this.warehouse_details.get(0).location.lng = location.lng;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageId() {
        return image_id;
    }

    /**
     * Also writes the id as decimal text into payment_details.cheque_scan; for example, 42 becomes
     * "42".
     */
    public void setImageId(int image_id) {
        this.image_id = image_id;
        this.payment_details.cheque_scan = "" + image_id;
    }

    public List<String> getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(List<String> contactPerson) {
        this.contactPerson = contactPerson;
    }

    public StoreTime getStoreTiming() {
        return storeTiming;
    }

    public void setStoreTiming(StoreTime storeTiming) {
        this.storeTiming = storeTiming;
    }

    /**
     * Starts as an empty list from the constructor and holds the category tree type from
     * CategoriesBrandsResponse.
     */
    @Expose
    @SerializedName("categories")
    public List<CategoriesBrandsResponse.Category> categories;

    @Expose
    @SerializedName("general_details")
    public GeneralDetails general_details;

    /**
     * Non-static inner class, so each instance needs an enclosing CreateStoreRequest, which the
     * constructor supplies. Only is_store_also_warehouse is set there, to false; the strings stay
     * null.
     */
    public class GeneralDetails implements Serializable {
        public String store_size, item_sold_annually, annual_turnover, pos_name, pos_enabled, employee_number, preferred_mode_of_communication;
        public boolean is_store_also_warehouse;
    }

    @Expose
    @SerializedName("delivery_profile")
    public DeliveryProfile delivery_profile;

    /**
     * Index 0 is the store-as-warehouse entry that the store setters write to; any later entries
     * are not touched by this class.
     */
    @Expose
    @SerializedName("warehouse_details")
    public List<WarehouseDetail> warehouse_details;

    @Expose
    @SerializedName("payment_details")
    public PaymentDetails payment_details;

    /**
     * Coordinates are strings, which lets the constructor fill both with the placeholder.
     */
    public static class Location implements Serializable {
        @Expose
        @SerializedName("lat")
        String lat;
        @Expose
        @SerializedName("lng")
        String lng;

        public Location(String lat, String lng) {
            this.lat = lat;
            this.lng = lng;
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

        @Override
        public String toString() {
            return "Location{" +
                    "lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    '}';
        }
    }

    public static class PhoneNo implements Serializable {
        @Expose
        @SerializedName("phone_number")
        String phone_number;

        public PhoneNo(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        @Override
        public String toString() {
            return "PhoneNo{" +
                    "phone_number='" + phone_number + '\'' +
                    '}';
        }
    }

    /**
     * Store Timing Model of Create Store Req
     */

    public class StoreTime implements Serializable {
        /**
         * Holds day codes such as "MO" to "SA" from the constructor's default.
         */
        @Expose
        @SerializedName("workingDays")
        List<String> workingDays;

        @Expose
        @SerializedName("timeSlot")
        List<TimeSlot> timeSlot;

        public StoreTime(List<String> workingDays, List<TimeSlot> timeSlot) {
            this.workingDays = workingDays;
            this.timeSlot = timeSlot;
        }


        public List<String> getWorkingDays() {
            return workingDays;
        }

        public void setWorkingDays(List<String> workingDays) {
            this.workingDays = workingDays;
        }

        public List<TimeSlot> getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(List<TimeSlot> timeSlot) {
            this.timeSlot = timeSlot;
        }

        @Override
        public String toString() {
            return "StoreTime{" +
                    "workingDays=" + workingDays +
                    ", timeSlot=" + timeSlot +
                    '}';
        }
    }

    /**
     * One opening period as a start and end Time pair; nothing here checks that end follows start.
     */
    public static class TimeSlot implements Serializable {
        @Expose
        @SerializedName("start")
        Time start;

        @Expose
        @SerializedName("end")
        Time end;

        public TimeSlot(Time start, Time end) {
            this.start = start;
            this.end = end;
        }

        public Time getStart() {
            return start;
        }

        public void setStart(Time start) {
            this.start = start;
        }

        public Time getEnd() {
            return end;
        }

        public void setEnd(Time end) {
            this.end = end;
        }

        @Override
        public String toString() {
            return "TimeSlot{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    /**
     * Pairs a clock string such as "9:00" with a meridian such as "AM"; neither is parsed or
     * validated.
     */
    public static class Time implements Serializable {
        @Expose
        @SerializedName("time")
        String time;

        @Expose
        @SerializedName("meridian")
        String meridian;

        public Time(String time, String meridian) {
            this.time = time;
            this.meridian = meridian;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMeridian() {
            return meridian;
        }

        public void setMeridian(String meridian) {
            this.meridian = meridian;
        }

        @Override
        public String toString() {
            return "Time{" +
                    "time='" + time + '\'' +
                    ", meridian='" + meridian + '\'' +
                    '}';
        }
    }

    /**
     * Returns true only when every listed field is filled in and both yes/no choices are made. A
     * name, address, city or email still holding DEFAULT_VALUE counts as not filled in.
     */
    public boolean isAllGeneralDataDone() {

        // Image Check Done
        if(AppUtils.isEmpty(this.getImage())) return false;

        // getting name
        if(isUnset(this.getName())) return false;

        // getting state
        if(AppUtils.isEmpty(this.getState())) return false;

        // getting city
        if(isUnset(this.getCity())) return false;

        // getting pin
        if(AppUtils.isEmpty(this.getPincode())) return false;

        // getting address
        if(isUnset(this.getAddress())) return false;

        // getting cheque_image_id
        if(this.getImageId() == 0) return false;

        // Yes or not on image
        if(!isImageYesOrNoChoosen()) return false;

        // distributor choosen or not
        if(!isDistributorOrRetailerChoosen()) return false;

        // checking phone number
        if(this.getPhone_nos() == null || this.getPhone_nos().size() <= 0) return false;

        // checking email
        if(isUnset(this.getEmail())) return false;

        // Reached only when no earlier check returned. Image, state and pincode are tested with
        // AppUtils.isEmpty alone, so the DEFAULT_VALUE comparison does not apply to them. The
        // phone check tests only list size, which the constructor's placeholder entry already
        // satisfies.
        return true;
    }

    /**
     * Unset means AppUtils.isEmpty reports empty or the value equals DEFAULT_VALUE exactly.
     * Calling equals on the constant does not throw when value is null.
     */
    private static boolean isUnset(String value) {
        return AppUtils.isEmpty(value) || DEFAULT_VALUE.equals(value);
    }

    public boolean isDefaultImage() {
        return isDefaultImage;
    }

    public void setDefaultImage(boolean defaultImage) {
        isDefaultImage = defaultImage;
    }

    @Override
    public String toString() {
        // Leaves out the flags, categories, the general, delivery, warehouse and payment sections,
        // services and agreement.
        return "CreateStoreRequest{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", locality='" + locality + '\'' +
                ", landmark='" + landmark + '\'' +
                ", pincode='" + pincode + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", phone_nos=" + phone_nos +
                ", owner='" + owner + '\'' +
                ", email='" + email + '\'' +
                ", location=" + location +
                ", image='" + image + '\'' +
                ", contactPerson=" + contactPerson +
                ", storeTiming=" + storeTiming +
                '}';
    }

    /**
     * Non-static inner class built by the constructor. cheque_scan starts as the placeholder and
     * is replaced by setImageId with the image id as text.
     */
    public class PaymentDetails implements Serializable {
        public String beneficiary_name, account_number, bank_name, bank_branch, ifsc_code, tin;

        public String cheque_scan;

        public String tin_scan;

        public String pan;

        public String pan_scan;
    }

    /**
     * Never initialised here, so it stays null until assigned; agreement defaults to false.
     */
    @Expose
    @SerializedName("services")
    public ArrayList<String> services;

    @Expose
    @SerializedName("agreement")
    public boolean agreement;
}
