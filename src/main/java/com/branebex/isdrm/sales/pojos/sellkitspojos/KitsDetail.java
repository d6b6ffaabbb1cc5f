/*
 * Holds one kit-sale record: a mobile number, an OTP, an activation code and a kit image string,
 * each mapped to a JSON key through Gson annotations. A fifth string, kitImageBitmap, is set
 * through the same constructor and accessors but has no Gson annotation. The class is
 * Serializable, so the whole record can be passed as one object.
 */
package com.branebex.isdrm.sales.pojos.sellkitspojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KitsDetail implements Serializable {

    @Expose
    @SerializedName("mobile")
    String mobile;

    /**
     * Held as an int, so leading zeros are not kept: an OTP entered as 0412 is stored as 412.
     */
    @Expose
    @SerializedName("OTP")
    int OTP;

    @Expose
    @SerializedName("activationCode")
    String activationCode;

    @Expose
    @SerializedName("kitsImage")
    String kitsImage;

    private String kitImageBitmap;

    public KitsDetail(String mobile, int OTP, String activationCode, String kitsImage,
                      String kitImageBitmap) {
        this.mobile = mobile;
        this.OTP = OTP;
        this.activationCode = activationCode;
        this.kitsImage = kitsImage;
        this.kitImageBitmap = kitImageBitmap;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOTP() {
        return OTP;
    }

    public void setOTP(int OTP) {
        this.OTP = OTP;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getKitsImage() {
        return kitsImage;
    }

    public void setKitsImage(String kitsImage) {
        this.kitsImage = kitsImage;
    }

    public String getKitImageBitmap() {
        return kitImageBitmap;
    }

    public void setKitImageBitmap(String kitImageBitmap) {
        this.kitImageBitmap = kitImageBitmap;
    }

    @Override
    public String toString() {
        return "KitsDetail{" +
                "mobile='" + mobile + '\'' +
                ", OTP=" + OTP +
                ", activationCode='" + activationCode + '\'' +
                ", kitsImage=" + kitsImage +
                '}';
    }
}
