/*
 * Connects the report dialog's annotated view fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in source, casts it to the field's type and
 * writes it straight into the fragment's package-private field. unbind sets each of those fields
 * to null. A binding can be released only once.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.custom_view.SVC_BarGraphLayout;
import com.branebex.isdrm.sales.custom_view.SVC_CircleBgText;
import com.branebex.isdrm.sales.custom_view.SVC_Home_Tab_Text;

public class RM_SaleReportFragmentDialog_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, where null means the bindings were already released.
     */
    private RM_SaleReportFragmentDialog target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or the view has another type,
     * and puts the quoted field description in its error message. The layout therefore has to
     * contain all fifteen ids.
     */
    @UiThread
    public RM_SaleReportFragmentDialog_ViewBinding(RM_SaleReportFragmentDialog target, View source) {
        this.target = target;

        target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
        target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
        target.day_tab = Utils.findRequiredViewAsType(source, R.id.day_tab, "field 'day_tab'", SVC_Home_Tab_Text.class);
        target.month_tab = Utils.findRequiredViewAsType(source, R.id.month_tab, "field 'month_tab'", SVC_Home_Tab_Text.class);
        target.month_6_tab = Utils.findRequiredViewAsType(source, R.id.month_6_tab, "field 'month_6_tab'", SVC_Home_Tab_Text.class);
        target.total_tab = Utils.findRequiredViewAsType(source, R.id.total_tab, "field 'total_tab'", SVC_Home_Tab_Text.class);
        target.custom_tab = Utils.findRequiredViewAsType(source, R.id.custom_tab, "field 'custom_tab'", SVC_Home_Tab_Text.class);
        target.rejected_kits_circle_text = Utils.findRequiredViewAsType(source, R.id.rejected_kits_circle_text, "field 'rejected_kits_circle_text'", SVC_CircleBgText.class);
        target.fine_incured_circle_text = Utils.findRequiredViewAsType(source, R.id.fine_incured_circle_text, "field 'fine_incured_circle_text'", SVC_CircleBgText.class);
        target.graph_name = Utils.findRequiredViewAsType(source, R.id.graph_name, "field 'graph_name'", AppCompatTextView.class);
        target.graph_small_name = Utils.findRequiredViewAsType(source, R.id.graph_small_name, "field 'graph_small_name'", AppCompatTextView.class);
        target.graph_root_layout = Utils.findRequiredViewAsType(source, R.id.graph_root_layout, "field 'graph_root_layout'", SVC_BarGraphLayout.class);
        target.loading_graph_bar_root = Utils.findRequiredViewAsType(source, R.id.loading_graph_bar_root, "field 'loading_graph_bar_root'", RelativeLayout.class);
        target.loading_tab_kits_list_circle_root = Utils.findRequiredViewAsType(source, R.id.loading_tab_kits_list_circle_root, "field 'loading_tab_kits_list_circle_root'", RelativeLayout.class);
        target.welcome_text = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcome_text'", AppCompatTextView.class);
    }

    /**
     * The fragment is copied into a local before the field is nulled, so its view fields can still
     * be cleared after the binding itself is released; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        RM_SaleReportFragmentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views, so they can be
        // garbage collected along with the destroyed layout.
        target.back_image = null;
        target.tittle_text = null;
        target.day_tab = null;
        target.month_tab = null;
        target.month_6_tab = null;
        target.total_tab = null;
        target.custom_tab = null;
        target.rejected_kits_circle_text = null;
        target.fine_incured_circle_text = null;
        target.graph_name = null;
        target.graph_small_name = null;
        target.graph_root_layout = null;
        target.loading_graph_bar_root = null;
        target.loading_tab_kits_list_circle_root = null;
        target.welcome_text = null;
    }
}
