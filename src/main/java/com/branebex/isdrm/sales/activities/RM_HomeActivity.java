/*
 * Hosts the home fragment inside a drawer layout and opens one dialog fragment per drawer entry,
 * passing this activity to each as its listener. The drawer header offers logout and cache
 * clearing. Each registers a numbered request, 1 for logout and 2 for cache, in one shared holder,
 * and the single loading dialog is dismissed only when every registered request has been
 * acknowledged. A successful logout, or a 401 result, wipes the session fields and replaces this
 * screen with login. Back presses close the drawer or ask before leaving.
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
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.fragments.RM_HomeFragment;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_AttendanceDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CreateStoreFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyActivitiesDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyFollowupsDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_My_StoresDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SaleReportFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_ViewNearByStoreFragmentDialog;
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
 * Home screen of the store listing executive: hosts RM_HomeFragment in the drawer layout, opens
 * the RM dialogs from the drawer and handles logout and cache clearing.
 */
public class RM_HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, LogoutContract.LogoutCallback, SplashContract.SplashView, IndexListener {

    /**
     * Filled by the component's inject call in onCreate, which runs after the view binding.
     */
    @Inject
    SessionPrefs prefs;
    @Inject
    CommonHelper uiHelper;
    /**
     * Bound by ButterKnife.bind in onCreate; these are null before that call.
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
     * Created at the end of onCreate; its constructor also shows the first fragment.
     */
    NavHeader navHeader;
    /**
     * Set in onCreate before the header is built, because showFragment uses it.
     */
    FragmentManager fragmentManager;
    /**
     * 1 when the home fragment is on screen; 0 means none yet.
     */
    private int currentFragment = 0;

    @Inject
    LogoutContract.LogoutPresenter logoutPresenter;
    @Inject
    SplashContract.SplashPresenter cachePresenter;

    /**
     * Created by the first showLoading call and then kept, so it holds the logout and cache
     * requests for the life of this screen.
     */
    private RequestStateHolder requestStates = null;
    /**
     * The dialog currently on screen, if any; it is reused while it is showing.
     */
    private NormalLoadingDialogFragment loadingDialog = null;
    /**
     * Set when logout is confirmed and cleared in onResult; while set, a logout tap shows a wait
     * message instead of asking again.
     */
    private boolean loggingOut = false;
    /**
     * Set in clearCache and cleared in showDeletedDetails; while set, a cache tap shows a wait
     * message instead of starting another clear.
     */
    private boolean clearingCache = false;

    /**
     * Binds the navigation view's header and handles its logout and clear-cache taps. As an inner
     * class it reads the activity's prefs, uiHelper and busy flags directly.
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
            // Index 0 is the first header view; binding throws at once if a required view is
            // missing there.
            ButterKnife.bind(this, navView.getHeaderView(0));
            logout.setOnClickListener(this);
            delete_cache.setOnClickListener(this);
            // The user id is what goes into the name field.
            setProfile(prefs.getUserId(), prefs.getUserEmail());
        }

        public void setProfile(String name, String email) {
            profile_name.setText(name);
            profile_email_address.setText(email);
            // Every profile update returns the content to home; at startup this is the call that
            // shows the first fragment.
            resetToHome();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.logout:
                    // A repeat tap during a running logout gets a toast instead of a second
                    // confirmation.
                    if (!loggingOut)
                        confirmLogout();
                    else
                        uiHelper.showToast(getApplicationContext(), "Please wait logging out...");
                    break;
                case R.id.delete_cache:
                    // A repeat tap during a running clear gets a snackbar on the header instead of
                    // a second request.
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
        setContentView(R.layout.rm_activity_home);
        // Views are bound first, so the drawer, toolbar and navigation view used by the steps
        // below are already set.
        ButterKnife.bind(this);
        ((BranebexApplication) getApplication()).getComponent().inject(this);
        logoutPresenter.setView(this);
        cachePresenter.attachView(this);
        setSupportActionBar(toolbar);

        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        fragmentManager = getSupportFragmentManager();

        navigationView.setNavigationItemSelectedListener(this);

        // Built last: its constructor reads prefs and calls resetToHome.
        navHeader = new NavHeader(navigationView);
    }

    private void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
    }

    // 1 = home
    private void showFragment(boolean forceShow, int newFragment) {
        // Runs on every call, even when the fragment stays the same.
        AppUtils.runGarbageCollection();

        // Example: the first call, from resetToHome, has currentFragment 0 and newFragment 1, so a
        // new home fragment replaces the holder content under tag FRAGMENT_1. A later home pick
        // finds 1 == 1 and does nothing unless forceShow is true.
        if (forceShow || currentFragment != newFragment) {
            Fragment fragment = null;
            // Only 1 maps to a fragment; any other number leaves fragment null, so nothing is
            // replaced and currentFragment keeps its value.
            switch (newFragment) {
                case 1:
                    currentFragment = 1;
                    fragment = new RM_HomeFragment();
                    break;
            }

            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_holder, fragment, "FRAGMENT_" + newFragment);
                // commit() schedules the replace rather than running it at once.
                transaction.commit();
                drawer.closeDrawer(GravityCompat.START);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes before any dialog opens.
        closeDrawer();
        switch (item.getItemId()) {
            case R.id.home:
                showFragment(false, 1);
                break;

            case R.id.my_followups:
                // Each drawer dialog is shown with this activity as its listener.
                RM_MyFollowupsDialogFragment followUpsDialog = RM_MyFollowupsDialogFragment.newInstance();
                followUpsDialog.setDialogListener(this);
                followUpsDialog.show(getSupportFragmentManager(), "RM_MyFollowupsDialog");
                break;

            case R.id.my_stores:
                RM_My_StoresDialogFragment storesDialog = RM_My_StoresDialogFragment.newInstance();
                storesDialog.setDismissListener(this);
                storesDialog.show(getSupportFragmentManager(), "RM_MyStoresDialog");
                break;

            case R.id.near_by_stores:
                RM_ViewNearByStoreFragmentDialog nearByDialog = RM_ViewNearByStoreFragmentDialog.newInstance();
                nearByDialog.setDismissListener(this);
                nearByDialog.show(getSupportFragmentManager(), "RM_ViewNearByStoreDialog");
                break;

            case R.id.create_store:
                RM_CreateStoreFragmentDialog createStoreDialog = RM_CreateStoreFragmentDialog.newInstance(false, null);
                createStoreDialog.setDismissListener(this);
                createStoreDialog.show(getSupportFragmentManager(), "RM_CreateStoreDialog");
                break;

            case R.id.attendance:
                RM_AttendanceDialogFragment attendanceDialog = RM_AttendanceDialogFragment.newInstance();
                attendanceDialog.setListener(this);
                attendanceDialog.show(getSupportFragmentManager(), "RM_AttendanceDialog");
                break;

            case R.id.my_activity:
                RM_MyActivitiesDialogFragment activitiesDialog = RM_MyActivitiesDialogFragment.newInstance();
                activitiesDialog.setDismissListener(this);
                activitiesDialog.show(getSupportFragmentManager(), "RM_MyActivitiesDialog");
                break;

            case R.id.reports:
                RM_SaleReportFragmentDialog reportDialog = RM_SaleReportFragmentDialog.newInstance();
                reportDialog.setDismissListener(this);
                reportDialog.show(getSupportFragmentManager(), "RM_SaleReportDialog");
                break;
        }
        // Returning true keeps the picked entry checked, dialog entries included; onIndexSelected
        // later moves the check back to home.
        return true;
    }

    /**
     * A drawer dialog closed (98, or 93 from create store): home is checked again.
     */
    @Override
    public void onIndexSelected(int index) {
        // Any other index leaves the checked entry as it is.
        if (index == 98 || index == 93)
            navigationView.setCheckedItem(R.id.home);
    }

    /**
     * Logout and cache clearing can run at the same time. Both register in the same holder and
     * share one dialog, since a new dialog is shown only when none is showing.
     */
    private void showLoading() {
        if (requestStates == null)
            requestStates = new RequestStateHolder();

        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = uiHelper.showNormalLoading(getSupportFragmentManager());
    }

    private void confirmLogout() {
        // Cancelling leaves loggingOut false and starts nothing.
        uiHelper.showConfirmationDialog(getSupportFragmentManager(), getResources().getString(R.string.are_u_sure_logout),
                new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if (isChecked) {
                            loggingOut = true;
                            closeDrawer();
                            // The holder and dialog are set up, and request 1 is registered,
                            // before logout starts, so onResult can find request 1.
                            showLoading();
                            requestStates.addRequest(new RequestState("Logout", false, false, 1));
                            logoutPresenter.logout();
                        }
                    }
                });
    }

    /**
     * Resets the session fields, then replaces this screen with login.
     */
    public void logoutToLogin() {
        // Each session field is set to its cleared value: empty strings, user type -1 and unique
        // id 0.
        prefs.setLoggedIn(false);
        prefs.setUserName("");
        prefs.setUserType(-1);
        prefs.setUserUniqueId(0);
        prefs.setUserToken("");
        prefs.setUserProfile("");
        // Marks the push token as needing to be sent, which the splash screen checks on a later
        // start once the user is logged in again.
        prefs.setFcmTokenUpdated(true);

        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so back from login does not return here.
        finish();
    }

    @Override
    public void onResult(boolean success, String message, int REQ_ID) {
        loggingOut = false;
        // Relies on confirmLogout having created the holder and registered request 1. The dialog
        // then closes only if every registered request is acknowledged as well, including a cache
        // clear that is still running.
        requestStates.getRequestState(1).setAcknowledged(true);
        if (loadingDialog != null && loadingDialog.isShowing() && requestStates.isAcknowledged())
            loadingDialog.dismiss();

        if (success) {
            // Request 1 is marked successful before leaving, both on success and on a 401.
            requestStates.getRequestState(1).setSuccess(true);
            logoutToLogin();
        } else {
            // Code 401 is an expired session and also logs the user out locally.
            if (REQ_ID == 401) {
                requestStates.getRequestState(1).setSuccess(true);
                uiHelper.showToast(this, "Sorry your session has been expired, please login again");
                logoutToLogin();
            } else {
                // Other failures keep the user logged in; with no network a fixed message is shown
                // in place of the server's.
                if (!uiHelper.isNetworkAvailable(getApplicationContext()))
                    uiHelper.showToast(this, getResources().getString(R.string.please_check_your_network_connection));
                else
                    uiHelper.showToast(this, message);
            }
        }
    }

    @Override
    public void onDestroy() {
        logoutPresenter.dispose();
        super.onDestroy();
    }

    public void resetToHome() {
        // Menu item 0 is taken as the home entry.
        navigationView.getMenu().getItem(0).setChecked(true);
        // Not forced, so calling this while home is shown only re-checks the menu entry.
        showFragment(false, 1);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and asks about leaving only when the drawer is closed.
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
        // Runs the inherited back handling that this class overrides with a confirmation; the
        // confirmation listener calls this after a yes.
        super.onBackPressed();
    }

    private void clearCache() {
        // The flag is set before the loading dialog, so a second tap during the call shows the
        // wait message.
        clearingCache = true;
        showLoading();
        // Request 2 is registered before the load, so showDeletedDetails can find it.
        requestStates.addRequest(new RequestState("ClearCache", false, false, 2));
        cachePresenter.loadDeletedDetails();
    }

    @Override
    public void showDeletedDetails(boolean success, String message, ArrayList<DeletedDetails> details) {
        clearingCache = false;
        // Acknowledges request 2; the shared dialog closes only if a logout still in progress has
        // been acknowledged too.
        requestStates.getRequestState(2).setAcknowledged(true);
        if (loadingDialog != null && loadingDialog.isShowing() && requestStates.isAcknowledged())
            loadingDialog.dismiss();

        if (success)
            uiHelper.showToast(getApplicationContext(), "Cache cleared successfully");
        else
            uiHelper.showToast(getApplicationContext(), "Cache clearing failed");

        // The returned details are only logged, not shown.
        AppUtils.logDebug("CLEARED_CACHE:", "\n" + details);
    }

    /**
     * This screen asks the cache presenter only for deleted details, so the other load results are
     * ignored.
     */
    @Override
    public void showStates(boolean success, String message, ArrayList<State> states) { }

    @Override
    public void showBrands(boolean success, String message, ArrayList<Brand> brands) { }

    @Override
    public void showCategories(boolean success, String message, ArrayList<Category> categories) { }

    @Override
    public void showKitStatuses(boolean success, String message, ArrayList<KitStatus> kitstatuses) { }

    @Override
    public void showKitItemStatuses(boolean success, String message, ArrayList<KitItemStatus> kitItemstatuses) { }

}
