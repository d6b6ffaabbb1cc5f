/*
 * Finds each of the check-in dialog's bound views in the inflated layout by id and writes it into
 * the matching fragment field. unbind later clears those fields. findRequiredViewAsType throws if
 * a view is absent or of another type, and names the field in its message. The binding keeps a
 * reference to the fragment until unbind is called, and unbind can run only once.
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
import com.branebex.isdrm.sales.custom_view.FixedMapView;

/**
 * Binds the check-in dialog's header, selfie and map views by id; each one is required in the layout.
 */
public class ISD_CheckInFragmentDialog_ViewBinding implements Unbinder {
  private ISD_CheckInFragmentDialog target;

  @UiThread
  public ISD_CheckInFragmentDialog_ViewBinding(ISD_CheckInFragmentDialog target, View source) {
    this.target = target;

    // Each lookup checks the view's class as well as its presence, so a layout change of type
    // fails here rather than later.
    target.back_image = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'back_image'", AppCompatImageView.class);
    target.tittle_text = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittle_text'", AppCompatTextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", AppCompatTextView.class);
    target.upload_images = Utils.findRequiredViewAsType(source, R.id.upload_images, "field 'upload_images'", AppCompatImageView.class);
    target.uploaded_image = Utils.findRequiredViewAsType(source, R.id.uploaded_image, "field 'uploaded_image'", AppCompatImageView.class);
    target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", AppCompatTextView.class);
    target.loading_parent = Utils.findRequiredViewAsType(source, R.id.loading_parent, "field 'loading_parent'", RelativeLayout.class);
    // The map field is bound from the storeLocationMap id, not from an id matching its name.
    target.fixedMapView = Utils.findRequiredViewAsType(source, R.id.storeLocationMap, "field 'fixedMapView'", FixedMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ISD_CheckInFragmentDialog target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views of the layout that was
    // bound.
    target.back_image = null;
    target.tittle_text = null;
    target.submit_tv = null;
    target.upload_images = null;
    target.uploaded_image = null;
    target.upload_tv = null;
    target.loading_parent = null;
    target.fixedMapView = null;
  }
}
