/*
 * Hosts the main screen after login: a drawer menu swaps one fragment at a time into a frame, and
 * the drawer header offers logout and cache clearing. Menu picks go from onNavigationItemSelected
 * through routeMenuItem to showFragment, which tracks the shown screen in currentFragment. Logout
 * and cache clearing each set a busy flag, open one shared loading dialog, add a RequestState with
 * id 1 or 2, and call a presenter. The callbacks onResult and showDeletedDetails acknowledge that
 * state, close the dialog and report the result.
 */
package com.branebex.isdrm.sales.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.fragments.AssureLeadFormListFragment;
import com.branebex.isdrm.sales.fragments.CheckInHistoryFragment;
import com.branebex.isdrm.sales.fragments.ISD_HomeFragment;
import com.branebex.isdrm.sales.fragments.SaleReportFragment;
import com.branebex.isdrm.sales.fragments.SellWarranty;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.logout.LogoutContract;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Of the SplashView callbacks, only showDeletedDetails does any work here.
 */
public class ISD_HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, LogoutContract.LogoutCallback, SplashContract.SplashView {


    /**
     * Injected fields stay null until the application component injects this activity in onCreate.
     */
    @Inject
    SessionPrefs prefs;
    @Inject
    CommonHelper uiHelper;
    /**
     * Views are filled by ButterKnife.bind(this) in onCreate, after setContentView.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_holder)
    FrameLayout fragment_holder;
    /**
     * Built last in onCreate, because its constructor reads prefs and ends in resetToHome, which
     * needs navigationView, fragmentManager and drawer.
     */
    NavHeader navHeader;
    FragmentManager fragmentManager;
    /**
     * Code of the fragment on screen, 1 to 5 as in showFragment; 0 means none yet, so the first
     * resetToHome always shows home.
     */
    private int currentFragment = 0;

    /**
     * Together with kitSellSaved this gates the discard prompt: the prompt appears only when this
     * returns false and kitSellSaved is false.
     */
    public boolean canNavigateAway() {
        return true;
    }

    /**
     * Set back to true by navigateTo and when the user confirms discarding.
     */
    boolean kitSellSaved = true;

    @Inject
    LogoutContract.LogoutPresenter logoutPresenter;
    @Inject
    SplashContract.SplashPresenter cachePresenter;

    /**
     * Created lazily by showLoading. Both result callbacks read it, so they rely on a request
     * having been started first.
     */
    private RequestStateHolder requestStates = null;
    /**
     * One dialog is shared by logout and cache clearing.
     */
    private NormalLoadingDialogFragment loadingDialog = null;
    /**
     * The busy flags block repeated taps while a request is pending, and the matching callback
     * clears them.
     */
    private boolean loggingOut = false;
    private boolean clearingCache = false;

    /**
     * Handles the drawer header: it shows the stored profile and routes taps on logout and delete
     * cache.
     */
    class NavHeader implements View.OnClickListener {
        @BindView(R.id.profile_image_view)
        AppCompatImageView profile_image_view;
        @BindView(R.id.profile_name)
        AppCompatTextView profile_name;
        @BindView(R.id.profile_email_address)
        AppCompatTextView profile_email_address;
        @BindView(R.id.logout)
        AppCompatTextView logout;
        @BindView(R.id.delete_cache)
        AppCompatImageView delete_cache;

        NavigationView navView;

        public NavHeader(NavigationView navView) {
            this.navView = navView;
            // The header is child 0 of the navigation view, and it must be bound before the
            // listeners are set, because the fields are null until then.
            ButterKnife.bind(this, navView.getHeaderView(0));
            logout.setOnClickListener(this);
            delete_cache.setOnClickListener(this);
            setProfile(prefs.getUserId(),prefs.getUserEmail());
        }

        public void setProfile(String name, String email) {
            profile_name.setText(name);
            profile_email_address.setText(email);

            // Since setProfile ends here, building a NavHeader also checks the first menu item and
            // shows the home fragment.
            resetToHome();
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.logout:
                    // While a logout is pending, another tap only shows a toast instead of
                    // starting a second logout.
                    if (!loggingOut)
                        confirmLogout();
                    else
                    {
                        if(uiHelper!=null && getApplicationContext()!=null)
                            uiHelper.showToast(getApplicationContext(),"Please wait logging out...");
                    }
                    break;
                case R.id.delete_cache:
                    // While clearing is pending, another tap shows a snackbar on the drawer
                    // instead of starting a second request.
                    if (!clearingCache)
                        clearCache();
                    else
                        uiHelper.showSnackbar(navView, "Please wait clearing data...");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isd_activity_home);
        ButterKnife.bind(this);
        ((BranebexApplication) getApplication()).getComponent().inject(this);
        logoutPresenter.setView(this);
        cachePresenter.attachView(this);
        setSupportActionBar(toolbar);

        // Links the drawer to the toolbar's menu button. syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        fragmentManager = getSupportFragmentManager();

        navigationView.setNavigationItemSelectedListener(this);

        navHeader = new NavHeader(navigationView);
    }


    private void closeDrawer() {
        // Closes the drawer only if it is open.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
    }


    // 1 = home, 2 = sales report, 3 = leads, 4 = check-in history, 5 = sell warranty
    private void showFragment(boolean forceShow, int newFragment) {
        // Runs on every call, even when nothing is replaced.
        AppUtils.runGarbageCollection();

        // Example: with currentFragment at 1, a non-forced home pick gives false || (1 != 1), so
        // nothing changes. navigateTo(1) forces the check, so a fresh home fragment replaces the
        // old one.
        if (forceShow || currentFragment != newFragment) {
            Fragment fragment = null;
            // Any code outside 1 to 5 leaves fragment null and currentFragment unchanged, so no
            // transaction happens.
            switch (newFragment) {
                case 1:
                    currentFragment = 1;
                    fragment = ISD_HomeFragment.newInstance();
                    break;
                case 2:
                    currentFragment = 2;
                    fragment = SaleReportFragment.newInstance();
                    break;

                case 3:
                    currentFragment = 3;
                    fragment = AssureLeadFormListFragment.newInstance();
                    break;

                case 4:
                    currentFragment = 4;
                    fragment = CheckInHistoryFragment.newInstance();
                    break;
                case 5: currentFragment = 5; fragment = new SellWarranty(); break;
            }

            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Replace drops whatever the holder shows. The tag carries the code, for example
                // "FRAGMENT_3" for leads. Nothing is added to the back stack, so Back goes to
                // onBackPressed rather than to the previous screen.
                transaction.replace(R.id.fragment_holder, fragment, "FRAGMENT_" + newFragment);

                transaction.commit();
                drawer.closeDrawer(GravityCompat.START);
            }

        }
    }

    /**
     * Always rebuilds the destination, even if it is already on screen, and clears any unsaved-kit
     * state. Menu items are checked for codes 1 to 4.
     */
    public void navigateTo(int destId) {
        kitSellSaved = true;
        showFragment(true, destId);
        switch (destId) {
            case 1:
                navigationView.setCheckedItem(R.id.home);
                break;

            case 2:
                navigationView.setCheckedItem(R.id.reports);
                break;

            case 3:
                navigationView.setCheckedItem(R.id.leads);
                break;

            case 4:
                navigationView.setCheckedItem(R.id.check_in_history);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The discard prompt shows only when neither navigating away is allowed nor the kit sell
        // is saved.
        if (!canNavigateAway() && !kitSellSaved) {
            uiHelper.showConfirmationDialog(getSupportFragmentManager(), "Are you sure want to discard this kit sell ?", new CheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    if (isChecked) {
                        kitSellSaved = true;
                        // Only after confirmation is the item checked by hand and routed, because
                        // the earlier false return left the selection as it was.
                        navigationView.setCheckedItem(item.getItemId());
                        routeMenuItem(item);
                    }
                }
            });
            return false;
        }
        routeMenuItem(item);
        // Returning true lets the navigation view show the tapped item as selected.
        return true;
    }

    /**
     * Maps menu ids to screen codes without forcing, so picking the screen already shown only
     * triggers garbage collection.
     */
    private void routeMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                showFragment(false, 1);
                break;

            case R.id.reports:
                showFragment(false, 2);
                break;

            case R.id.leads:
                showFragment(false, 3);
                break;

            case R.id.check_in_history:
                showFragment(false, 4);
                break;
            case R.id.sell_warranty: showFragment(false, 5); break;
        }
    }

    private void showLoading() {
        // The holder is created on first use and kept for later requests.
        if (requestStates == null)
            requestStates = new RequestStateHolder();

        // A new dialog opens only when none is showing, so a second pending request reuses the
        // first one's dialog.
        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = uiHelper.showNormalLoading(getSupportFragmentManager());
    }

    private void confirmLogout() {
        uiHelper.showConfirmationDialog(getSupportFragmentManager(), getResources().getString(R.string.are_u_sure_logout),
                new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if (isChecked) {
                            // The flag is set before the request starts, so taps during the call
                            // only show the wait toast.
                            loggingOut = true;
                            closeDrawer();
                            showLoading();
                            // Id 1 is the key onResult later reads with getRequestState(1).
                            requestStates.addRequest(new RequestState("Logout", false, false, 1));
                            logoutPresenter.logout();
                        }
                    }
                });
    }

    /**
     * Resets the stored session. Setting the push-token flag to true makes the next successful
     * login in LoginActivity call registerFcmToken.
     */
    public void logoutToLogin() {
        prefs.setLoggedIn(false);
        prefs.setUserName("");
        prefs.setUserType(-1);
        prefs.setUserUniqueId(0);
        prefs.setUserToken("");
        prefs.setUserProfile("");
        prefs.setFcmTokenUpdated(true);

        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen, so Back from the login screen cannot return here.
        finish();
    }

    @Override
    public void onResult(boolean success, String message, int REQ_ID) {
        // Clearing the flag first allows another logout attempt after a failure.
        loggingOut = false;
        requestStates.getRequestState(1).setAcknowledged(true);
        // The dialog closes only when it is showing and the holder reports its requests
        // acknowledged.
        if (loadingDialog != null && loadingDialog.isShowing() && requestStates.isAcknowledged())
            loadingDialog.dismiss();

        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            logoutToLogin();
        } else {
            // A 401 is treated as an expired session: the session is wiped and the login screen
            // opens, just as on success.
            if (REQ_ID == 401) {
                requestStates.getRequestState(1).setSuccess(true);
                uiHelper.showToast(this, "Sorry your session has been expired, please login again");
                logoutToLogin();
            } else {
                // On other failures the user stays here. Offline gets the network message;
                // otherwise the server message is shown.
                if (!uiHelper.isNetworkAvailable(getApplicationContext()))
                    uiHelper.showToast(this, getResources().getString(R.string.please_check_your_network_connection));
                else
                    uiHelper.showToast(this, message);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the logout presenter is disposed here.
        logoutPresenter.dispose();
        super.onDestroy();
    }

    public void resetToHome() {
        // Checks the first menu item by position, not by id.
        navigationView.getMenu().getItem(0).setChecked(true);
        // Not forced: on a fresh activity currentFragment is 0, so home shows. If home is already
        // current, nothing is replaced.
        showFragment(false, 1);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer closed does it ask whether to
        // exit.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            uiHelper.showConfirmationDialog(getSupportFragmentManager(), getResources().getString(R.string.are_u_sure_want_to_exit),
                    new CheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(boolean isChecked) {
                            if (isChecked) {
                                exitApp();
                            }
                        }
                    });
        }
    }

    public void exitApp() {
        // Calls the superclass directly to skip the confirmation in the override above.
        super.onBackPressed();
    }

    private void clearCache() {
        // The flag blocks further delete-cache taps until showDeletedDetails clears it.
        clearingCache = true;
        showLoading();
        // Id 2 is the key showDeletedDetails reads.
        requestStates.addRequest(new RequestState("ClearCache", false, false, 2));
        cachePresenter.loadDeletedDetails();
    }

    @Override
    public void showDeletedDetails(boolean success, String message, ArrayList<DeletedDetails> details) {
        // Acknowledges request 2 and closes the shared dialog on the same terms as the logout
        // result.
        clearingCache = false;
        requestStates.getRequestState(2).setAcknowledged(true);
        if (loadingDialog != null && loadingDialog.isShowing() && requestStates.isAcknowledged())
            loadingDialog.dismiss();

        if (success)
            uiHelper.showToast(getApplicationContext(), "Cache cleared successfully");
        else
            uiHelper.showToast(getApplicationContext(), "Cache clearing failed");

        // The list is logged whether the clearing succeeded or failed.
        AppUtils.logDebug("CLEARED_CACHE:", "\n" + details);
    }

    /**
     * The other splash results are ignored on this screen.
     */
    @Override
    public void showStates(boolean success, String message, ArrayList<State> states) { }//do nothing

    @Override
    public void showBrands(boolean success, String message, ArrayList<Brand> brands) { }//do nothing

    @Override
    public void showCategories(boolean success, String message, ArrayList<Category> categories) { }//do nothing

    @Override
    public void showKitStatuses(boolean success, String message, ArrayList<KitStatus> kitstatuses) { }//do nothing

    @Override
    public void showKitItemStatuses(boolean success, String message, ArrayList<KitItemStatus> kitItemstatuses) { }//do nothing

}
