/*
 * Binds the edit text and add button of SV_SellAddNewBrandDialogFragment from its inflated layout,
 * and clears both fields on unbind.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class SV_SellAddNewBrandDialogFragment_ViewBinding implements Unbinder {
    private SV_SellAddNewBrandDialogFragment target;

    @UiThread
    public SV_SellAddNewBrandDialogFragment_ViewBinding(SV_SellAddNewBrandDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, naming the
        // field.
        target.brand_edit_text = Utils.findRequiredViewAsType(source, R.id.brand_edit_text, "field 'brand_edit_text'", AppCompatEditText.class);
        target.add_brand = Utils.findRequiredViewAsType(source, R.id.add_brand, "field 'add_brand'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SV_SellAddNewBrandDialogFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.brand_edit_text = null;
        target.add_brand = null;
    }
}
