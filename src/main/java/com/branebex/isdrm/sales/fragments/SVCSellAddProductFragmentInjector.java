/*
 * Injects four dependencies into an SVC_SellAddProductFragment: a CommonHelper, a splash
 * presenter, a SessionPrefs and an upload presenter. Each overload writes one field. The splash
 * presenter goes to sellKitPresenter and the upload presenter to productPresenter, so the field
 * names do not follow the type names.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class SVCSellAddProductFragmentInjector {
  public static void injectMembers(SVC_SellAddProductFragment instance, CommonHelper helper) {
    instance.helper = helper;
  }

  public static void injectMembers(SVC_SellAddProductFragment instance,
      SplashContract.SplashPresenter sellKitPresenter) {
    instance.sellKitPresenter = sellKitPresenter;
  }

  public static void injectMembers(SVC_SellAddProductFragment instance, SessionPrefs userSession) {
    instance.userSession = userSession;
  }

  public static void injectMembers(SVC_SellAddProductFragment instance,
      UploadContract.UploadPresenter productPresenter) {
    instance.productPresenter = productPresenter;
  }
}
