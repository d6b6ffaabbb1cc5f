/*
 * Full-screen dialog that lists store follow-ups for a chosen date, marks the ones already checked
 * into today, and opens a store action when an item is tapped. In onCreate it injects its helpers
 * and presenters and attaches itself as their view. onCreateView then sets the date field to
 * today, loads follow-ups and today's check-ins, and starts a permission-and-GPS flow that gives
 * the adapter a current location. Each presenter answers through a callback that acknowledges its
 * entry in a shared RequestStateHolder and hides the shared loader once the holder reports
 * acknowledgement. Each callback sends an unauthorised response to login, a missing network to a
 * snackbar, and any other failure to a snackbar with the message. Tapping a follow-up first
 * fetches store details and then opens one of four child dialogs by task type. Follow-ups and
 * check-ins arrive independently, so each of their callbacks re-runs the matching against the
 * latest copy of both lists.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.RM_FollowUpsAdapter;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.di2.FollowUpsContract;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.FollowUpSelectListener;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInHistoryItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * The fragment is its own listener for location fixes, clicks, presenter results, child dialog
 * indexes and follow-up taps, so every callback below runs on this one instance.
 */
public class RM_MyFollowupsDialogFragment extends DialogFragment implements LocationListener, View.OnClickListener, CheckInContract.CheckInView, FollowUpsContract.FollowUpsView, IndexListener, FollowUpSelectListener, StoreContract.StoreView {

    /**
     * Created in setupRecyclerView; location fixes and check-in marks are pushed into it, so it
     * must exist before those callbacks run.
     */
    private RM_FollowUpsAdapter followUpsAdapter;
/**
 * Inflated layout root, also used as the anchor view for every snackbar.
 */
View rootView;
    private LocationManager locationManager;
    private BranebexApplication application;
    /**
     * Optional owner callback, sent index 98 when this dialog is dismissed or destroyed.
     */
    private IndexListener dialogListener;
    /**
     * Built in onCreate, registered in onStart and unregistered in onStop; it relays location
     * provider on/off changes to gpsStateListener.
     */
    private LocationProviderReceiver gpsStateReceiver;
    private FragmentManager childFragmentManager;

    @BindView(R.id.back_image)
            AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
            AppCompatTextView tittle_text;
    @BindView(R.id.date_chooser_image)
            AppCompatImageView date_chooser_image;
    @BindView(R.id.follow_up_date)
            AppCompatEditText follow_up_date;
    @BindView(R.id.my_stores)
            RecyclerView my_stores;
    @Inject
    CommonHelper utils;
    @Inject
    StoreContract.StorePresenter storeDetailPresenter;
    @Inject
    FollowUpsContract.FollowUpsPresenter followUpPresenter;
    @Inject
    CheckInContract.CheckInPresenter checkInPresenter;
    @Inject
    SessionPrefs locationPrefs;

    /**
     * Matched in onRequestPermissionsResult to pick out the result of this fragment's own location
     * permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 10003;
    /**
     * Most recent fix, taken either from a live update or from the newer of the two providers'
     * cached locations; null until one exists.
     */
    private Location lastLocation = null;
    /**
     * One loader shared by all three requests; it is reused while still active, so overlapping
     * loads show a single spinner.
     */
    private RigidLoadingDialogFragment loadingDialog = null;
    /**
     * Created lazily by showLoader; each request registers here and acknowledges in its callback,
     * and the loader is hidden only when the holder reports acknowledgement.
     */
    private RequestStateHolder requestStateHolder=null;
    private RM_CheckInFragmentDialog checkInDialog;
    private RM_SalesPunchFragmentDialog salesPunchDialog;
    private RM_StoreAnalyticsFragmentDialog storeAnalyticsDialog;
    private RM_CreateStoreFragmentDialog createStoreDialog;
    /**
     * Guards set around each child dialog's show call, checked both by handleStoreAction and by
     * the matching open method.
     */
    private boolean isCheckInOpening=false;
    private boolean isPunchOpening=false;
    private boolean isAnalyticsOpening=false;
    /**
     * True while a store-detail request is outstanding; further taps are ignored until
     * onStoreDetailResult clears it.
     */
    private boolean isLoadingStoreDetails = false;
    private boolean isCreatingStore = false;
    /**
     * Cleared on detach, destroy or dismiss; callers read it through isShowing().
     */
    private boolean isShowing=true;
    /**
     * Latest follow-ups from the presenter, kept so that a check-in result arriving later can
     * still be matched against them.
     */
    private ArrayList<RM_FollowUpsItem> followUpItems;
    private boolean isLoadingFollowUps = false;
    /**
     * Latest check-in data, kept so that a follow-up result arriving later can still be matched
     * against it.
     */
    private ArrayList<CheckInData> checkInDataList;
    /**
     * Stops overlapping check-in requests; onCheckInListLoaded clears it.
     */
    boolean isLoadingCheckIns = false;
    public static RM_MyFollowupsDialogFragment newInstance() {
        return new RM_MyFollowupsDialogFragment();
    }

    /**
     * Builds a plain untitled dialog around an empty RelativeLayout and stretches its window to
     * full screen, with a white background, no dimming behind and the shared dialog animation; the
     * visible content comes from onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout containerLayout = new RelativeLayout(getActivity());
        containerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(containerLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);

        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BranebexApplication) getActivity().getApplication();
        // Injection must come first, because utils and the three presenters attached below are
        // null until it runs.
        application.getComponent().inject(this);
        followUpPresenter.attachView(this);
        storeDetailPresenter.attachView(this);
        checkInPresenter.attachView(this);

        // gpsStateListener is a field initialiser, so it already exists when the receiver is built
        // here.
        gpsStateReceiver = new LocationProviderReceiver(gpsStateListener);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Listens for location provider changes only while started; onStop unregisters it, keeping
        // register and unregister paired.
        getContext().registerReceiver(gpsStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // locationManager is assigned in onCreateView, which runs before onStart. Updates are
        // requested from both providers every 1000 ms with no distance threshold whatever the
        // permission check returns, and any exception thrown is caught and ignored.
        try {
            // Request location updates
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
            else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }


        }catch (Exception e){

        }

    }
    @Override
    public void onStop() {
        // Removes every registration for this listener, including those made by
        // startLocationUpdates.
        locationManager.removeUpdates(this);
        getContext().unregisterReceiver(gpsStateReceiver);
        super.onStop();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. A non-empty result with every permission
        // granted goes on to the GPS check; otherwise a snackbar reports the denial.
        if(requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && utils.allGranted(grantResults)){
                enableGpsThenLocate();
            }
            else {
                utils.showSnackbar(rootView,
                        getResources().getString(R.string.gps_permission_denied));
            }
        }
    }
    /**
     * Runs when the receiver reports a provider change; a change to enabled restarts the
     * permission flow, and a change to disabled is only logged.
     */
    ToggleListener gpsStateListener = new ToggleListener() {
        @Override
        public void onToggled(boolean isEnabled) {
            if(isEnabled) {
                requestGpsPermission();
            }
            AppUtils.logDebug("GPS_ON_OFF", "" + isEnabled);
        }
    };
    /**
     * Does nothing on devices without GPS hardware. When utils.requestPermissions returns true the
     * flow continues at once; otherwise the grant arrives later through
     * onRequestPermissionsResult.
     */
    private void requestGpsPermission() {
        if(utils.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS)) {
            if(utils.requestPermissions(getActivity(), this, getChildFragmentManager(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, getResources().getString(R.string.gps_permission_explanation), PERMISSION_REQUEST_CODE)) {
                enableGpsThenLocate();
            }
        }
    }
    /**
     * If GPS is off, asks the user to confirm and opens location settings on confirmation; once
     * GPS is switched on, the provider-change receiver starts the flow again. If GPS is already
     * on, live updates start at once.
     */
    private void enableGpsThenLocate() {
        if (!utils.isGpsEnabled(getContext().getApplicationContext())) {
            //Show confirmation dialog
            utils.showConfirmationDialog(getChildFragmentManager(),  getResources().getString(R.string.your_gps_disabled), new CheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean ok) {
                    if (ok) {
                        utils.openLocationSettings(getContext().getApplicationContext());
                    }
                }
            });
        } else {
            //Request for location updates from location providers
            startLocationUpdates();
        }
    }
    /**
     * Requests live updates, then gives the adapter a location straight away from the best cached
     * fix, so the list has one before the first live fix arrives. When neither provider has a
     * cached fix, it falls back to the location saved in preferences by an earlier call.
     */
    private void startLocationUpdates() {
        try {
            // Request location updates
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
            else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
        }catch (Exception  e){

        }
        lastLocation = getBestLastKnownLocation();

        if (lastLocation != null) {
            MyLocation myLocation = new MyLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
            // Saving the fix here is what lets a later call fall back to it when the providers
            // have nothing cached.
            utils.setLocation(locationPrefs, myLocation);
            if (followUpsAdapter != null) {
                followUpsAdapter.setMyLocation(myLocation);
            }

        } else {
            MyLocation myLocation = utils.getLocation(locationPrefs);

            if(myLocation != null) {
                if(followUpsAdapter != null) {
                    followUpsAdapter.setMyLocation(myLocation);
                }
            }

        }
        AppUtils.logDebug("LAST_LocationMyStore", lastLocation + "");
    }

    /**
     * Returns the more recent of the GPS and network cached locations, treating a missing one as
     * time 0. Example: GPS at 5000 ms and network at 4000 ms gives 1000 > 0, so GPS is returned.
     * Equal times return the network result, and when both are missing both times are 0, so the
     * result is null.
     */
    private Location getBestLastKnownLocation() {
        Location lastLocationGps = null;
        Location lastLocationNet = null;
        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastLocationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastLocationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        AppUtils.logDebug("LOCATION", "GPS->" + lastLocationGps + ", NET->" + lastLocationNet);

        long lastGpsTS = (lastLocationGps!=null)?lastLocationGps.getTime():0;
        long lastNetTS = (lastLocationNet!=null)?lastLocationNet.getTime():0;

        if((lastGpsTS - lastNetTS) > 0) {
            AppUtils.logDebug("GPS", "-->" + lastLocationGps);
            return lastLocationGps;
        } else {
            AppUtils.logDebug("GPS", "-->" + lastLocationNet);
            return lastLocationNet;
        }
    }

    /**
     * Accepts the first non-null fix, stops further updates, saves the fix and pushes it to the
     * adapter. The location then stays fixed until updates are requested again in onStart or
     * startLocationUpdates.
     */
    @Override
    public void onLocationChanged(Location location) {

        //Update last location
        lastLocation = location;

        if (lastLocation != null) {
            //Stop location udpates
            locationManager.removeUpdates(this);
            MyLocation myLocation = new MyLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
            utils.setLocation(locationPrefs, myLocation);
            followUpsAdapter.setMyLocation(myLocation);
            AppUtils.logDebug("LASTLocationMyStore", lastLocation + "");
        }
        AppUtils.runGarbageCollection();
        AppUtils.logDebug("MyStoreNewLocation", location.getLatitude() + " & " + location.getLongitude());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.rm_my_follow_ups_dialog, container, false);
        // Touches outside do not close the dialog, and the key listener returns false, so back and
        // other keys keep their default handling.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;
            }
        });
      // Views must be bound before any of the calls below touch them.
      ButterKnife.bind(this, rootView);
        childFragmentManager = getChildFragmentManager();
        tittle_text.setText(getResources().getString(R.string.my_followups));
        back_image.setOnClickListener(this);
        // Removing the key listener stops typing into the date field; tapping it opens the date
        // picker instead.
        follow_up_date.setKeyListener(null);
        follow_up_date.setOnClickListener(this);
        date_chooser_image.setOnClickListener(this);
        // Today's date must be in the field before loadFollowUps runs, because that method skips
        // the request when the field is empty.
        follow_up_date.setText(utils.formatDate(System.currentTimeMillis()));
      // The adapter must exist before the loads and location code below push data into it.
      setupRecyclerView();
        loadFollowUps();
        // Assigned before requestGpsPermission, which can reach startLocationUpdates immediately
        // and use it.
        locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        requestGpsPermission();
        loadCheckIns();
        return rootView;
    }
    /**
     * Vertical list whose adapter reports taps back to onFollowUpSelected; setHasFixedSize tells
     * RecyclerView that item changes do not resize the list itself.
     */
    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        followUpsAdapter = new RM_FollowUpsAdapter(getContext().getApplicationContext());
        followUpsAdapter.setListener(this);

        my_stores.setLayoutManager(llm);
        my_stores.setHasFixedSize(true);
        my_stores.setAdapter(followUpsAdapter);
    }
    /**
     * Set this before showing the dialog to be sent index 98 on dismiss and destroy.
     */
    public void setDialogListener(IndexListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    /**
     * Opens the shared date picker. A non-empty chosen date replaces the field text, then
     * follow-ups and check-ins are both reloaded.
     */
    private void showDatePicker() {
        long current = Calendar.getInstance().getTimeInMillis();
        utils.showDatePicker(getChildFragmentManager(), new PriceRangeListener() {
            @Override
            public void onPriceRangeSet(String date, int year, int month, int day) {
                if(follow_up_date != null && !AppUtils.isEmpty(date)) {
                    follow_up_date.setText(date);
                    loadFollowUps();
                    loadCheckIns();
                }
            }
        }, current, 0);
    }

    /**
     * The back icon closes the dialog; the date field and its icon both open the picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
            case R.id.follow_up_date:
                showDatePicker();
                break;
            case R.id.date_chooser_image:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Disposes all three presenters and marks the dialog as not showing.
     */
    @Override
    public void onDetach() {
        followUpPresenter.dispose();
        storeDetailPresenter.dispose();
        checkInPresenter.dispose();
        isShowing=false;
        super.onDetach();
    }

    /**
     * Disposes two presenters again and sends the owner index 98, which onDismiss also sends.
     */
    @Override
    public void onDestroy() {
        followUpPresenter.dispose();
        storeDetailPresenter.dispose();
        isShowing=false;
        if(dialogListener != null) {
            dialogListener.onIndexSelected(98);
        }
        super.onDestroy();
    }
    /**
     * Used for unauthorised responses: it disposes the follow-up and store presenters and hands
     * off to the login screen through utils.
     */
    private void onSessionExpired() {
        followUpPresenter.dispose();
        storeDetailPresenter.dispose();
        utils.openLogin(getActivity(), true);
    }

    /**
     * A null list leaves the current items in place.
     */
    private void updateFollowUps(ArrayList<RM_FollowUpsItem> followUpsItems) {
        if(followUpsItems != null) {
            followUpsAdapter.replaceItems(followUpsItems);
        }
    }
    /**
     * Sets the checked-in flag on each follow-up whose store matches a store id in today's
     * check-in history, stopping the inner scan at the first match. Example: check-ins for stores
     * 7 and 9 mark the follow-ups for 7 and 9 and leave 8 unchanged. Flags are only set, never
     * cleared, and the adapter is refreshed even when either list is null or empty.
     */
    private void markCheckedInStores(ArrayList<CheckInData> checkInDataList, ArrayList<RM_FollowUpsItem> followUpsItems) {

        if(checkInDataList != null && checkInDataList.size() > 0) {

            if(followUpsItems != null && followUpsItems.size() > 0) {

                ArrayList<CheckInHistoryItem> checkInHistoryItems = findTodayCheckIns(checkInDataList);

                if(checkInHistoryItems != null && checkInHistoryItems.size() > 0) {

                    for (int i = 0 ; i < followUpsItems.size(); i++) {

                        for(int j = 0; j < checkInHistoryItems.size(); j++) {

                            CheckInHistoryItem checkInHistoryItem = checkInHistoryItems.get(j);

                            if(checkInHistoryItem.getStore_id().equals(followUpsItems.get(i).getStore())) {

                                followUpsItems.get(i).setCheckedIn(true);
                                break;
                            }

                        }

                    }

                }

            }

        }

        followUpsAdapter.notifyDataSetChanged();

    }
    /**
     * Returns the history of the first non-null entry whose date string equals today's date
     * formatted by utils, or null if none matches. The comparison is by string, so the server
     * dates must use the same format as utils.formatDate.
     */
    private ArrayList<CheckInHistoryItem> findTodayCheckIns(ArrayList<CheckInData> checkInDataList) {

        for(int i = 0 ; i < checkInDataList.size(); i++)  {

            CheckInData checkInData = checkInDataList.get(i);

            if(checkInData != null) {
                if(checkInData.getDate().equals(utils.formatDate(System.currentTimeMillis()))) {
                    return checkInData.getCheckin_history();
                }
            }
        }

        return null;

    }
    /**
     * Creates the request holder on first use and shows a new loader only when none is active, so
     * concurrent requests share one spinner.
     */
    private void showLoader() {
        if(requestStateHolder == null) {
            requestStateHolder = new RequestStateHolder();
        }

        if(loadingDialog == null || !loadingDialog.isActive()) {

            loadingDialog = utils.showRigidLoading(getChildFragmentManager());

        }

    }



    /**
     * Opens the check-in dialog with this fragment as its listener, so its index results come back
     * through onIndexSelected. Nothing opens while a previous one is still showing.
     */
    public void showCheckInDialog(final GetStoreDetailResponse storeDetailResponse) {
        if(!isCheckInOpening) {
            if(checkInDialog == null || (checkInDialog !=null && !checkInDialog.isShowing())){
                isCheckInOpening=true;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                checkInDialog = RM_CheckInFragmentDialog.newInstance(storeDetailResponse);
                checkInDialog.setListener(this);
                checkInDialog.show(transaction, "RM_CheckInDialog");
                isCheckInOpening=false;

            }
        }
    }

    /**
     * Same pattern for the sales punch dialog, keyed on whether the previous one is still
     * attached; this fragment receives its dismiss callback.
     */
    public void showSalesPunchDialog(final GetStoreDetailResponse storeDetailResponse) {
        if(!isPunchOpening){
            if(salesPunchDialog == null || !salesPunchDialog.isAttached()) {
                isPunchOpening=true;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                salesPunchDialog = RM_SalesPunchFragmentDialog.newInstance(storeDetailResponse);
                salesPunchDialog.setDismissListener(this);
                salesPunchDialog.show(transaction, "RM_SalesPunchDialog");
                isPunchOpening=false;
            }
        }

    }
    /**
     * The analytics dialog is given no listener here, so closing it triggers no reload.
     */
    private void showAnalyticsDialog(final GetStoreDetailResponse storeDetailResponse) {
        if(!isAnalyticsOpening) {
            if(storeAnalyticsDialog == null || !storeAnalyticsDialog.isActive()) {
                isAnalyticsOpening=true;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                storeAnalyticsDialog = RM_StoreAnalyticsFragmentDialog.newInstance(storeDetailResponse);
                storeAnalyticsDialog.show(transaction, "RM_AnalyticsDialog");
                isAnalyticsOpening=false;
            }
        }
    }
    /**
     * Only one detail request runs at a time. The request is registered in the holder before the
     * presenter call, so its state exists when onStoreDetailResult looks it up.
     */
    private void loadStoreDetails(String slug, int taskType) {
        if(!isLoadingStoreDetails) {
            isLoadingStoreDetails = true;
            showLoader();
            //Add a new request, we'll start loading store details
            requestStateHolder.addRequest(new RequestState("RM_LoadStoreDetails", false, false, 2));
            storeDetailPresenter.loadStoreDetail(slug, taskType);
        }
    }
    /**
     * Opens the store editor with the edit flag and the fetched details; this fragment receives
     * its dismiss callback.
     */
    public void showCreateStoreDialog(boolean edit, final GetStoreDetailResponse getStoreDetailResponse) {
        if(!isCreatingStore) {
            if(createStoreDialog == null || !createStoreDialog.isActive()) {
                isCreatingStore=true;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                createStoreDialog = RM_CreateStoreFragmentDialog.newInstance(edit, getStoreDetailResponse);
                createStoreDialog.setDismissListener(this);
                createStoreDialog.show(transaction, "RM_MyActivitiesDialogFragment");
                isCreatingStore=false;

            }
        }
    }
    /**
     * Maps the task type of the tapped follow-up to its action: 1 edits the store, 2 opens
     * analytics, 3 opens sales punch and 4 opens check-in; any other value does nothing.
     */
    private void handleStoreAction(int taskType, GetStoreDetailResponse getStoreDetailResponse) {
        switch (taskType){
            case 1 :
                showCreateStoreDialog(true, getStoreDetailResponse);
                break;
            case 2:
                if (!isAnalyticsOpening){
                    showAnalyticsDialog(getStoreDetailResponse);
                }
                break;
            case 3:
                if(!isPunchOpening){
                    showSalesPunchDialog(getStoreDetailResponse);
                }
                break;
            case 4 :
                if (!isCheckInOpening){
                    showCheckInDialog(getStoreDetailResponse);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Every tap first fetches fresh store details by slug and carries the task type through to
     * onStoreDetailResult; types outside 1 to 4 are ignored.
     */
    @Override
    public void onFollowUpSelected(int taskType, RM_FollowUpsItem item) {
        switch (taskType){
            case 1:
                loadStoreDetails(item.getSlug(), 1);
                break;
            case 3:
                loadStoreDetails(item.getSlug(), 3);
                break;
            case 2:
                loadStoreDetails(item.getSlug(), 2);
                break;
            case 4:
                loadStoreDetails(item.getSlug(), 4);
                break;

        }
    }
    public boolean isShowing() {
        return isShowing;
    }
    /**
     * Marks the dialog not showing, then sends the owner index 98; if the superclass call throws,
     * the exception is swallowed and the owner is not told.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            isShowing=false;
            super.onDismiss(dialog);

            if (dialogListener != null) {
                dialogListener.onIndexSelected(98);
            }
        }
        catch(Exception ignore){
        }
    }

    /**
     * Any exception from showing is swallowed, and -1 is returned in place of a back stack id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Same as above, for the FragmentManager overload, which has no return value.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {

        }
    }

    /**
     * StoreView callbacks that this screen does not use are left empty.
     */
    @Override
    public void onCreateResult(boolean success, String message, int newStoreId) {

    }
    /**
     * Clears the in-flight flag, acknowledges the request and hides the loader once the holder
     * reports acknowledgement. A successful non-null response goes to handleStoreAction; a
     * successful null response shows the message. On failure, a 401 shows a toast and goes to
     * login, a missing network shows the connection snackbar, and anything else shows the server
     * message.
     */
    @Override
    public void onStoreDetailResult(boolean success, String message, int status_code, GetStoreDetailResponse completeRegistrationResponse, int taskType) {
        // Response received
        isLoadingStoreDetails = false;
        requestStateHolder.getRequestState(2).setAcknowledged(true);

        //Hide loader
        if(loadingDialog != null && requestStateHolder.isAcknowledged()) {
            if(loadingDialog.isActive()) {
                loadingDialog.hide();
            }
        }

        if (success) {

            if(completeRegistrationResponse != null) {
                //We got response, set status to true
                requestStateHolder.getRequestState(2).setSuccess(true);
                //Handle action for given task type
                handleStoreAction(taskType, completeRegistrationResponse);
            } else {
                utils.showSnackbar(rootView, message);
            }

        } else {

            if (status_code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                utils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                onSessionExpired();
            } else if (!utils.isNetworkAvailable(getContext().getApplicationContext())) {
                utils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                utils.showSnackbar(rootView, message);
            }

        }

    }

    /**
     * Loads a set of follow-ups
     */
    private void loadFollowUps() {
        // Reads the date from the field, so the picker callback must set the text before calling
        // this.
        String date = follow_up_date.getText().toString();

        if(!AppUtils.isEmpty(date)) {

            // Skipped while a request is outstanding; onFollowUpsLoaded clears the flag.
            if(!isLoadingFollowUps) {
                isLoadingFollowUps = true;
                showLoader();
                //Add a new request
                requestStateHolder.addRequest(new RequestState("LoadingFollowUps", false, false, 1));
                followUpPresenter.loadFollowUps(date);
            }

        }

    }
    /**
     * Either of these two indexes, coming from child dialogs this fragment listens to, reloads
     * follow-ups and check-ins; any other index is ignored.
     */
    @Override
    public void onIndexSelected(int index) {
        if(index == 93 || index == 20001) {
            loadFollowUps();
            loadCheckIns();
        }
    }
    /**
     * Stores the list, refreshes the adapter and marks it against whatever check-ins have already
     * arrived; if the check-ins come later, onCheckInListLoaded does the marking instead. Failures
     * are handled the same way as store-detail failures.
     */
    @Override
    public void onFollowUpsLoaded(boolean success, String message, int status_code, ArrayList<RM_FollowUpsItem> followUpsItems) {
        isLoadingFollowUps = false;
        requestStateHolder.getRequestState(1).setAcknowledged(true);

        //Hide loader
        if(loadingDialog != null && requestStateHolder.isAcknowledged()) {
            if(loadingDialog.isActive()) {
                loadingDialog.hide();
            }
        }

        if (success) {

            //We got response, set status to true
            requestStateHolder.getRequestState(1).setSuccess(true);
            this.followUpItems = followUpsItems;

            updateFollowUps(followUpsItems);
            markCheckedInStores(this.checkInDataList, this.followUpItems);

        } else {

            if (status_code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                utils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                onSessionExpired();
            } else if (!utils.isNetworkAvailable(getContext().getApplicationContext())) {
                utils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                utils.showSnackbar(rootView, message);
            }

        }


    }

    /**
     * Requests today's check-ins, with the start and end dates both set to today and passed to the
     * presenter as end, then start. Skipped while a request is outstanding.
     */
    public void loadCheckIns() {
        if(!isLoadingCheckIns) {
            isLoadingCheckIns = true;
            String start = utils.formatDate(System.currentTimeMillis());
            String end = utils.formatDate(System.currentTimeMillis());
            showLoader();
            //Add a new request
            requestStateHolder.addRequest(new RequestState("CheckInHisyory", false, false, 2));
            checkInPresenter.loadCheckInList(false, end, start);
        }
    }
    @Override
    public void onCheckInSubmitted(boolean success, String message, int status_code, NetworkResponseWithoutData completeRegistrationResponse) {

    }

    /**
     * On success, keeps the list, matches it against the stored follow-ups and shows the server
     * message as a toast. Failures are handled as in the other result callbacks.
     */
    @Override
    public void onCheckInListLoaded(boolean success, String message, int status_code, ArrayList<CheckInData> checkInData) {

        // Response received
        requestStateHolder.getRequestState(2).setAcknowledged(true);

        //Hide loader
        if(loadingDialog != null && requestStateHolder.isAcknowledged()) {
            if(loadingDialog.isActive()) {
                loadingDialog.hide();
            }
        }

        // The flag is cleared before success is checked, so a failed load can be retried.
        isLoadingCheckIns = false;

        if (success) {

            //We got response, set status to true
            requestStateHolder.getRequestState(2).setSuccess(true);
            this.checkInDataList = checkInData;
            markCheckedInStores(checkInData, this.followUpItems);

            utils.showToast(getContext().getApplicationContext(), message);

        } else {

            if (status_code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                utils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                onSessionExpired();
            } else if (!utils.isNetworkAvailable(getContext().getApplicationContext())) {
                utils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                utils.showSnackbar(rootView, message);
            }

        }

    }

    /**
     * Check-in detail, search, update, store list and visit history callbacks are not used by this
     * screen and stay empty.
     */
    @Override
    public void onCheckInDetailLoaded(boolean success, String message, int status_code, CheckInData checkInData) {

    }

    @Override
    public void onSearchResult(boolean success, String message, int status_code, ArrayList<StoreSearchResponse> results) {

    }

    @Override
    public void onUpdateResult(boolean success, String message, int newStoreId) {

    }

    @Override
    public void onStoreListResult(boolean success, String message, int status_code, ArrayList<StoreFullDataResponse> results) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int status_code, ArrayList<RM_VisitHistory.VisitHistoryItem> visits) {

    }

    /**
     * Provider on/off changes are handled by gpsStateReceiver instead, so these LocationListener
     * callbacks stay empty.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
