/*
 * Connects AssureLeadFormListFragment's bound view fields to views in an inflated layout and
 * clears them again when unbind is called.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class AssureLeadFormListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private AssureLeadFormListFragment target;

  @UiThread
  public AssureLeadFormListFragment_ViewBinding(AssureLeadFormListFragment target, View source) {
    this.target = target;

    target.spinner_sort = Utils.findRequiredViewAsType(source, R.id.spinner_sort, "field 'spinner_sort'", AppCompatSpinner.class);
    target.sort_arrow = Utils.findRequiredViewAsType(source, R.id.sort_arrow, "field 'sort_arrow'", AppCompatImageView.class);
    target.spinner_duration = Utils.findRequiredViewAsType(source, R.id.spinner_duration, "field 'spinner_duration'", AppCompatSpinner.class);
    target.duration_arrow = Utils.findRequiredViewAsType(source, R.id.duration_arrow, "field 'duration_arrow'", AppCompatImageView.class);
    target.spinner_filter = Utils.findRequiredViewAsType(source, R.id.spinner_filter, "field 'spinner_filter'", AppCompatSpinner.class);
    target.filter_arrow = Utils.findRequiredViewAsType(source, R.id.filter_arrow, "field 'filter_arrow'", AppCompatImageView.class);
    target.svc_search_image = Utils.findRequiredViewAsType(source, R.id.svc_search_image, "field 'svc_search_image'", AppCompatImageView.class);
    target.svc_search_edit_text = Utils.findRequiredViewAsType(source, R.id.svc_search_edit_text, "field 'svc_search_edit_text'", AppCompatEditText.class);
    target.sold_kits_rcv = Utils.findRequiredViewAsType(source, R.id.sold_kits_rcv, "field 'sold_kits_rcv'", RecyclerView.class);
  }

  /**
   * Clears target first so a second unbind fails with IllegalStateException. It then nulls every
   * bound field so the fragment keeps no views from the old layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssureLeadFormListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_sort = null;
    target.sort_arrow = null;
    target.spinner_duration = null;
    target.duration_arrow = null;
    target.spinner_filter = null;
    target.filter_arrow = null;
    target.svc_search_image = null;
    target.svc_search_edit_text = null;
    target.sold_kits_rcv = null;
  }
}
