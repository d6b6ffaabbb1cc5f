/*
 * Shows a full-screen list of stores near the device, found from its current location.
 * onCreateView starts a chain: permission check, then GPS-enabled check, then location updates
 * plus a seed fix taken from the last known or saved location. A search is sent through the
 * injected presenter either right away, if a location is already known, or from the first fix that
 * arrives while no search is pending. The presenter answers through onStoreListResult, which
 * closes the loading dialog and either fills the adapter or reports the error. Location updates
 * and the provider-change receiver live between onStart and onStop, and dismissal or destruction
 * reports 98 to the optional dismiss listener.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.RM_MyStoresAdapter;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.StoreLoadListener;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class RM_ViewNearByStoreFragmentDialog extends DialogFragment implements LocationListener, View.OnClickListener, StoreLoadListener, StoreContract.StoreView {

    /**
     * Session store that the helper writes each fix taken here into, and reads back as the
     * fallback location when no last-known fix exists.
     */
    @Inject
    com.branebex.isdrm.sales.callbacks.SessionPrefs locationStore;

    /**
     * Attached to this view in onCreate and disposed in onDetach, onDestroy and logout; it answers
     * through the StoreView callbacks below.
     */
    @Inject
    StoreContract.StorePresenter storePresenter;

    @BindView(R.id.my_stores)
    RecyclerView my_stores;

    @BindView(R.id.back_image)
    AppCompatImageView back_image;

    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;

    @Inject
    CommonHelper helper;


    /**
     * Set in onCreateView; the snackbar calls in the result and permission handlers use it without
     * a null check.
     */
    View rootView;
    private BranebexApplication application;
    private FragmentManager childFragmentManager;
    private RM_MyStoresAdapter storesAdapter;
    private IndexListener dismissListener;

    private ArrayList<StoreFullDataResponse> stores;

    /*Location Services */

    private LocationManager locationManager;


    /**
     * Built in onCreate around gpsListener, registered in onStart and unregistered in onStop.
     */
    private LocationProviderReceiver providerReceiver;
    /**
     * Null until requestLocation or onLocationChanged finds a fix; searchNearbyStores refuses to
     * run while it is null.
     */
    private MyLocation currentLocation;
    private boolean active = true;
    /**
     * Created lazily by showLoading; onStoreListResult reads it without a null check, so a result
     * must follow a search started by searchNearbyStores.
     */
    private RequestStateHolder requestStates = null;
    /**
     * Reused while it still reports active; once dismissed it reports inactive and showLoading
     * makes a new one.
     */
    private RigidLoadingDialogFragment loadingDialog = null;
    /**
     * Set when a search is sent and cleared when its result arrives; it blocks a second search and
     * stops onLocationChanged from removing updates mid-request.
     */
    boolean requestInFlight = false;


    public static RM_ViewNearByStoreFragmentDialog newInstance() {
        return new RM_ViewNearByStoreFragmentDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty match-parent (-1) RelativeLayout is only placeholder content; DialogFragment
        // replaces it with the view from onCreateView.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Dialog dialog = new Dialog(getActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE; colour -1 is opaque white, setLayout(-1, -1) is
        // MATCH_PARENT so the dialog fills the screen, and flag 2 cleared is FLAG_DIM_BEHIND.
        dialog.requestWindowFeature(1);
        dialog.setContentView(relativeLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().clearFlags(2);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView, because storePresenter is an injected field and is
        // null until then.
        application = (BranebexApplication) getActivity().getApplication();
        application.getComponent().inject(this);
        storePresenter.attachView(this);
        providerReceiver = new LocationProviderReceiver(gpsListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.rm_view_near_by_store, container, false);
        // Outside touches do not close it, and the key listener returns false so back presses
        // still reach the default cancel handling.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // Fetched before checkLocationPermission, because that chain can reach requestLocation,
        // which uses locationManager.
        locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        ButterKnife.bind(this, rootView);
        childFragmentManager = getChildFragmentManager();
        tittle_text.setText(getResources().getString(R.string.newr_by_stores));
        back_image.setOnClickListener(this);
        setupRecyclerView();
        // The permission check runs first so requestLocation can seed currentLocation; without a
        // fix yet, searchNearbyStores only shows a snackbar and the search waits for
        // onLocationChanged.
        checkLocationPermission();
        searchNearbyStores();
        return rootView;
    }

    private void setupRecyclerView() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        storesAdapter = new RM_MyStoresAdapter(getContext().getApplicationContext(), 2);
        storesAdapter.setListener(this);
        my_stores.setLayoutManager(layoutManager);
        my_stores.setHasFixedSize(true);
        my_stores.setAdapter(storesAdapter);
    }

    /**
     * Optional; when set, it gets onIndexSelected(98) from onDismiss and again from onDestroy, so
     * a dismissal followed by destruction reaches it twice.
     */
    public void setDismissListener(IndexListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetach() {
        // The presenter is disposed here and in onDestroy; both clear active so isActive reads
        // false afterwards.
        storePresenter.dispose();
        active = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        storePresenter.dispose();
        this.active = false;
        if (dismissListener != null) {
            dismissListener.onIndexSelected(98);
        }
        super.onDestroy();
    }

    /**
     * Reached only for a 401 from the store list: the presenter is stopped first, then the login
     * screen is opened.
     */
    private void logout() {
        storePresenter.dispose();
        helper.openLogin(getActivity(), true);

    }


    public boolean isActive() {
        return active;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // active is cleared before super so isActive reads false during the dismissal; any
        // exception, including one from the listener, is swallowed.
        try {
            this.active = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(98);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Both show overloads swallow any exception from the framework; this one returns -1 in place
     * of a back-stack id, so a failed show leaves no dialog and raises no error.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            // Ignore
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // Ignore
        }
    }


    /**
     * Prepares the request bookkeeping and keeps at most one loader up: an existing one is reused
     * while still active.
     */
    private void showLoading() {
        if (requestStates == null) {
            requestStates = new RequestStateHolder();
        }
        if (loadingDialog == null || (!loadingDialog.isActive())) {
            loadingDialog = helper.showRigidLoading(getChildFragmentManager());
        }
    }


    private void searchNearbyStores() {
        // A pending search and a missing location both end here with the same snackbar.
        if (requestInFlight || currentLocation == null) {
            if (rootView != null) {
                helper.showSnackbar(rootView, getResources().getString(R.string.no_updated_location_found));
            }
            return;
        }
        // The flag is set before any other work so a fix delivered meanwhile cannot start a second
        // search.
        requestInFlight = true;
        AppUtils.logDebug("CurrentLocation", "" + currentLocation.getLat() + "," + currentLocation.getLng());
        showLoading();
        // onStoreListResult marks state 1 acknowledged and closes the loader only when the holder
        // then reports isAcknowledged.
        requestStates.addRequest(new RequestState("RmStore", false, false, 1));
        requestInFlight = true;
        StoreSearchRequest request = new StoreSearchRequest();
        request.setLat("" + currentLocation.getLat());
        request.setLng("" + currentLocation.getLng());
        storePresenter.loadStores(request, 3);
    }

    private void showStores(ArrayList<StoreFullDataResponse> stores) {
        // A null list on success leaves the current rows unchanged.
        if (stores != null) {
            storesAdapter.updateStores(stores);
        }
    }


    @Override
    public void onStoreListResult(boolean flag, String msg, int responseCode, ArrayList<StoreFullDataResponse> stores) {
        // Cleared first, whatever the outcome, so searchNearbyStores accepts a new request.
        requestInFlight = false;


        requestStates.getRequestState(1).setAcknowledged(true);

        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive()) {
            loadingDialog.dismiss();
        }

        // On failure the message is picked in order: 401 ends the session and opens login, no
        // network shows the connection message, anything else shows the server's msg.
        if (flag) {
            requestStates.getRequestState(1).setSuccess(true);
            this.stores = stores;
            showStores(stores);
        } else {
            if (responseCode == 401) {
                helper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else if (!helper.isNetworkAvailable(getContext().getApplicationContext())) {
                helper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                helper.showSnackbar(rootView, msg);
            }
        }
    }

    @Override
    public void onStoreDetailResult(boolean flag, String msg, int responseCode, GetStoreDetailResponse response, int userType) {

    }

    @Override
    public void onCreateResult(boolean flag, String msg, int responseCode) {

    }

    @Override
    public void onUpdateResult(boolean flag, String msg, int responseCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10003:
                // 10003 is the code checkLocationPermission passes; an empty grantResults, as from
                // a cancelled request, counts as denied.
                if (grantResults.length > 0 && helper.allGranted(grantResults)) {
                    checkGpsEnabled();
                } else {
                    helper.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
                }
                break;
        }

    }

    private void checkLocationPermission() {
        // Without GPS hardware the chain stops here, so only the updates registered in onStart can
        // supply a location.
        if (!helper.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS)) {
            return;
        }
        boolean canWeProceed =
                helper.requestPermissions(
                        getActivity(),
                        this,
                        getChildFragmentManager(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        getResources().getString(R.string.gps_permission_explanation),
                        10003);
        // A true result goes straight on to the GPS check; otherwise the chain resumes in
        // onRequestPermissionsResult.
        if (canWeProceed) {
            checkGpsEnabled();
        }
    }

    private void checkGpsEnabled() {
        // While GPS is off no location is requested here; the user may open settings, and
        // gpsListener restarts the chain when the receiver reports true.
        if (!helper.isGpsEnabled(getContext().getApplicationContext())) {
            helper.showConfirmationDialog(getChildFragmentManager(),
                    getResources().getString(R.string.your_gps_disabled),
                    new CheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(boolean positive) {
                            if (positive) {
                                helper.openLocationSettings(getContext().getApplicationContext());
                            }
                        }
                    });
        } else {
            requestLocation();
        }
    }

    private void requestLocation() {
        // Both providers are asked for fixes every 1000 ms with 0 m minimum distance, so each fix
        // is delivered; a failed registration, such as a SecurityException, is swallowed and
        // seeding below still runs.
        try {
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000, 0, this);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000, 0, this);
            }
        } catch (Exception ex) {

        }

        // Seeds currentLocation at once from the newest last-known fix and saves it; with none,
        // the saved location is used, which may itself be null.
        Location lastLocation = getBestLastKnownLocation();
        if (lastLocation != null) {
            currentLocation = new MyLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
            helper.setLocation(locationStore, currentLocation);
            if (storesAdapter != null) {
                storesAdapter.setMyLocation(currentLocation);
            }
        } else {
            currentLocation = helper.getLocation(locationStore);
            if (currentLocation != null && storesAdapter != null) {
                storesAdapter.setMyLocation(currentLocation);
            }
        }
        AppUtils.logDebug("LAST_LocationMyStore", "" + lastLocation);
    }

    /**
     * Picks the provider whose last fix is newer by Location.getTime(), with a missing fix counted
     * as time 0.
     */
    private Location getBestLastKnownLocation() {
        Location gpsLocation = null;
        Location networkLocation = null;

        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        AppUtils.logDebug("LOCATION", "GPS->" + gpsLocation + ", NET->" + networkLocation);
        long gpsLocationTime = 0;
        if (null != gpsLocation) {
            gpsLocationTime = gpsLocation.getTime();
        }

        long networkLocationTime = 0;

        if (null != networkLocation) {
            networkLocationTime = networkLocation.getTime();
        }

        // GPS wins only when strictly newer: GPS 5000 against network 3000 gives 2000 > 0 and
        // returns GPS; a tie, or GPS missing (0 - 3000 < 0), returns the network fix, and with
        // both missing the result is null.
        if (0 < gpsLocationTime - networkLocationTime) {
            AppUtils.logDebug("GPS", "-->" + gpsLocation);
            return gpsLocation;
        } else {
            AppUtils.logDebug("GPS", "-->" + networkLocation);
            return networkLocation;
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Only the first fix that arrives while no search is pending starts a search; updates
            // then stop so that search runs just once.
            currentLocation = new MyLocation(location.getLatitude(), location.getLongitude());
            helper.setLocation(locationStore, currentLocation);
            // storesAdapter is already set here, because updates are only registered from onStart
            // and requestLocation, both after onCreateView built it.
            storesAdapter.setMyLocation(currentLocation);


            if (!requestInFlight) {
                locationManager.removeUpdates(this);
                searchNearbyStores();
            }

            AppUtils.logDebug("LASTLocationMyStore", "" + location);
            AppUtils.logDebug("MyStoreNewLocation", location.getLatitude() + " & " + location.getLongitude());

        }
        AppUtils.runGarbageCollection();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Created with the instance, so it exists when onCreate hands it to LocationProviderReceiver;
     * true reruns the permission, GPS and location chain, false only logs.
     */
    ToggleListener gpsListener = new ToggleListener() {
        @Override
        public void onToggled(boolean toggle) {
            if (toggle) {
                checkLocationPermission();
            }
            AppUtils.logDebug("GPSONOFF", "" + toggle);
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // The receiver and updates registered here are undone in onStop; unregistering a receiver
        // that was never registered throws, so the two methods must stay paired.
        getContext().registerReceiver(providerReceiver,
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        try {
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000, 0, this);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        1000, 0, this);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onStop() {
        locationManager.removeUpdates(this);
        getContext().unregisterReceiver(providerReceiver);
        super.onStop();
    }

    @Override
    public void onStoreLoaded(int broadCastStatus, StoreFullDataResponse storeFullDataResponse) {
        // Every status falls to default, so store-load notices are ignored here.
        switch (broadCastStatus) {
            default:
                break;
        }
    }

    @Override
    public void onSearchResult(boolean flag, String msg, int responseCode, ArrayList<StoreSearchResponse> response) {

    }
}
