/*
 * Assigns collaborators to a BranebexSplashActivity by writing straight into its fields: a session
 * store, a UI helper, a splash cache presenter and an FCM presenter. Each setter is independent,
 * so they may run in any order, and none checks for null.
 */
package com.branebex.isdrm.sales.activities;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.fcm.FcmContract;
import com.branebex.isdrm.sales.util.CommonHelper;

@SuppressWarnings("ALL")
public final class BranebexSplashActivityInjector {

    public static void injectUserSession(BranebexSplashActivity target, SessionPrefs session) {
        target.userSession = session;
    }

    public static void injectUiHelper(BranebexSplashActivity target, CommonHelper uiHelper) {
        target.uiHelper = uiHelper;
    }

    public static void injectCachePresenter(BranebexSplashActivity target, SplashContract.SplashPresenter cachePresenter) {
        target.cachePresenter = cachePresenter;
    }

    public static void injectFcmPresenter(BranebexSplashActivity target, FcmContract.FcmPresenter fcmPresenter) {
        target.fcmPresenter = fcmPresenter;
    }
}
