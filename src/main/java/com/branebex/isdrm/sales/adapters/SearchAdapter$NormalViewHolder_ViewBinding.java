/*
 * Fills a NormalViewHolder's textView from a row view and clears it again on unbind. The view with
 * id R.id.item is required, so binding stops with an exception when the row layout lacks it.
 * Unbind nulls the stored target first, so a second unbind fails on the check instead of silently
 * doing nothing.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SearchAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.NormalViewHolder target;

  @UiThread
  public SearchAdapter$NormalViewHolder_ViewBinding(SearchAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required rather than optional, so a missing R.id.item throws here instead of
    // leaving textView null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item, "field 'textView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
