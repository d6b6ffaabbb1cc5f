/*
 * Pairs a display name with an integer value for spinner lists and can be passed between Android
 * components as a Parcelable. The public constants are value codes, and several share numbers:
 * OLDEST_FIRST and NOT_INTERESTED are both 1, and DAY and FOLLOW_UP are both 4. A value therefore
 * only has meaning together with the list it came from.
 */
package com.branebex.isdrm.sales.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.branebex.isdrm.sales.flow.SpinnerItem2;

public class SpinnerItem implements Parcelable, SpinnerItem2
{
    public static final int OLDEST_FIRST = 1;
    public static final int LATEST_FIRST = 2;

    public static final int OTHER = 1111111111;

    public static final int SELECT_FILED = 1222222222;


    public static final int TOTAL = 6;
    public static final int DAY = 4;
    public static final int MONTH = 5;

    public static final int STATUS = 3;

    public static final int CUSTOMER_NAME = 7;
    public static final int CONTACT = 8;
    public static final int KIT_SERIAL = 9;
    public static final int FILTER = 20;

    public static final int NOT_INTERESTED = 1;
    public static final int ALREADY_PARTNER = 2;
    public static final int HOT_LEAD = 3;
    public static final int FOLLOW_UP = 4;

    public static final int STATE = 10;
    public static final int CITY = 11;
    public static final int CATEGORY = 12;
    public static final int BRAND = 13;
    public static final int NEW_ADDED_BRAND = 15;

    String name;
    int value;

    /**
     * Leaves name null and value 0 until the setters are called.
     */
    public SpinnerItem()
    {

    }

    public SpinnerItem(String name, int value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Writes name, then value. The Parcel constructor must read them back in this same order,
        // or each field gets the wrong data.
        parcel.writeString(name);
        parcel.writeInt(value);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SpinnerItem> CREATOR = new Parcelable.Creator<SpinnerItem>()
            {

                @Override
                public SpinnerItem createFromParcel(Parcel parcel) {
                    return new SpinnerItem(parcel);
                }

                @Override
                public SpinnerItem[] newArray(int size) {
                    return new SpinnerItem[size];
                }
            };

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected SpinnerItem(Parcel parcel) {

        name = parcel.readString();
        value = parcel.readInt();
    }


    @Override
    public String toString()
    {
        return "SpinnerItem{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }
}
