/*
 * Shows the user's check-in records, either for today or for a date range, and keeps a current
 * location for the today list. onCreateView picks one adapter by historyType and asks the injected
 * presenter for records. The presenter answers through onCheckInListLoaded, which hides the
 * loading dialog and fills the list. While a load runs, requestInProgress makes the radio buttons
 * refuse new ranges. Location goes from the permission check to the GPS-enabled check to
 * requestLocation, and each fix is saved in session prefs and handed to the today adapter.
 */
package com.branebex.isdrm.sales.fragments;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.RM_AttendanceHistoryAdapter;
import com.branebex.isdrm.sales.adapters.RM_AttendanceTodayAdapter;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.ResultListener;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInHistoryItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class RM_AttendanceHistory extends Fragment implements LocationListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CheckInContract.CheckInView {

    /**
     * Helper used for date formatting, permission requests, dialogs, snackbars and reading or
     * writing the stored location.
     */
    @Inject
    CommonHelper appUtils;
    @Inject
    CheckInContract.CheckInPresenter checkInPresenter;
    /**
     * Store passed to appUtils.setLocation and getLocation, so the last fix survives when no fresh
     * one is available.
     */
    @Inject
    SessionPrefs locationStore;

    @BindView(R.id.sold_kits_rcv)
    RecyclerView sold_kits_rcv;
    @BindView(R.id.duration_rg)
    RadioGroup duration_rg;
    @BindView(R.id.current_month)
    AppCompatRadioButton current_month;
    @BindView(R.id.select_date)
    AppCompatRadioButton select_date;
    @BindView(R.id.option_current_select_date)
    LinearLayout option_current_select_date;
    @BindView(R.id.divider)
    View divider;

    /**
     * Declared class instances
     */
    private final String tag = "AssureLeadFormListFragment";
    FragmentManager childFragmentManager;
    View rootView;
    ToggleListener gpsStateListener;
    /**
     * Read from the arguments in onCreate: 1 selects the today list and any other value selects
     * the ranged history list.
     */
    private int historyType;
    private Location lastLocation;
    private LocationManager locationManager;
    private RM_AttendanceHistoryAdapter historyAdapter;
    private RM_AttendanceTodayAdapter todayAdapter;
    private LocationProviderReceiver gpsStateReceiver;
    /**
     * True from requestCheckInHistory until onCheckInListLoaded, and used by onCheckedChanged to
     * block a second load.
     */
    private boolean requestInProgress;
    /**
     * Set when the date range dialog is cancelled, so the forced switch back to current_month does
     * not reload data.
     */
    private boolean dateSelectionCancelled;
    private RequestStateHolder requestStates;
    private RigidLoadingDialogFragment loadingDialog;

    {
        // Created in the instance initializer so it already exists when onCreate hands it to
        // LocationProviderReceiver. Turning GPS on reruns the permission and location chain, and
        // turning it off only logs.
        gpsStateListener = new ToggleListener() {
            @Override
            public void onToggled(boolean enabled) {
                if (enabled)
                    checkLocationPermission();
                AppUtils.logDebug("GPS_ON_OFF", enabled + "");
            }
        };
        lastLocation = null;
        requestInProgress = false;
        dateSelectionCancelled = false;
        requestStates = null;
        loadingDialog = null;
    }

    /**
     * Constructors and callback methods
     */

    public static RM_AttendanceHistory newInstance(int historyType) {
        // The type is kept in the fragment arguments, so onCreate can read it back again when the
        // fragment is recreated.
        RM_AttendanceHistory fragment = new RM_AttendanceHistory();
        Bundle args = new Bundle();
        args.putInt("type", historyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyType = getArguments().getInt("type");
        setHasOptionsMenu(false);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        checkInPresenter.attachView(this);
        gpsStateReceiver = new LocationProviderReceiver(gpsStateListener);
        AppUtils.runGarbageCollection();

    }

    /**
     * UI lifecycle methods
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set the layout for this fragment
        rootView = inflater.inflate(R.layout.rm_attendance_history_fragment, container, false);

        // The location service comes from the application context. The same manager is used for
        // later removeUpdates calls, so registrations and removals go through one object.
        locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        ButterKnife.bind(this, rootView);
        childFragmentManager = getChildFragmentManager();

        duration_rg.setOnCheckedChangeListener(this);

        String endDate = "";
        String dateTime = appUtils.formatDate(System.currentTimeMillis());

        // Today mode hides the range radio buttons and asks for today to today. The other mode
        // shows them and starts at the first of the month.
        if (historyType == 1) {
            endDate = appUtils.formatDate(System.currentTimeMillis());
            option_current_select_date.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            setupRecyclerView(1);
        } else {
            // Keeps the first eight characters of the formatted date and appends "01". This gives
            // day one of the current month only when formatDate puts the day in the last two
            // characters after an eight-character prefix.
            endDate = dateTime.substring(0, 8) + "01";
            option_current_select_date.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            setupRecyclerView(2);
        }

        requestCheckInHistory(false, endDate, appUtils.formatDate(System.currentTimeMillis()));
        checkLocationPermission();

        return rootView;
    }

    /**
     * Only the adapter for the given mode is created, and the other one stays null. For that
     * reason, location code checks todayAdapter for null before using it.
     */
    private void setupRecyclerView(int pos) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        if(pos == 1) {
            todayAdapter = new RM_AttendanceTodayAdapter(getContext().getApplicationContext(), pos);
            sold_kits_rcv.setLayoutManager(layoutManager);
            sold_kits_rcv.setHasFixedSize(true);
            sold_kits_rcv.setAdapter(todayAdapter);
        } else {
            historyAdapter = new RM_AttendanceHistoryAdapter(getContext().getApplicationContext(), pos);
            sold_kits_rcv.setLayoutManager(layoutManager);
            sold_kits_rcv.setHasFixedSize(true);
            sold_kits_rcv.setAdapter(historyAdapter);
        }
    }

    /**
     * Overridden methods
     */

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 10003 must match the code passed to appUtils.requestPermissions in
        // checkLocationPermission, or a granted result is ignored here.
        if (requestCode == 10003) {
            if (grantResults.length > 0 && appUtils.allGranted(grantResults))
                checkGpsEnabled();
            else
                appUtils.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
        }
    }

    /**
     * On devices without a GPS feature, the whole location chain is skipped. When
     * requestPermissions returns true, the chain goes straight to the GPS check. Otherwise it
     * continues in onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        if (appUtils.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS)) {
            if (appUtils.requestPermissions(getActivity(), this,
                    getChildFragmentManager(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    getResources().getString(R.string.gps_permission_explanation),
                    10003))
                checkGpsEnabled();
        }
    }

    /**
     * If GPS is off, a confirmation dialog offers the location settings and no updates are
     * requested yet. Once the user enables GPS, gpsStateListener restarts the chain.
     */
    private void checkGpsEnabled() {
        if (!appUtils.isGpsEnabled(getContext().getApplicationContext())) {
            CheckedChangeListener openGpsSettings = new CheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    if (isChecked)
                        appUtils.openLocationSettings(getContext().getApplicationContext());
                }
            };
            appUtils.showConfirmationDialog(getChildFragmentManager(), getResources().getString(R.string.your_gps_disabled), openGpsSettings);
        } else
            requestLocation();
    }

    /**
     * Registers for GPS and network updates every 1000 ms with no minimum distance. Any exception
     * from the registration is swallowed, so the cached-location step below still runs.
     */
    private void requestLocation() {
        try {
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
        } catch (Exception e) {

        }
        // A cached fix is written to the store and given to the today adapter. With no cached fix,
        // the previously stored location is used instead, if there is one.
        lastLocation = getBestLastKnownLocation();
        if (lastLocation != null) {
            MyLocation location = new MyLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
            appUtils.setLocation(locationStore, location);
            if(todayAdapter != null)
                todayAdapter.setMyLocation(location);
        }else{
            MyLocation location = appUtils.getLocation(locationStore);
            if(location != null && todayAdapter != null)
                todayAdapter.setMyLocation(location);
        }
        AppUtils.logDebug("LAST_LocationMyStore", String.valueOf(lastLocation));
    }

    /**
     * Each provider's last fix is read only when both fine and coarse location are granted.
     * Without them, both stay null and null is returned.
     */
    private Location getBestLastKnownLocation() {
        Location gpsLocation = null, networkLocation = null;

        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        AppUtils.logDebug("LOCATION", "GPS->" + gpsLocation + ", NET->" + networkLocation);

        long GPSLocationTime = 0;
        if (gpsLocation != null) {
            GPSLocationTime = gpsLocation.getTime();
        }

        long NetLocationTime = 0;

        if (networkLocation != null) {
            NetLocationTime = networkLocation.getTime();
        }

        // A missing fix counts as time 0, and GPS wins only when it is strictly newer. For
        // example, GPS 5000 and network 3000 returns GPS, and equal times return the network fix,
        // which is null when neither exists.
        if (GPSLocationTime - NetLocationTime > 0) {
            AppUtils.logDebug("GPS", "-->" + gpsLocation);
            return gpsLocation;
        } else {
            AppUtils.logDebug("GPS", "-->" + networkLocation);
            return networkLocation;
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // Updates are removed after the first fix, so each registration yields one location until
        // onStart or requestLocation registers again.
        locationManager.removeUpdates(this);
        if (lastLocation != null) {
            MyLocation myLocation = new MyLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
            appUtils.setLocation(locationStore, myLocation);
            if(todayAdapter != null)
                todayAdapter.setMyLocation(myLocation);
            AppUtils.logDebug("LASTLocationMyStore", String.valueOf(lastLocation));
        }
        AppUtils.runGarbageCollection();
        AppUtils.logDebug("MyStoreNewLocation", location.getLatitude() + " & " + location.getLongitude());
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String endDate;
        // The radio group has already changed its checked button before this runs. When a load is
        // in progress, only a wait message is shown and no data is requested.
        if(!requestInProgress) {
            switch (checkedId) {
                case R.id.current_month:
                    if (current_month.isChecked()) {
                        // A normal switch back to current month reloads from day one of the month
                        // to today. The switch forced by a cancelled range dialog skips the reload
                        // and clears the flag.
                        if (!dateSelectionCancelled) {
                            endDate = appUtils.formatDate(System.currentTimeMillis());
                            requestCheckInHistory(false, endDate.substring(0, 8) + "01", appUtils.formatDate(System.currentTimeMillis()));
                        }
                        if (dateSelectionCancelled)
                            dateSelectionCancelled = false;
                        AppUtils.logDebug("CURRENT", current_month.isChecked() + "," + dateSelectionCancelled);
                    }
                    break;
                case R.id.select_date:
                    if (select_date.isChecked()) {
                        ResultListener listener = new ResultListener() {
                            @Override
                            public void onResult(boolean result, String startDate, String endDate) {
                                AppUtils.logDebug("Selected", result + "");
                                if (result)
                                    requestCheckInHistory(false, startDate, endDate);
                                else {
                                    dateSelectionCancelled = true;
                                    current_month.setChecked(true);
                                }
                            }
                        };
                        appUtils.showDateRangeDialog(getChildFragmentManager(), listener);
                    }
                    break;
                default:
                    break;
            }
        }else{
            appUtils.showSnackbar(rootView, getResources().getString(R.string.please_wait));
        }
    }

    /**
     * Releases the presenter before going to the login screen. The true flag passed to openLogin
     * is kept as it stands.
     */
    private void logout() {
        checkInPresenter.dispose();
        appUtils.openLogin(getActivity(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Watches the provider-changed broadcast while the fragment is started. onStop must
        // unregister the same receiver.
        getContext().registerReceiver(gpsStateReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        try {
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        // Stops both providers' updates before the receiver is dropped, so no location callback
        // arrives after the fragment stops.
        locationManager.removeUpdates(this);
        getContext().unregisterReceiver(gpsStateReceiver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released in both onDestroy and onDetach, so dispose is called twice on
        // a normal teardown.
        checkInPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        checkInPresenter.dispose();
        super.onDetach();
    }

    private void showLoadingDialog() {
        // Created lazily on the first load. Because requestCheckInHistory calls this before
        // addRequest, requestStates is non-null for the rest of the flow.
        if (requestStates == null) {
            requestStates = new RequestStateHolder();
        }

        // An existing active dialog is reused, so repeated loads never stack loading dialogs.
        if (loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = appUtils.showRigidLoading(getChildFragmentManager());
        }
    }

    public void requestCheckInHistory(boolean forceAPI, String startDate, String dateTime) {
        requestInProgress = true;
        showLoadingDialog();
        // onCheckInListLoaded reads this entry back with getRequestState(1) to mark it
        // acknowledged and successful.
        requestStates.addRequest(new RequestState("CheckInHistory", false, false, 1));
        checkInPresenter.loadCheckInList(forceAPI, startDate, dateTime);
    }

    private void displayCheckIns(ArrayList<CheckInData> checkInList) {
        // Today mode shows only the history entries of the first CheckInData. A null or empty
        // list, or a first entry with no history, clears the list to empty.
        if (historyType == 1) {
            if (checkInList != null && !checkInList.isEmpty() && checkInList.get(0).getCheckin_history() != null && checkInList.get(0).getCheckin_history().size() != 0) {
                todayAdapter.replaceItems(checkInList.get(0).getCheckin_history());
            } else {
                ArrayList<CheckInHistoryItem> items = new ArrayList<CheckInHistoryItem>();
                todayAdapter.replaceItems(items);
            }
        } else {
            // History mode passes the whole list, null or empty included, to the history adapter
            // unchanged.
            historyAdapter.updateItems(checkInList);
        }
    }

    @Override
    public void onCheckInListLoaded(boolean isSuccess, String message, int resp_code, ArrayList<CheckInData> checkInList) {
        // Cleared before anything else, so the radio buttons accept a new range even when this
        // load failed.
        requestInProgress = false;
        requestStates.getRequestState(1).setAcknowledged(true);

        if (loadingDialog != null && loadingDialog.isActive()) {
            loadingDialog.dismissLoading();
        }

        if (isSuccess) {
            requestStates.getRequestState(1).setSuccess(true);
            displayCheckIns(checkInList);
            appUtils.showToast(getContext().getApplicationContext(), message);
        } else {
            // A 401 response ends the session and opens login. Other failures show the server
            // message when the network is up, and a connectivity message when it is down.
            if (resp_code == 401) {
                appUtils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else {
                if (appUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    appUtils.showSnackbar(rootView, message);
                } else {
                    appUtils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
                }
            }
        }
    }

    @Override
    public void onCheckInSubmitted(boolean isSuccess, String message, int resp_code, NetworkResponseWithoutData response) {

    }

    @Override
    public void onCheckInDetailLoaded(boolean isSuccess, String message, int resp_code, CheckInData checkIn) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean isSuccess, String message, int resp_code, ArrayList<RM_VisitHistory.VisitHistoryItem> items) {

    }
}
