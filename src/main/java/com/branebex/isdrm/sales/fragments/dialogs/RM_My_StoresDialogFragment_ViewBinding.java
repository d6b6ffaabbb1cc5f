/*
 * Binds the three views of the stores dialog's layout into the fragment's fields and clears them
 * again. The constructor finds each view by id under the given root view and casts it to the
 * field's type. unbind sets the same three fields to null, so the fragment no longer holds those
 * views. Each binding can be unbound only once.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.isdrm.sales.R;

public class RM_My_StoresDialogFragment_ViewBinding implements Unbinder {
    private RM_My_StoresDialogFragment target;

    @UiThread
    public RM_My_StoresDialogFragment_ViewBinding(RM_My_StoresDialogFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, when the binding is made, rather than
        // later when the field is first used.
        target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
        target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
        target.my_stores = Utils.findRequiredViewAsType(source, R.id.my_stores, "field 'my_stores'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RM_My_StoresDialogFragment target = this.target;
        // A second call throws here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_image = null;
        target.tittle_text = null;
        target.my_stores = null;
    }
}
