/*
 * Assigns the four dependencies of the check-in dialog: a UI helper, an image upload presenter, a
 * check-in presenter and session preferences. Each goes through a static inject overload chosen by
 * argument type. Each call only writes its own field and replaces any earlier value, and nulls are
 * stored as given.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class ISD_CheckInFragmentDialogInjector {

    public static void inject(ISD_CheckInFragmentDialog dialog,
                              CommonHelper uiHelper) {
        dialog.uiHelper = uiHelper;
    }

    public static void inject(ISD_CheckInFragmentDialog dialog,
                              UploadContract.UploadPresenter imageUploadPresenter) {
        dialog.imageUploadPresenter = imageUploadPresenter;
    }

    public static void inject(ISD_CheckInFragmentDialog dialog,
                              CheckInContract.CheckInPresenter checkInPresenter) {
        dialog.checkInPresenter = checkInPresenter;
    }

    public static void inject(ISD_CheckInFragmentDialog dialog,
                              SessionPrefs sessionPrefs) {
        dialog.sessionPrefs = sessionPrefs;
    }
}
