/*
 * Supplies an RM_CreateStoreGeneralFragment with four collaborators through four injectMembers
 * overloads, each of which stores one reference. The four are a CommonHelper and the splash,
 * upload and location presenters. Because every parameter type differs, the compiler resolves
 * which field is set, and each call overwrites only its own field, so the calls may come in any
 * order.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.location.LocationContract;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RMCreateStoreGeneralFragmentInjector {
  public static void injectMembers(RM_CreateStoreGeneralFragment instance, CommonHelper appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectMembers(RM_CreateStoreGeneralFragment instance,
      SplashContract.SplashPresenter brandPresenter) {
    instance.brandPresenter = brandPresenter;
  }

  public static void injectMembers(RM_CreateStoreGeneralFragment instance,
      UploadContract.UploadPresenter uploadPresenter) {
    instance.uploadPresenter = uploadPresenter;
  }

  public static void injectMembers(RM_CreateStoreGeneralFragment instance,
      LocationContract.LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }
}
