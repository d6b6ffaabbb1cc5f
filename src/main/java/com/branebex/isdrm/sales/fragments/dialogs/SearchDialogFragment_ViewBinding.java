/*
 * Binds the search dialog's three view fields from an inflated layout, looking each up by id and
 * type, and clears them on unbind. The constructor throws if a required view is missing or has the
 * wrong type. unbind may run once; a second call throws because target is already null.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SearchDialogFragment_ViewBinding implements Unbinder {
  private SearchDialogFragment target;

  @UiThread
  public SearchDialogFragment_ViewBinding(SearchDialogFragment target, View source) {
    this.target = target;

    target.searched_list = Utils.findRequiredViewAsType(source, R.id.searched_list, "field 'searched_list'", RecyclerView.class);
    target.search_text_et = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text_et'", AppCompatEditText.class);
    target.add_item = Utils.findRequiredViewAsType(source, R.id.add_item, "field 'add_item'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeat call is caught by the check
    // above.
    this.target = null;

    target.searched_list = null;
    target.search_text_et = null;
    target.add_item = null;
  }
}
