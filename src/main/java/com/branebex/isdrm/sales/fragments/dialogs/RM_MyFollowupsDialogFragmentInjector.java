/*
 * Supplies the follow-ups fragment with five dependencies: a helper, a store presenter, a
 * follow-ups presenter, session preferences and a check-in presenter. Each static overload assigns
 * one field and does nothing else, so each field holds whatever was last passed, null included.
 * Field names differ from the types; for example, SessionPrefs lands in locationPrefs and
 * StorePresenter in storeDetailPresenter.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.di2.FollowUpsContract;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RM_MyFollowupsDialogFragmentInjector {
    public static void inject(RM_MyFollowupsDialogFragment fragment,
                              CommonHelper utils) {
        fragment.utils = utils;
    }

    public static void inject(RM_MyFollowupsDialogFragment fragment,
                              StoreContract.StorePresenter storeDetailPresenter) {
        fragment.storeDetailPresenter = storeDetailPresenter;
    }

    public static void inject(RM_MyFollowupsDialogFragment fragment,
                              FollowUpsContract.FollowUpsPresenter followUpPresenter) {
        fragment.followUpPresenter = followUpPresenter;
    }

    public static void inject(RM_MyFollowupsDialogFragment fragment,
                              SessionPrefs locationPrefs) {
        fragment.locationPrefs = locationPrefs;
    }

    public static void inject(RM_MyFollowupsDialogFragment fragment,
                              CheckInContract.CheckInPresenter checkInPresenter) {
        fragment.checkInPresenter = checkInPresenter;
    }
}
