/*
 * Fills SpinnerAdapter's textView and textViewDropDown from a root view, looking each up as
 * optional. Whichever id the given layout lacks stays null instead of throwing. This lets the same
 * adapter be bound against both the closed-item layout and the drop-down layout. Unbind clears
 * both fields and rejects a second call.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SpinnerAdapter_ViewBinding implements Unbinder {
  private SpinnerAdapter target;

  @UiThread
  public SpinnerAdapter_ViewBinding(SpinnerAdapter target, View source) {
    this.target = target;

    target.textView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'textView'", AppCompatTextView.class);
    target.textViewDropDown = Utils.findOptionalViewAsType(source, R.id.textViewDropDown, "field 'textViewDropDown'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes any repeated unbind hit the exception above.
    this.target = null;

    target.textView = null;
    target.textViewDropDown = null;
  }
}
