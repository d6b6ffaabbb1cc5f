/*
 * Connects RM_AttendanceDialogFragment's annotated fields to the views in an inflated layout: the
 * constructor looks up each id in source and stores the view on the target, and unbind sets every
 * one of those fields back to null. ButterKnife.bind(this, rootView) in the fragment reaches this
 * class by its name, so the field list here must match the fields annotated with BindView.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_AttendanceDialogFragment_ViewBinding implements Unbinder {
  private RM_AttendanceDialogFragment target;

  @UiThread
  public RM_AttendanceDialogFragment_ViewBinding(RM_AttendanceDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.todays_attendance_ll = Utils.findRequiredViewAsType(source, R.id.todays_attendance_ll, "field 'todays_attendance_ll'", LinearLayout.class);
    target.todays_attendance_tv = Utils.findRequiredViewAsType(source, R.id.todays_attendance_tv, "field 'todays_attendance_tv'", AppCompatTextView.class);
    // The dividers are only needed as plain View, so they are looked up without a type check.
    target.todays_attendance_bottom_dvdr = Utils.findRequiredView(source, R.id.todays_attendance_bottom_dvdr, "field 'todays_attendance_bottom_dvdr'");
    target.attendance_history_ll = Utils.findRequiredViewAsType(source, R.id.attendance_history_ll, "field 'attendance_history_ll'", LinearLayout.class);
    target.attendance_history_tv = Utils.findRequiredViewAsType(source, R.id.attendance_history_tv, "field 'attendance_history_tv'", AppCompatTextView.class);
    target.attendance_history_bottom_dvdr = Utils.findRequiredView(source, R.id.attendance_history_bottom_dvdr, "field 'attendance_history_bottom_dvdr'");
    target.attendance_fragment_parent = Utils.findRequiredViewAsType(source, R.id.attendance_fragment_parent, "field 'attendance_fragment_parent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_AttendanceDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_image = null;
    target.tittle_text = null;
    target.todays_attendance_ll = null;
    target.todays_attendance_tv = null;
    target.todays_attendance_bottom_dvdr = null;
    target.attendance_history_ll = null;
    target.attendance_history_tv = null;
    target.attendance_history_bottom_dvdr = null;
    target.attendance_fragment_parent = null;
  }
}
