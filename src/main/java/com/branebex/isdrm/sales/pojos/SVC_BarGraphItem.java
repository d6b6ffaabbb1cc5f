/*
 * Holds one bar of a bar graph, a String x label and an int y value, and can travel inside a
 * Parcel. getSortableXValue returns the label with a one-digit part after the dash padded to two
 * digits. That lets labels sort as text in numeric order. writeToParcel and the Parcel constructor
 * must keep the order xValue then yValue.
 */
package com.branebex.isdrm.sales.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.branebex.isdrm.sales.util.AppUtils;

public class SVC_BarGraphItem implements Parcelable {

    String xValue;
    int yValue;

    public SVC_BarGraphItem(String xValue, int yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    public String getxValue() {
        return xValue;
    }

    /**
     * Example: "2017-3" has length 6, below 7, so it splits into "2017" and "3"; 3 becomes "03"
     * and the result is "2017-03". "2017-12" has length 7 and is returned unchanged. So is a label
     * with no dash or an empty second part. xValue must be non-null, since length() is called
     * first.
     */
    public String getSortableXValue() {

        // pads a single-digit second part with a leading zero, e.g. "2017-3" -> "2017-03"
        if(xValue.length()<7) {

            String[] values = xValue.split("-");
            if (values.length > 1 && !AppUtils.isEmpty(values[1])) {
                int month = AppUtils.parseIntOrZero(values[1]);
                if (month < 10) {
                    values[1] = "0" + month;
                    return values[0] + "-" + values[1];
                }
            }
        }

        return xValue;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public int getyValue() {
        return yValue;
    }

    public void setyValue(int yValue) {
        this.yValue = yValue;
    }

    /**
     * Reads the String first and the int second, matching the write order in writeToParcel.
     */
    protected SVC_BarGraphItem(Parcel in) {
        xValue = in.readString();
        yValue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xValue);
        dest.writeInt(yValue);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SVC_BarGraphItem> CREATOR = new Parcelable.Creator<SVC_BarGraphItem>() {
        @Override
        public SVC_BarGraphItem createFromParcel(Parcel in) {
            return new SVC_BarGraphItem(in);
        }

        @Override
        public SVC_BarGraphItem[] newArray(int size) {
            return new SVC_BarGraphItem[size];
        }
    };

    @Override
    public String toString() {
        return "SVC_BarGraphItem{" +
                "xValue='" + xValue + '\'' +
                ", yValue=" + yValue +
                '}';
    }
}
