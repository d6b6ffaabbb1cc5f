/*
 * Full-screen dialog for submitting a sales punch. It loads today's store and its already-punched
 * kit serials through the summary presenter, lets the user build a list of six-character kit
 * serials, and sends them through the punch presenter together with the current slot name and the
 * map's location. Both requests share one loading dialog, which closes only after the
 * RequestStateHolder that each callback updates reports acknowledged. A Timer started in onResume
 * and stopped in onPause recomputes the slot and its countdown every second on a background
 * thread. It then posts to a static Handler that writes the text views on the main thread. GPS
 * permission, GPS on/off state and a providers-changed receiver decide when the map is reloaded.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.AddKitsRcvAdapter;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.custom_view.FixedMapView;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.ConfirmListener;
import com.branebex.isdrm.sales.flow.CountListener;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.remote.PunchContract;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ISD_SalesPunchFragmentDialog extends DialogFragment implements View.OnClickListener, CountListener, SummaryContract.SummaryView, PunchContract.PunchCallback {

    @BindView(R.id.back_image)
    AppCompatImageView back_image;

    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;

    @BindView(R.id.submit_tv)
    AppCompatTextView submit_tv;

    @BindView(R.id.storeLocationMap)
    FixedMapView fixedMapView;

    @BindView(R.id.store_id_name)
    AppCompatTextView store_id_name;

    @BindView(R.id.slot_text)
    AppCompatTextView slot_text;

    @BindView(R.id.time_remaining)
    AppCompatTextView time_remaining;

    @BindView(R.id.kits_punched_today_parent_ll)
    LinearLayout kits_punched_today_parent_ll;

    @BindView(R.id.kits_punched_today_values)
    AppCompatTextView kits_punched_today_values;

    @BindView(R.id.total_added_kits)
    AppCompatTextView total_added_kits;

    @BindView(R.id.add_button)
    AppCompatImageView add_button;

    @BindView(R.id.enter_kit_serial_no)
    AppCompatEditText enter_kit_serial_no;

    @BindView(R.id.added_kits_rcv)
    RecyclerView added_kits_rcv;

    /**
     * Injected in onCreate through the application component, so these fields are null until
     * onCreate has run.
     */
    @Inject
    CommonHelper uiHelper;

    @Inject
    PunchContract.PunchPresenter salesPunchPresenter;

    @Inject
    SummaryContract.SummaryPresenter summaryPresenter;

    @Inject
    SessionPrefs sessionPrefs;

    /**
     * Inflated root view, also used as the anchor for every snackbar this dialog shows.
     */
    View rootView;

    private BranebexApplication application;

    private LocationProviderReceiver gpsStateReceiver;

    /**
     * Set only by showStoreDetails after the summary loads; submitPunch refuses to send while it
     * is still null.
     */
    private StoreSearchResponse storeSearchResponse;

    /**
     * Receives index 6 when the dialog is dismissed.
     */
    private IndexListener dismissListener;

    private Timer timer;

    private TimerTask timerTask;

    /**
     * Static, so it is shared by every instance. It is created in startTimer on the main thread
     * and cleared in stopTimer, and updateSlotAndTime does nothing while it is null.
     */
    private static Handler handler;

    /**
     * Written on the timer's background thread by updateSlotAndTime and read on the main thread by
     * the handler; slotName is also sent with the punch request.
     */
    String slotName = null;
    String remainingTime = null;

    private AddKitsRcvAdapter addKitsAdapter;

    /**
     * True from submitRequest until onResult arrives, so a second tap on submit only shows a wait
     * message.
     */
    private boolean submitting = false;

    /**
     * Called by the providers-changed receiver; when location is switched on, the permission and
     * GPS checks run again and reload the map if they pass.
     */
    ToggleListener gpsCheckListener = new ToggleListener() {
        @Override
        public void onToggled(boolean enabled) {
            if (enabled) {
                checkGpsPermission();
            }
        }
    };

    /**
     * Given to the map view as its retry callback, so a retry from the map restarts the same
     * permission and GPS checks.
     */
    ConfirmListener mapRetryListener = new ConfirmListener() {
        @Override
        public void onConfirmed() {
            checkGpsPermission();
        }
    };

    /**
     * Created lazily by showLoadingDialog, which therefore has to run before any addRequest call.
     */
    private RequestStateHolder requestStates = null;

    private RigidLoadingDialogFragment loadingDialog = null;

    /**
     * Cleared on detach, destroy and dismiss, and exposed through isActive.
     */
    private boolean active = true;

    public static ISD_SalesPunchFragmentDialog newInstance() {
        return new ISD_SalesPunchFragmentDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only initial content: DialogFragment sets the view returned by onCreateView as the
        // dialog's content. The window is made untitled, white, full-screen and undimmed.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dial = new Dialog(getActivity());
        dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dial.setContentView(root);
        dial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dial.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dial.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dial;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BranebexApplication) getActivity().getApplication();
        // Injection has to happen first because the presenters used on the next two lines are
        // injected fields.
        application.getComponent().inject(this);
        salesPunchPresenter.setCallback(this);
        summaryPresenter.attachView(this);
        // The receiver is only created here; onStart registers it and onStop unregisters it.
        gpsStateReceiver = new LocationProviderReceiver(gpsCheckListener);
    }

    public void setDismissListener(IndexListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sales_punch_layout, container, false);
        ButterKnife.bind(this, rootView);
        back_image.setOnClickListener(this);
        submit_tv.setOnClickListener(this);

        tittle_text.setText(getResources().getString(R.string.sales_punch));
        // The map needs its retry callback and the injected helpers before create, and the
        // permission check that follows decides whether loadMap is reached.
        fixedMapView.setRequestCallback(mapRetryListener);
        fixedMapView.create(savedInstanceState, uiHelper, sessionPrefs);
        add_button.setOnClickListener(this);
        checkGpsPermission();
        ArrayList<String> kits = new ArrayList<>();
        // addKit uses the adapter without a null check, so the list is set up here before the view
        // is returned.
        setupKitsList();
        // Unless a handler already exists, this call returns early; the timer started in onResume
        // supplies the slot and countdown.
        updateSlotAndTime();

        /////////////// GET STORE AND KITS PUNCHED TODAY FROM API ///////////////////////
        showLoadingDialog();
        // showLoadingDialog above creates requestStates, so the request can be registered here
        // under id 3, the id onSummaryLoaded looks up.
        requestStates.addRequest(new RequestState("LoadinStoreAndPunchedTodayData", false, false, 3));
        // The summary is requested for a single day, with today's formatted date as both start and
        // end.
        summaryPresenter.loadSummary("", false, uiHelper.formatDate(System.currentTimeMillis()), uiHelper.formatDate(System.currentTimeMillis()));
        return rootView;
    }

    // Works out the current punch slot and the time left until its end hour, then posts them to the UI handler
    public void updateSlotAndTime() {
        remainingTime = null;
        AppUtils.runGarbageCollection();
        // The static handler is copied into a local because stopTimer on the main thread can null
        // it while this runs on the timer thread; the local stays usable for the send at the end.
        Handler uiHandler = handler;
        if (uiHandler == null) {
            return;
        }
        Calendar calNow = Calendar.getInstance();
        int hour = calNow.get(Calendar.HOUR_OF_DAY);
        int slotHour = 0;
        // Slots by current hour: before 14 the slot is "2 PM" ending at 14:00, before 18 it is "6
        // PM" ending at 18:00, and otherwise it is "9 PM" with its end set to hour 24.
        if (hour < 14) {
            slotName = "2 PM";
            slotHour = 14;
        } else if (hour < 18) {
            slotName = "6 PM";
            slotHour = 18;
        } else if (hour < 24) {
            slotName = "9 PM";
            slotHour = 24;
        }
        long nowTime = calNow.getTimeInMillis();
        // Calendar is lenient by default, so hour 24 rolls over to midnight of the next day. For
        // example, at 16:30:05 the end is 18:00:00 and remaining is 5,395,000 ms.
        calNow.set(Calendar.HOUR_OF_DAY, slotHour);
        calNow.set(Calendar.MINUTE, 0);
        calNow.set(Calendar.SECOND, 0);
        long remaining = calNow.getTimeInMillis() - nowTime;
        // Splits the milliseconds into parts: 5,395,000 ms gives h = 1, m = 29 and s = 55, shown
        // as "01:29:55". Each part under 10 gets a leading zero.
        long h = remaining / (60 * 60 * 1000);
        long m = (remaining % (60 * 60 * 1000)) / (60 * 1000);
        long s = ((remaining % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        remainingTime = (h <= 9 ? "0" + h : h) + ":" + (m <= 9 ? "0" + m : m) + ":" + (s <= 9 ? "0" + s : s);
        // Message 0 is the one the handler redraws on and the one stopTimer removes.
        uiHandler.sendEmptyMessage(0);
    }

    private void setupKitsList() {
        // The adapter gets this fragment as its CountListener, so count changes it reports arrive
        // at onCountChanged.
        addKitsAdapter = new AddKitsRcvAdapter(getContext().getApplicationContext(), added_kits_rcv, this);
        LinearLayoutManager addedKitsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        added_kits_rcv.setLayoutManager(addedKitsLayoutManager);
        added_kits_rcv.setHasFixedSize(true);
        added_kits_rcv.setAdapter(addKitsAdapter);
    }

    private void addKit() {
        String kitSerial = enter_kit_serial_no.getText().toString();
        // A serial is accepted only at exactly six characters; an empty field and "12345" both
        // show the check-serial message.
        if (AppUtils.isEmpty(kitSerial) || kitSerial.length() != 6) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_serial_no));
            return;
        }
        // Duplicates are checked only against the adapter's current list, not against kits punched
        // earlier today.
        if (addKitsAdapter.containsKit(kitSerial) == true) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.this_kit_is_already_added));
            return;
        }
        addKitsAdapter.addKit(kitSerial);
        updateTotalKits();
        uiHelper.showToast(getContext().getApplicationContext(), getResources().getString(R.string.kit_added_successfully));
        // The field is cleared only after a successful add, so a rejected serial stays in place
        // for correction.
        enter_kit_serial_no.setText("");
    }

    private void updateTotalKits() {
        total_added_kits.setText(addKitsAdapter.getKitCount() + "");
    }

    @Override
    public void onCountChanged(int count) {
        // Reached when the adapter reports a count change, which keeps the total label in step
        // with the list.
        updateTotalKits();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image: {
                dismiss();
                break;
            }
            case R.id.add_button: {
                addKit();
                break;
            }
            case R.id.submit_tv: {
                // While a punch is in flight, a further tap only shows the wait message.
                if (submitting == false) {
                    submitPunch();
                } else {
                    uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_wait));
                }
                break;
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure: a loaded store, a non-empty store label,
     * a map location, then at least one kit. The request carries the store id, the adapter's kits,
     * the current slot name and the map coordinates.
     */
    public void submitPunch() {
        String storeName = store_id_name.getText().toString();
        LatLng latLng = fixedMapView.getLatLong();
        int kitCount = addKitsAdapter != null ? addKitsAdapter.getKitCount() : 0;
        if (storeSearchResponse == null) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_store_name_id));
            return;
        }
        if (AppUtils.isEmpty(storeName)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_store_name_no_store_found));
            return;
        }
        if (latLng == null) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.store_location_not_found_please_referesh_map));
            return;
        }
        if (kitCount == 0) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.you_have_to_add_atleast_one_kit));
            return;
        }
        SalesPunchRequest salesPunchRequest = new SalesPunchRequest(storeSearchResponse.getStore_id(), addKitsAdapter.getKits(), slotName, latLng.latitude, latLng.longitude);
        submitRequest(salesPunchRequest);
    }

    private void submitRequest(SalesPunchRequest salesPunchRequest) {
        // The flag is set before sending and cleared in onResult on both success and failure.
        submitting = true;
        showLoadingDialog();
        // Registered under id 2, the id onResult marks acknowledged; showLoadingDialog on the line
        // above guarantees the holder exists.
        requestStates.addRequest(new RequestState("SalesPunching", false, false, 2));
        salesPunchPresenter.punch(salesPunchRequest);
    }

    ///////////////////////////////////// CHECK PERMISSIONS ///////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 10003 is the request code passed by checkGpsPermission, which ties this answer to
            // that request.
            case 10003: {
                // An empty result array counts as denied.
                if (grantResults.length > 0 && uiHelper.allGranted(grantResults)) {
                    checkGpsEnabled();
                } else {
                    uiHelper.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
                }
                break;
            }
        }
    }

    private void checkGpsPermission() {
        // Devices without the GPS feature skip the whole chain, so the map is never loaded from
        // here on them.
        if (uiHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS)) {
            // A true result from requestPermissions continues straight to checkGpsEnabled;
            // otherwise the answer comes back through onRequestPermissionsResult.
            if (uiHelper.requestPermissions(getActivity(), this, getChildFragmentManager(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, getResources().getString(R.string.gps_permission_explanation), 10003)) {
                checkGpsEnabled();
            }
        }
    }

    private void checkGpsEnabled() {
        if (!uiHelper.isGpsEnabled(getContext().getApplicationContext())) {
            // When GPS is off, a confirmation dialog opens location settings if accepted.
            // Switching GPS on there fires the providers-changed receiver, which re-runs
            // checkGpsPermission and reaches refreshMap.
            uiHelper.showConfirmationDialog(getChildFragmentManager(), getResources().getString(R.string.your_gps_disabled), new CheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean checked) {
                    if (checked) {
                        uiHelper.openLocationSettings(getContext().getApplicationContext());
                    }
                }
            });
        } else {
            refreshMap();
        }
    }

    private void refreshMap() {
        fixedMapView.loadMap();
        AppUtils.logDebug("MARKER_UPDATE:", "Updating_Marker");
    }

    private void stopTimer() {
        // Pending redraw messages are removed and the handler dropped first, so a tick already
        // running sees null and returns without posting; then the timer and its task are
        // cancelled.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void startTimer() {
        // Created on the calling thread, the main thread in onResume, so redraws run there; the
        // null checks cover a message arriving while the views are null.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (slot_text != null) {
                    slot_text.setText(slotName);
                }
                if (time_remaining != null) {
                    time_remaining.setText(remainingTime);
                }
            }
        };
        timerTask = new TimerTask() {
            @Override
            public void run() {
                updateSlotAndTime();
            }
        };
        timer = new Timer();
        // The first tick runs immediately, then one every 1000 ms on the Timer's own thread.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    @Override
    public void onDetach() {
        // The presenters are disposed both here and in onDestroy; active is cleared so isActive
        // reports false from here on.
        active = false;
        salesPunchPresenter.dispose();
        summaryPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        active = false;
        fixedMapView.destroy();
        salesPunchPresenter.dispose();
        summaryPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration pairs with unregisterReceiver in onStop, and the map view receives
        // each lifecycle call in turn.
        getContext().registerReceiver(gpsStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        fixedMapView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        fixedMapView.resume();
        // Stopping first keeps a single timer and handler even if onResume runs twice without an
        // onPause between.
        stopTimer();
        startTimer();
    }

    @Override
    public void onPause() {
        fixedMapView.pause();
        stopTimer();
        super.onPause();
    }

    @Override
    public void onStop() {
        getContext().unregisterReceiver(gpsStateReceiver);
        fixedMapView.stop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fixedMapView.lowMemory();
    }

    private void showStoreDetails(ArrayList<String> kits, StoreSearchResponse storeDetails) {
        String kitsSerials = "";
        // Joins today's serials with ", ", so ["A1","B2"] gives "A1, B2" and an empty list gives
        // an empty label.
        for (int i = 0; i < kits.size(); i++) {
            if (i == 0) {
                kitsSerials = kitsSerials + kits.get(i);
            } else {
                kitsSerials = kitsSerials + ", " + kits.get(i);
            }
        }
        kits_punched_today_values.setText(kitsSerials);

        storeSearchResponse = storeDetails;
        // Store label from id and name: id 42 with name "Mall" gives "42/Mall", id 0 gives
        // "/Mall", and an empty name gives "42". Storing storeDetails above is what lets
        // submitPunch proceed.
        String externalText = (storeDetails.getStore_id() > 0 ? storeDetails.getStore_id() + "" : "") + (AppUtils.isEmpty(storeDetails.getName()) ? "" : "/" + storeDetails.getName());
        store_id_name.setText(externalText);
    }

    private void showLoadingDialog() {
        // The holder is created once and reused for later requests.
        if (requestStates == null) {
            requestStates = new RequestStateHolder();
        }
        // A new rigid loading dialog is shown only when none exists or the previous one is no
        // longer active, so overlapping requests share one.
        if (loadingDialog == null || loadingDialog.isActive() == false) {
            loadingDialog = uiHelper.showRigidLoading(getChildFragmentManager());
        }
    }

    public void logout() {
        // Used on a 401 answer: releases the map and presenters, then opens the login screen.
        fixedMapView.destroy();
        salesPunchPresenter.dispose();
        summaryPresenter.dispose();
        uiHelper.openLogin(getActivity(), true);
    }

    @Override
    public void onResult(boolean status, String message, int tag, NetworkResponseWithoutData response) {
        submitting = false;
        // Request 2 is marked acknowledged before deciding whether the shared loading dialog can
        // close.
        requestStates.getRequestState(2).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged()) {
            if (loadingDialog.isActive()) {
                loadingDialog.dismiss();
            }
        }
        // Success shows the server message and dismisses, which notifies dismissListener through
        // onDismiss. On failure, tag 401 forces logout, a missing network shows the connection
        // message, and anything else shows the server message.
        if (status) {
            requestStates.getRequestState(2).setSuccess(true);
            uiHelper.showToast(getContext().getApplicationContext(), message);
            dismiss();
        } else {
            if (tag == 401) {
                uiHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else if (uiHelper.isNetworkAvailable(getContext().getApplicationContext()) == false) {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                uiHelper.showSnackbar(rootView, message);
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any exception from dismissal or the listener is caught and ignored, so dismissing never
        // throws from here.
        try {
            active = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(6);
            }
        } catch (Exception ex) {}
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // This overload returns -1 when showing throws; the FragmentManager overload below
            // swallows exceptions the same way.
            return super.show(transaction, tag);
        } catch (Exception ex) {}
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ex) {}
    }

    @Override
    public void onSummaryLoaded(boolean success, final String message, int responseTag, final SVC_PerformanceItem response) {
        // Marks request 3 acknowledged; the loading dialog closes only once the holder reports
        // acknowledged.
        requestStates.getRequestState(3).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged()) {
            if (loadingDialog.isActive()) {
                loadingDialog.dismiss();
            }
        }
        if (success) {
            requestStates.getRequestState(3).setSuccess(true);
            // A store id that does not parse becomes 0 and is then left out of the store label.
            showStoreDetails(response.getSerial_numbers(), new StoreSearchResponse(response.getStore_name(), AppUtils.parseIntOrZero(response.getStore_id())));
        } else {
            if (responseTag == 401) {
                uiHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else if (uiHelper.isNetworkAvailable(getContext().getApplicationContext()) == false) {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                uiHelper.showSnackbar(rootView, getContext().getResources().getString(R.string.getting_check_in_store_and_sales_data_failed));
            }
        }
    }

    @Override
    public void onTrendingLoaded(boolean success, String message, int responseTag, ArrayList<SVC_BarGraphItem> response) {
    }

}
