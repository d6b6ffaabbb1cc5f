/*
 * Binds thirteen views of an inflated SaleReportFragment layout into that fragment's fields and
 * later clears them. The constructor looks up each view by id inside the given source view and
 * casts it to the declared type. unbind first drops its own target reference and then nulls every
 * bound field, so a second unbind call fails rather than silently passing.
 */
package com.branebex.isdrm.sales.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.custom_view.SVC_BarGraphLayout;
import com.branebex.isdrm.sales.custom_view.SVC_CircleBgText;
import com.branebex.isdrm.sales.custom_view.SVC_Home_Tab_Text;

public class SaleReportFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value here marks the bindings as
   * already released.
   */
  private SaleReportFragment target;

  /**
   * Must run on the UI thread after the layout holding all these ids has been inflated. Butter
   * Knife's findRequiredViewAsType throws if an id is missing or the view has another type, and
   * the quoted field description names the culprit in the message.
   */
  @UiThread
  public SaleReportFragment_ViewBinding(SaleReportFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments has no effect; the tabs,
    // circle counters, graph views, loading overlays and welcome text all come from the same
    // source view.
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

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been nulled.
    SaleReportFragment target = this.target;
    // Guards against a double unbind, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its references to the old view hierarchy, so
    // those views can be collected once the fragment's view is destroyed.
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
