/*
 * Holds request counts for one period label (verified, pending, partially activated, rejected and
 * total), each read by Gson from the JSON key of the same name.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SVR_PerformanceItem implements Serializable
{

  /**
   * Kept as the raw string from JSON; nothing here parses it as a date.
   */
  @Expose
  @SerializedName("period")
  String period;
  @Expose
  @SerializedName("verified")
  int verified;
  @Expose
  @SerializedName("pending")
  int pending;
  @Expose
  @SerializedName("partialactivations")
  int partialactivations;
  /**
   * Taken as delivered; it is not computed from the other counts here, so the two can disagree.
   */
  @Expose
  @SerializedName("total")
  int total;
  @Expose
  @SerializedName("rejected")
  int rejected;

  /**
   * All five counts are int, so passing them in the wrong order still compiles. The order is
   * verified, pending, partialactivations, total, rejected.
   */
  public SVR_PerformanceItem(String period, int verified, int pending, int partialactivations, int total, int rejected) {
    this.period = period;
    this.verified = verified;
    this.pending = pending;
    this.partialactivations = partialactivations;
    this.total = total;
    this.rejected = rejected;
  }

  public String getPeriod() {
    return period;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  public int getVerified() {
    return verified;
  }

  public void setVerified(int verified) {
    this.verified = verified;
  }

  public int getPending() {
    return pending;
  }

  public void setPending(int pending) {
    this.pending = pending;
  }

  public int getPartialactivations() {
    return partialactivations;
  }

  public void setPartialactivations(int partialactivations) {
    this.partialactivations = partialactivations;
  }

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public int getRejected() {
    return rejected;
  }

  public void setRejected(int rejected) {
    this.rejected = rejected;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order.
    return "SVR_PerformanceItem{" +
        "period='" + period + '\'' +
        ", verified=" + verified +
        ", pending=" + pending +
        ", partialactivations=" + partialactivations +
        ", total=" + total +
        ", rejected=" + rejected +
        '}';
  }
}
