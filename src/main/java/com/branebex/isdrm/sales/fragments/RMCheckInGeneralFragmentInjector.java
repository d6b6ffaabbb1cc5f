/*
 * Fills three fields of an RM_CheckInGeneralFragment: a CommonHelper, an upload presenter and a
 * check-in presenter. Each overload is a single assignment to its own field, so the calls can run
 * in any order.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RMCheckInGeneralFragmentInjector {
  public static void injectMembers(RM_CheckInGeneralFragment instance, CommonHelper uiHelper) {
    instance.commonHelper = uiHelper;
  }

  public static void injectMembers(RM_CheckInGeneralFragment instance,
      UploadContract.UploadPresenter imageUploadPresenter) {
    instance.imageUploadPresenter = imageUploadPresenter;
  }

  public static void injectMembers(RM_CheckInGeneralFragment instance,
      CheckInContract.CheckInPresenter checkInPresenter) {
    instance.checkInPresenter = checkInPresenter;
  }
}
