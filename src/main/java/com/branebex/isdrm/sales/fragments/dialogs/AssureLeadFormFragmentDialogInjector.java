/*
 * Sets the four dependency fields of the lead form dialog, with one static overload per dependency
 * type, so the static type of the argument picks the field. Each overload only assigns its field.
 * Nothing checks for null or for an existing value, so a later call replaces an earlier one.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.leads.LeadContract;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class AssureLeadFormFragmentDialogInjector {

    public static void inject(AssureLeadFormFragmentDialog dialog,
                              CommonHelper uiHelper) {
        dialog.uiHelper = uiHelper;
    }

    public static void inject(AssureLeadFormFragmentDialog dialog,
                              UploadContract.UploadPresenter imageUploadPresenter) {
        dialog.imageUploadPresenter = imageUploadPresenter;
    }

    /**
     * The SplashPresenter is stored as locationDataPresenter, so the field name and the contract
     * name differ.
     */
    public static void inject(AssureLeadFormFragmentDialog dialog,
                              SplashContract.SplashPresenter locationDataPresenter) {
        dialog.locationDataPresenter = locationDataPresenter;
    }

    public static void inject(AssureLeadFormFragmentDialog dialog,
                              LeadContract.LeadPresenter leadSubmitPresenter) {
        dialog.leadSubmitPresenter = leadSubmitPresenter;
    }
}
