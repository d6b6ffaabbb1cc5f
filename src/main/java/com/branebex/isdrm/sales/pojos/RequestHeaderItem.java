/*
 * Holds one header name/value pair that can be passed between Android components inside a Parcel.
 * writeToParcel writes headerName then headerValue, and the Parcel constructor reads them back in
 * that same order when CREATOR rebuilds an instance. toString prints both values in quotes.
 */
package com.branebex.isdrm.sales.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestHeaderItem implements Parcelable {

    String headerName;
    String headerValue;

    public RequestHeaderItem(String headerName, String headerValue) {
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later value would land in the wrong field.
     */
    protected RequestHeaderItem(Parcel in) {
        headerName = in.readString();
        headerValue = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerName);
        dest.writeString(headerValue);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RequestHeaderItem> CREATOR = new Parcelable.Creator<RequestHeaderItem>() {
        @Override
        public RequestHeaderItem createFromParcel(Parcel in) {
            return new RequestHeaderItem(in);
        }

        @Override
        public RequestHeaderItem[] newArray(int size) {
            return new RequestHeaderItem[size];
        }
    };

    @Override
    public String toString() {
        return "RequestHeaderItem{" +
                "headerName='" + headerName + '\'' +
                ", headerValue='" + headerValue + '\'' +
                '}';
    }
}
