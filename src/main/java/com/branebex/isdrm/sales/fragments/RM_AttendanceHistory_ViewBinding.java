/*
 * Fills the fragment's view fields from an inflated layout when bound and sets them back to null
 * on unbind, so the fragment holds no views after its layout is released.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_AttendanceHistory_ViewBinding implements Unbinder
{
    private RM_AttendanceHistory target;

    @UiThread
    public RM_AttendanceHistory_ViewBinding(RM_AttendanceHistory target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout change fails at bind time rather than later.
        target.sold_kits_rcv = Utils.findRequiredViewAsType(source, R.id.sold_kits_rcv, "field 'sold_kits_rcv'", RecyclerView.class);
        target.duration_rg = Utils.findRequiredViewAsType(source, R.id.duration_rg, "field 'duration_rg'", RadioGroup.class);
        target.current_month = Utils.findRequiredViewAsType(source, R.id.current_month, "field 'current_month'", AppCompatRadioButton.class);
        target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", AppCompatRadioButton.class);
        target.option_current_select_date = Utils.findRequiredViewAsType(source, R.id.option_current_select_date, "field 'option_current_select_date'", LinearLayout.class);
        // The divider is looked up as a plain View, so no type check is done.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RM_AttendanceHistory target = this.target;
        // A second unbind throws instead of silently clearing fields. The target is released
        // before the fields are nulled.
        if(target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sold_kits_rcv = null;
        target.duration_rg = null;
        target.current_month = null;
        target.select_date = null;
        target.option_current_select_date = null;
        target.divider = null;
    }
}
