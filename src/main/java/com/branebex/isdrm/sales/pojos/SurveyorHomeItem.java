/*
 * Holds five request counts, each mapped by Gson from the JSON key of the same name.
 * ServayorHomeData pairs two of these.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyorHomeItem implements Serializable {

  /**
   * With no no-argument constructor, Gson builds this class without running the constructor, so a
   * count whose key is absent stays 0.
   */
  @Expose
  @SerializedName("total_verified_request")
  int total_verified_request;
  @Expose
  @SerializedName("total_rejected_request")
  int total_rejected_request;
  @Expose
  @SerializedName("total_partial_activate_request")
  int total_partial_activate_request;
  /**
   * Read as given; nothing here checks it against the other four counts.
   */
  @Expose
  @SerializedName("total_request")
  int total_request;
  @Expose
  @SerializedName("total_pending_request")
  int total_pending_request;

  /**
   * All five parameters are int, so swapped arguments compile without error. The order is
   * verified, rejected, partial activate, total, pending.
   */
  public SurveyorHomeItem(int total_verified_request, int total_rejected_request, int total_partial_activate_request, int total_request, int total_pending_request) {
    this.total_verified_request = total_verified_request;
    this.total_rejected_request = total_rejected_request;
    this.total_partial_activate_request = total_partial_activate_request;
    this.total_request = total_request;
    this.total_pending_request = total_pending_request;
  }

  public int getTotal_verified_request() {
    return total_verified_request;
  }

  public void setTotal_verified_request(int total_verified_request) {
    this.total_verified_request = total_verified_request;
  }

  public int getTotal_rejected_request() {
    return total_rejected_request;
  }

  public void setTotal_rejected_request(int total_rejected_request) {
    this.total_rejected_request = total_rejected_request;
  }

  public int getTotal_partial_activate_request() {
    return total_partial_activate_request;
  }

  public void setTotal_partial_activate_request(int total_partial_activate_request) {
    this.total_partial_activate_request = total_partial_activate_request;
  }

  public int getTotal_request() {
    return total_request;
  }

  public void setTotal_request(int total_request) {
    this.total_request = total_request;
  }

  public int getTotal_pending_request() {
    return total_pending_request;
  }

  public void setTotal_pending_request(int total_pending_request) {
    this.total_pending_request = total_pending_request;
  }

  @Override
  public String toString() {
    // Prints all five counts in declaration order.
    return "SurveyorHomeItem{" +
        "total_verified_request=" + total_verified_request +
        ", total_rejected_request=" + total_rejected_request +
        ", total_partial_activate_request=" + total_partial_activate_request +
        ", total_request=" + total_request +
        ", total_pending_request=" + total_pending_request +
        '}';
  }
}
