/*
 * Maps one product decision from push-message JSON and also stores it as a row of fcm_payload.
 * uniquekey is the primary key. Gson fills the exposed fields by their JSON names, and Room
 * rebuilds rows through the full constructor. used has no JSON name of its own and lives in the
 * is_used column. Nothing in this class can change it after construction.
 */
package com.branebex.isdrm.sales.pojos.fcm;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Push payload for a product decision, parsed from the message JSON and stored under its
 * uniquekey; is_used is local and not part of the JSON.
 */
@Entity(tableName = "fcm_payload")
public class FCMPayload implements Serializable
{
    @Expose
    @SerializedName("reason")
    @ColumnInfo(name = "reason")
    String reason;

    /**
     * This is the decision as an int and is passed through unchanged. Its codes are not
     * interpreted anywhere in this class.
     */
    @Expose
    @SerializedName("result")
    @ColumnInfo(name = "result")
    int result;

    @Expose
    @SerializedName("msg")
    @ColumnInfo(name = "msg")
    String msg;

    /**
     * bid and bname belong together: the numeric id and the display name of the same item.
     */
    @Expose
    @SerializedName("bid")
    @ColumnInfo(name = "bid")
    int bid;

    @Expose
    @SerializedName("bname")
    @ColumnInfo(name = "bname")
    String bname;

    /**
     * pid and pname pair the same way, as an id and the name shown for it.
     */
    @Expose
    @SerializedName("pid")
    @ColumnInfo(name = "pid")
    int pid;

    @Expose
    @SerializedName("pname")
    @ColumnInfo(name = "pname")
    String pname;

    /**
     * pprice, ppremium and pcoverage are doubles here, so values read from JSON keep full double
     * precision.
     */
    @Expose
    @SerializedName("pprice")
    @ColumnInfo(name = "pprice")
    double pprice;

    @Expose
    @SerializedName("ppremium")
    @ColumnInfo(name = "ppremium")
    double ppremium;

    @Expose
    @SerializedName("pcoverage")
    @ColumnInfo(name = "pcoverage")
    double pcoverage;

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("uniquekey")
    @ColumnInfo(name = "uniquekey")
    String uniquekey;

    @ColumnInfo(name = "is_used")
    boolean used;

    /**
     * Room matches each parameter to the field of the same name, including used, which it reads
     * from and writes to the is_used column.
     */
    public FCMPayload(String reason, int result, String msg, int bid, String bname, int pid, String pname, double pprice, double ppremium, double pcoverage, @NonNull String uniquekey, boolean used)
    {
        this.reason = reason;
        this.result = result;
        this.msg = msg;
        this.bid = bid;
        this.bname = bname;
        this.pid = pid;
        this.pname = pname;
        this.pprice = pprice;
        this.ppremium = ppremium;
        this.pcoverage = pcoverage;
        this.uniquekey = uniquekey;
        this.used = used;
    }

    public String getReason() {
        return reason;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getBid() {
        return bid;
    }

    public String getBname() {
        return bname;
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public double getPprice() {
        return pprice;
    }

    public double getPpremium() {
        return ppremium;
    }

    public double getPcoverage() {
        return pcoverage;
    }

    @NonNull
    public String getUniquekey() {
        return uniquekey;
    }

    public boolean isUsed() {
        return used;
    }
}
