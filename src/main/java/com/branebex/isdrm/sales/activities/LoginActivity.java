/*
 * Takes a user id and password, logs in through the login presenter, and on success stores the
 * session in SessionPrefs and opens the home activity for the user's role. Login is request 1 in
 * requestStates. When prefs.isFcmTokenUpdated() is true, a push token registration follows as
 * request 2 before moving on; otherwise the role screen opens at once. Both requests share one
 * loading dialog. Failures and unaccepted roles stay on this screen with a snackbar.
 */
package com.branebex.isdrm.sales.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.fcm.FcmContract;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.login.LoginContract;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.fcm.FCMPayload;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LoginResponse;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, FcmContract.FcmPayloadView, LoginContract.LoginCallback {

    @Inject
    CommonHelper uiHelper;
    @Inject
    SessionPrefs prefs;
    @Inject
    LoginContract.LoginPresenter loginPresenter;
    @Inject
    FcmContract.FcmPresenter fcmPresenter;

    @BindView(R.id.login_user_id_et)
    AppCompatEditText login_user_id_et;
    @BindView(R.id.login_password_et)
    AppCompatEditText login_password_et;
    @BindView(R.id.login_tv_btn)
    TextView login_tv_btn;
    @BindView(R.id.login_root_ll)
    LinearLayout login_root_ll;

    private RequestStateHolder requestStates = null;
    private NormalLoadingDialogFragment loadingDialog = null;


    boolean loggedIn = false;
    int userType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((BranebexApplication) getApplication()).getComponent().inject(this);
        // Injection must come before these calls, because the presenters are null until inject
        // runs.
        loginPresenter.setView(this);
        fcmPresenter.attachView(this);
        // Binding needs the content view set above, since lookups search the window.
        ButterKnife.bind(this);
        login_tv_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv_btn:
                attemptLogin();
                break;

        }
    }

    private void attemptLogin() {
        //validate data i.e. check the correct input
        String user_id = login_user_id_et.getText().toString().trim();
        // Both values are trimmed, so surrounding spaces never reach the presenter.
        String password = login_password_et.getText().toString().trim();

        // Checks run in order, so with both fields empty only the user id message shows.
        if (AppUtils.isEmpty(user_id))
            uiHelper.showSnackbar(login_root_ll, getString(R.string.enter_user_id));
        else if (AppUtils.isEmpty(password))
            uiHelper.showSnackbar(login_root_ll, getString(R.string.enter_password));
        else {
            showLoading();
            // Id 1 is the key the login onResult reads.
            requestStates.addRequest(new RequestState("Login", false, false, 1));
            loginPresenter.login(user_id, password);
        }
    }

    private void openRoleActivity(int role) {
        // finish keeps the login screen out of the back stack behind the home screen.
        startActivity(new Intent(LoginActivity.this, uiHelper.getHomeActivity(role)));
        finish();
    }

    private void showLoading() {
        if (requestStates == null)
            requestStates = new RequestStateHolder();

        // A dialog already showing is reused rather than stacked.
        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = uiHelper.showNormalLoading(getSupportFragmentManager());
    }

    @Override
    public void onResult(boolean success, String message, LoginResponse loginResponse) {
        // This relies on showLoading having created requestStates in attemptLogin.
        requestStates.getRequestState(1).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged())
            loadingDialog.dismiss();
        if (success) {
            requestStates.getRequestState(1).setSuccess(true);

            // With an empty role nothing is stored and the user stays here.
            if (AppUtils.isEmpty(loginResponse.getRole()))
                uiHelper.showSnackbar(login_root_ll, getResources().getString(R.string.sorry_no_defined_user_role_found));
            else {
                userType = uiHelper.getRoleCode(loginResponse.getRole());

                // only user types 4 and 5 may sign in here
                if (userType == 4 || userType == 5) {
                    prefs.setLoggedIn(true);
                    // The stored name is first and last name joined by one space.
                    prefs.setUserName(loginResponse.getFirstName() + " " + loginResponse.getLastName());
                    prefs.setUserEmail(loginResponse.getEmail());
                    prefs.setUserType(userType);
                    prefs.setUserUniqueId(loginResponse.getId());
                    prefs.setUserToken(loginResponse.getToken());
                    prefs.setUserProfile(loginResponse.getUserDetailString());
                    prefs.setRole(loginResponse.getRole());
                    prefs.setUserId(loginResponse.getUsername());

                    loggedIn = true;
                    // After a logout through ISD_HomeActivity.logoutToLogin this flag is true, so
                    // registration runs; once cleared, later logins go straight to the role
                    // screen.
                    if (prefs.isFcmTokenUpdated())
                        registerFcmToken();
                    else openRoleActivity(userType);

                } else
                    uiHelper.showSnackbar(login_root_ll, getResources().getString(R.string.sorry_wrong_user_type));
            }
        } else {
            if (!uiHelper.isNetworkAvailable(getApplicationContext()))
                uiHelper.showSnackbar(login_root_ll, getResources().getString(R.string.please_check_your_network_connection));
            else
                uiHelper.showSnackbar(login_root_ll, message);
        }
    }

    @Override
    public void onPayloadResult(boolean success, String errorMessage, FCMPayload payload) { }

    @Override
    protected void onDestroy() {
        loginPresenter.dispose();
        fcmPresenter.dispose();
        super.onDestroy();
    }

    private void registerFcmToken() {
        String userToken = prefs.getUserToken();
        String fcmToken = prefs.getFcmToken();
        // If either token is null or empty, registration is skipped and the role screen opens
        // directly.
        if (userToken == null || "".equalsIgnoreCase(userToken) || fcmToken == null || "".equalsIgnoreCase(fcmToken)) {
            openRoleActivity(userType);
        } else {
            showLoading();
            // Id 2 is the key the token onResult reads.
            requestStates.addRequest(new RequestState("TokenRegistration", false, false, 2));
            fcmPresenter.registerToken(fcmToken, userToken);
        }
    }

    @Override
    public void onResult(boolean token_registered, String message, int REQ_ID) {
        // This is the token registration result, separate from the login overload above.
        requestStates.getRequestState(2).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged())
            loadingDialog.dismiss();
        if (token_registered) {
            // A successful result with any REQ_ID other than 1 clears the flag; with REQ_ID 1 the
            // flag stays set.
            if (REQ_ID != 1) prefs.setFcmTokenUpdated(false);
        } else {
            if (!uiHelper.isNetworkAvailable(getApplicationContext()))
                uiHelper.showSnackbar(login_root_ll, getResources().getString(R.string.please_check_your_network_connection));
        }
        // The role screen opens whether registration succeeded or failed.
        openRoleActivity(userType);
    }
}
