/*
 * Starts the five master-data loads and, when the session asks for it, a push-token registration.
 * It then waits for every result before moving on. Each result callback, success or failure,
 * counts down one shared counter in done(). The call that brings the counter to zero opens either
 * the home screen for the stored user type or the login screen, then finishes this screen.
 * Presenters are attached before any request starts and disposed in onDestroy.
 */
package com.branebex.isdrm.sales.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.fcm.FcmContract;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

/**
 * Launcher: warms the master-data cache, sends an updated FCM token, then opens the login screen
 * or the home screen of the stored user type.
 */
public class BranebexSplashActivity extends AppCompatActivity implements SplashContract.SplashView, FcmContract.FcmPayloadView {

    /**
     * Expected to be set by the component's inject call in onCreate before anything reads them.
     */
    SessionPrefs userSession;
    CommonHelper uiHelper;
    SplashContract.SplashPresenter cachePresenter;
    FcmContract.FcmPresenter fcmPresenter;

    // Five master-data lists, plus the token registration when one is sent.
    private int pending = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getApplication()).getComponent().inject(this);
        // Both presenters get this screen as their view before any request is made, so every
        // result has somewhere to go.
        cachePresenter.attachView(this);
        fcmPresenter.attachView(this);

        String userToken = userSession.getUserToken();
        String fcmToken = userSession.getFcmToken();
        // A token is sent only for a logged-in user whose flag asks for it and whose user and push
        // tokens are both non-null and non-empty; otherwise the count stays at five.
        if (userSession.isLoggedIn() && userSession.isFcmTokenUpdated()
                && userToken != null && !"".equals(userToken) && fcmToken != null && !"".equals(fcmToken)) {
            // Raised before any request starts, so no early result can bring the count to zero
            // while the registration is still out.
            pending++;
            fcmPresenter.registerToken(fcmToken, userToken);
        }
        cachePresenter.loadStates();
        cachePresenter.loadBrands();
        cachePresenter.loadCategories();
        cachePresenter.loadKitStatuses();
        cachePresenter.loadKitItemStatuses();
    }

    private void done() {
        // Each result takes one off the count; with a token sent it falls 6, 5, ... 0 and only the
        // sixth result navigates. After finish() has run, isFinishing() is true, so any extra
        // callback does nothing even as the count drops below zero.
        if (--pending > 0 || isFinishing()) return;
        // Failed loads count the same as successful ones.
        Class next = userSession.isLoggedIn() ? uiHelper.getHomeActivity(userSession.getUserType()) : LoginActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    public void showStates(boolean isSuccess, String message, ArrayList<State> stateList) { done(); }

    @Override
    public void showBrands(boolean isSuccess, String message, ArrayList<Brand> brandList) { done(); }

    @Override
    public void showCategories(boolean isSuccess, String message, ArrayList<Category> categoryList) { done(); }

    @Override
    public void showKitStatuses(boolean isSuccess, String message, ArrayList<KitStatus> kitStatusList) { done(); }

    @Override
    public void showKitItemStatuses(boolean isSuccess, String message, ArrayList<KitItemStatus> kitItemStatuses) { done(); }

    /**
     * Not one of the counted results, so it leaves the count alone.
     */
    @Override
    public void showDeletedDetails(boolean isSuccess, String message, ArrayList<DeletedDetails> deletedDetails) { }

    @Override
    public void onResult(boolean status, String message, int requestId) {
        // Clearing the flag after a successful send stops the next launch from sending the token
        // again; a failed send keeps it set, and either way the result is counted.
        if (status) userSession.setFcmTokenUpdated(false);
        done();
    }

    @Override
    public void onPayloadResult(boolean success, String message, FCMPayload payload) { }

    @Override
    protected void onDestroy() {
        cachePresenter.dispose();
        fcmPresenter.dispose();
        super.onDestroy();
    }
}
