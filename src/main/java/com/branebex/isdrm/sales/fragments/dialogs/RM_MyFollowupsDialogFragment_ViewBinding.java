/*
 * ButterKnife binding for the follow-ups dialog. The constructor looks up each of the five bound
 * views by id in the inflated source and assigns it to the matching field; it fails with an
 * exception naming the field if a view is missing or of the wrong type. unbind sets those fields
 * to null again and may be called only once.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_MyFollowupsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; clearing it is how a repeated call is detected.
   */
  private RM_MyFollowupsDialogFragment target;

  @UiThread
  public RM_MyFollowupsDialogFragment_ViewBinding(RM_MyFollowupsDialogFragment target, View source) {
    this.target = target;

    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.date_chooser_image = Utils.findRequiredViewAsType(source, R.id.date_chooser_image, "field 'date_chooser_image'", AppCompatImageView.class);
    target.follow_up_date = Utils.findRequiredViewAsType(source, R.id.follow_up_date, "field 'follow_up_date'", AppCompatEditText.class);
    target.my_stores = Utils.findRequiredViewAsType(source, R.id.my_stores, "field 'my_stores'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RM_MyFollowupsDialogFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_image = null;
    target.tittle_text = null;
    target.date_chooser_image = null;
    target.follow_up_date = null;
    target.my_stores = null;
  }
}
