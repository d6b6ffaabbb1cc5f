/*
 * Runs a full-screen dialog for punching a sale at one store. The user picks a distributor,
 * category and price range, moves kits from an available list to a selected list, and submits them
 * with the device's current location. Distributors come from storePresenter, kits come from
 * priceRangeKitsPresenter (keyed by the chosen distributor and price range), and the punch goes
 * out through distributorPresenter. Each async call registers a RequestState in one shared holder
 * under ids 1, 2 and 3, and the shared loading dialog closes only when that holder reports
 * everything acknowledged. Location comes from the GPS and network providers, is cached in
 * currentLocation and is written to session prefs; turning GPS on re-runs the permission check.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.RM_SalePunchDistributorAdapter;
import com.branebex.isdrm.sales.adapters.SpinnerAdapter;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.EmptyListener;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.kit2.KitContracts.KitPresenter;
import com.branebex.isdrm.sales.kit2.KitContracts.KitView;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_SalesPunchCategory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_SalesPunchPriceRange;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.remote.PunchContract.PunchCallback;
import com.branebex.isdrm.sales.remote.PunchContract.PunchPresenter;
import com.branebex.isdrm.sales.store.StoreContract.StorePresenter;
import com.branebex.isdrm.sales.store.StoreContract.StoreView;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One instance plays every listener role: it is the location listener, the click and
 * spinner-selection handler, the EmptyListener, and the view or callback for all three presenters,
 * so each of their callbacks lands on this fragment.
 */
public class RM_SalesPunchFragmentDialog extends DialogFragment implements LocationListener, View.OnClickListener,
        AdapterView.OnItemSelectedListener, EmptyListener, KitView, PunchCallback, StoreView {

    @Inject
    CommonHelper helper;

    @Inject
    SessionPrefs sessionPrefs;

    /**
     * Used only by sendPunchRequest to send the punch; onCreate registers this fragment as its
     * callback before any request can be made.
     */
    @Inject
    PunchPresenter distributorPresenter;

    @BindView(R.id.back_image)
    AppCompatImageView back_image;

    @BindView(R.id.submit_tv)
    AppCompatTextView submit_tv;

    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;

    @BindView(R.id.distributor_spinner_image)
    AppCompatImageView distributor_spinner_image;

    @BindView(R.id.distributor_option_spinner)
    AppCompatSpinner distributor_option_spinner;

    @BindView(R.id.prod_category_spinner_image)
    AppCompatImageView prod_category_spinner_image;

    @BindView(R.id.prod_category_option_spinner)
    AppCompatSpinner prod_category_option_spinner;

    @BindView(R.id.price_range_spinner_image)
    AppCompatImageView price_range_spinner_image;

    @BindView(R.id.price_range_option_spinner)
    AppCompatSpinner price_range_option_spinner;

    @BindView(R.id.available_kits_rcv)
    RecyclerView available_kits_rcv;

    @BindView(R.id.selected_kits_rcv)
    RecyclerView selected_kits_rcv;

    @BindView(R.id.right_arrow)
    AppCompatImageView right_arrow;

    @BindView(R.id.left_arrow)
    AppCompatImageView left_arrow;

    @BindView(R.id.store_name)
    AppCompatTextView store_name;

    @BindView(R.id.store_address)
    AppCompatTextView store_address;

    @Inject
    KitPresenter priceRangeKitsPresenter;

    @Inject
    StorePresenter storePresenter;

    /**
     * Kept so the callbacks can anchor snackbars after onCreateView has returned.
     */
    View rootView;

    private IndexListener dismissListener;
    private BranebexApplication app;
    private RM_SalePunchDistributorAdapter selectedKitsAdapter;
    private LocationManager locationManager;
    private SpinnerAdapter distributorAdapter, categoryAdapter, priceRangeAdapter;
    private RM_SalePunchDistributorAdapter availableKitsAdapter;
    /**
     * Starts empty so initSpinners can build the distributor spinner before the remote list
     * arrives; onStoreListResult replaces it.
     */
    private ArrayList<StoreFullDataResponse> storeList = new ArrayList<>();
    /**
     * Each flag is set when its request starts and cleared in its result callback, so a second
     * distributor load or punch cannot start while one is pending.
     */
    private boolean distributorLoading = false, punchInProgress = false;
    /**
     * Created lazily in showLoadingDialog; every request path calls that before addRequest, so the
     * result callbacks find it non-null.
     */
    private RequestStateHolder requestStates = null;
    private RigidLoadingDialogFragment loadingDialog = null;
    private GetStoreDetailResponse storeDetail;
    /**
     * Cleared on detach, destroy and dismiss; callers can read it through isAttached.
     */
    private boolean attached = true;

    private LocationProviderReceiver gpsStateReceiver;

    /**
     * Handed to gpsStateReceiver, which onStart registers for provider changes; when GPS turns on,
     * the whole permission, enabled and location sequence runs again.
     */
    com.branebex.isdrm.sales.flow.ToggleListener gpsListener = new ToggleListener() {
        @Override
        public void onToggled(boolean isOn) {
            // GPS is turned on, refresh last stored location or get new location
            if (isOn) {

                checkGpsPermission();
            }
            AppUtils.logDebug("GPS_ON_OFF", "" + isOn);
        }
    };


    /**
     * onCreate reads the arguments bundle without checking it, so instances must be created here
     * to have the "data" entry set.
     */
    public static RM_SalesPunchFragmentDialog newInstance(GetStoreDetailResponse storeDetails) {

        RM_SalesPunchFragmentDialog fragment = new RM_SalesPunchFragmentDialog();

        Bundle bundle = new Bundle();

        bundle.putSerializable("data", storeDetails);

        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * The empty RelativeLayout only gives the dialog a full-screen, white, undimmed window; the
     * real content is the view returned by onCreateView, which DialogFragment places into this
     * dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout rl = new RelativeLayout(getActivity());

        rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        app = (BranebexApplication) this.getActivity().getApplication();
        // Injection must come before the next three lines, which dereference the injected
        // presenters to wire this fragment in as their callback and view.
        app.getComponent().inject(RM_SalesPunchFragmentDialog.this);
        distributorPresenter.setCallback(this);
        priceRangeKitsPresenter.attachView(this);
        storePresenter.attachView(this);
        // Can be null if "data" was stored as null; onCreateView guards against that, but
        // submitPunch reads it directly.
        storeDetail = (GetStoreDetailResponse) getArguments().getSerializable("data");
        gpsStateReceiver = new LocationProviderReceiver(gpsListener);
    }


    /**
     * The host sets this to learn when the dialog closes; onDismiss reports index 6 to it.
     */
    public void setDismissListener(IndexListener listener) {

        this.dismissListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.rm_sales_punch, container, false);

        ButterKnife.bind(this, rootView);

        back_image.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        tittle_text.setText(getResources().getString(R.string.sales_punch));

        // Taken from the application context so the manager does not hold the activity.
        locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        // Without store details the name and address views keep their layout visibility.
        if (storeDetail != null) {
            store_name.setText(storeDetail.getName());
            store_name.setVisibility(View.VISIBLE);

            store_address.setText(storeDetail.getAddress());
            store_address.setVisibility(View.VISIBLE);
        }

        right_arrow.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
        distributor_spinner_image.setOnClickListener(this);
        prod_category_spinner_image.setOnClickListener(this);
        price_range_spinner_image.setOnClickListener(this);

        // Adapters must exist before loading starts, because onStoreListResult writes into
        // distributorAdapter and spinner selections call loadKits, which fills
        // availableKitsAdapter.
        initSpinners();
        initKitLists();

        loadDistributors();
        // Starts the location chain: permission, then GPS enabled, then location updates.
        checkGpsPermission();
        return rootView;
    }


    /**
     * Load the dataset in spinner adapters.
     */
    private void initSpinners() {

        // Distributors
        distributorAdapter = new SpinnerAdapter(getContext().getApplicationContext(), distributor_option_spinner);
        distributor_option_spinner.setAdapter(distributorAdapter);
        distributor_option_spinner.setOnItemSelectedListener(this);

        // Built from the still-empty storeList, so the spinner starts with no distributors until
        // the remote list is loaded.
        ArrayList<SpinnerItem2> items = StoreFullDataResponse.getSpinnerInterfaces(storeList);
        distributorAdapter.setItems(items);

        /*
         * Kit category list
         */
        ArrayList<RM_SalesPunchCategory> dataSet = new ArrayList<>();
        // The category list is fixed here; choosing a category reloads kits, but loadKits reads
        // only the distributor and price range.
        dataSet.add(new RM_SalesPunchCategory("Category 1", 1));
        dataSet.add(new RM_SalesPunchCategory("Category 2", 2));

        categoryAdapter = new SpinnerAdapter(getContext().getApplicationContext(), prod_category_option_spinner);
        prod_category_option_spinner.setAdapter(categoryAdapter);
        prod_category_option_spinner.setOnItemSelectedListener(this);

        categoryAdapter.setItems(RM_SalesPunchCategory.getInterfaces(dataSet));

        /*
         * Price range for kits
         */
        ArrayList<RM_SalesPunchPriceRange> priceRanges = new ArrayList<>();
        // Each entry is (id, min, max) in ascending order; loadKits later casts min and max to int
        // for the kit request.
        priceRanges.add(new RM_SalesPunchPriceRange(1, 0, 500));
        priceRanges.add(new RM_SalesPunchPriceRange(2, 500, 1000));
        priceRanges.add(new RM_SalesPunchPriceRange(3, 1000, 2000));
        priceRanges.add(new RM_SalesPunchPriceRange(4, 2000, 3000));
        priceRanges.add(new RM_SalesPunchPriceRange(5, 3000, 4000));
        priceRanges.add(new RM_SalesPunchPriceRange(6, 4000, 5000));
        priceRanges.add(new RM_SalesPunchPriceRange(7, 5000, 10000));
        priceRanges.add(new RM_SalesPunchPriceRange(8, 10000, 15000));
        priceRanges.add(new RM_SalesPunchPriceRange(9, 15000, 25000));
        priceRanges.add(new RM_SalesPunchPriceRange(10, 25000, 50000));
        priceRanges.add(new RM_SalesPunchPriceRange(10, 50000, 100000));

        priceRangeAdapter = new SpinnerAdapter(getContext().getApplicationContext(), price_range_option_spinner);
        price_range_option_spinner.setAdapter(priceRangeAdapter);
        price_range_option_spinner.setOnItemSelectedListener(this);

        priceRangeAdapter.setItems(RM_SalesPunchPriceRange.getSpinnerInterfaces(priceRanges));
    }


    /**
     * Initialize the source and destination or left and right adapters for lists dynamically.
     */
    private void initKitLists() {

        // Available kits list and its adapter
        availableKitsAdapter = new RM_SalePunchDistributorAdapter(
                getContext().getApplicationContext(), available_kits_rcv, true, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        available_kits_rcv.setLayoutManager(layoutManager);
        // Item changes will not resize the RecyclerView itself, so each list keeps its layout size
        // as kits move between them.
        available_kits_rcv.setHasFixedSize(true);

        available_kits_rcv.setAdapter(availableKitsAdapter);

        // Selected kits list and its adapter
        selectedKitsAdapter = new RM_SalePunchDistributorAdapter(
                getContext().getApplicationContext(), selected_kits_rcv, false, this);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        selected_kits_rcv.setLayoutManager(layoutManager2);
        selected_kits_rcv.setHasFixedSize(true);

        selected_kits_rcv.setAdapter(selectedKitsAdapter);

    }


    /**
     * Call the remote API in async to fetch available stores information.
     */
    private void loadDistributors() {

        // The flag is set before the call and cleared in onStoreListResult, so repeated calls
        // while a load is pending do nothing.
        if (!distributorLoading) {
            distributorLoading = true;

            showLoadingDialog();
            // Id 1 is the key onStoreListResult uses to acknowledge this request; the loading
            // dialog stays open until that happens.
            requestStates.addRequest(new RequestState("LoadDistributorList", false, false, 1));
            storePresenter.loadStores(null, 2);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Android spinners also report their initial selection, so these cases can run as soon as
        // an adapter receives items.
        switch (adapterView.getId()) {
            case R.id.distributor_option_spinner: {
                // The kit lists belong to the previous distributor, so both are emptied before the
                // new distributor's kits are requested.
                if (availableKitsAdapter != null) {
                    availableKitsAdapter.clearItems();
                }
                if (selectedKitsAdapter != null) {
                    selectedKitsAdapter.clearItems();
                }
                loadKits();
                break;
            }

            case R.id.prod_category_option_spinner:
                loadKits();
                break;
            case R.id.price_range_option_spinner: {
                loadKits();
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The arrow images next to each spinner open that spinner's dropdown.
            case R.id.distributor_spinner_image:
                distributor_option_spinner.performClick();
                break;

            case R.id.prod_category_spinner_image:
                prod_category_option_spinner.performClick();
                break;

            case R.id.back_image:
                dismiss();
                break;

            case R.id.submit_tv:
                // Taps during a pending punch only show a wait message, so one punch is sent at a
                // time.
                if (!punchInProgress)
                    submitPunch();
                else
                    helper.showSnackbar(rootView, getResources().getString(R.string.please_wait));
                break;

            case R.id.price_range_spinner_image:
                price_range_option_spinner.performClick();
                break;

            case R.id.right_arrow:

                // Select the kits from available kits and add in the selected kits list
                ArrayList<KitItemForStorePriceRange> selectedKits = availableKitsAdapter.getSelectedItems();

                // If no kit is selected
                if (selectedKits.size() <= 0) {
                    helper.showSnackbar(rootView, ("Please select at least one kit from available"));
                }

                // Duplicate warranty id/serial number
                else {
                    // A returned value of "0" means none of the chosen kits' warranty ids are
                    // already in the selected list; any other value is the clashing id and is
                    // shown to the user.
                    String id = selectedKitsAdapter.findDuplicateId(selectedKits);

                    if (!id.equalsIgnoreCase("0")) {
                        helper.showSnackbar(rootView, ("Kit with warranty id '" + id + "'  is already added"));
                    }
                    // All good - Remove them from the left and add in the right list i.e. available to selected
                    else {
                        // The kits are removed from the available list first, and the removed
                        // items are what get added on the right, so a kit never appears in both
                        // lists.
                        selectedKits = availableKitsAdapter.removeSelectedItems();
                        selectedKitsAdapter.addItemsDeselected(selectedKits);
                    }
                }
                break;
        }
    }


    /**
     * Checks run in order: at least one selected kit, then a known location. Only when both pass
     * is the request built from the store id, kit ids, current time slot and coordinates.
     */
    public void submitPunch() {

        ArrayList<String> kitList = selectedKitsAdapter.getItemIds();

        if (kitList.size() == 0) {
            helper.showSnackbar(rootView, getResources().getString(R.string.sorr_you_must_select_atleast_one_kit));
            return;
        }

        // currentLocation is filled either by the last known fix in startLocationUpdates or by the
        // first fresh fix in onLocationChanged.
        if (currentLocation == null) {
            helper.showSnackbar(rootView, getResources().getString(R.string.sorr_your_current_location_is_not_found_please_update_location));
            return;
        }

        SalesPunchRequest request = new SalesPunchRequest(
                AppUtils.parseIntOrZero(storeDetail.getStore_id()),
                kitList,
                helper.getTimeSlot(),
                currentLocation.getLatitude(),
                currentLocation.getLongitude());

        sendPunchRequest(request);
    }


    /**
     * The flag is cleared and request id 2 is acknowledged in onResult, which also closes the
     * shared loading dialog once no other request is pending.
     */
    private void sendPunchRequest(SalesPunchRequest request) {

        // Show loading dialog and disable ui till we get any response from server
        punchInProgress = true;
        showLoadingDialog();
        requestStates.addRequest(new RequestState("SalesPunching", false, false, 2));

        distributorPresenter.punch(request);
    }


    @Override
    public void onDetach() {

        // All three presenters are released so no result can reach this fragment after it leaves
        // the activity.
        attached = false;
        distributorPresenter.dispose();
        priceRangeKitsPresenter.dispose();
        storePresenter.dispose();
        super.onDetach();
    }


    @Override
    public void onDestroy() {

        attached = false;
        distributorPresenter.dispose();
        priceRangeKitsPresenter.dispose();
        storePresenter.dispose();
        super.onDestroy();
    }


    /**
     * Shared by all three requests: if a loading dialog is still active it is reused, so
     * overlapping requests show one dialog, and it closes only when requestStates reports every
     * request acknowledged.
     */
    private void showLoadingDialog() {

        if (requestStates == null)
            requestStates = new RequestStateHolder();
        if (loadingDialog == null || !loadingDialog.isActive())
            loadingDialog = helper.showRigidLoading(getChildFragmentManager());
    }


    /**
     * Presenters are released before the login screen opens, so pending results are not delivered
     * to this screen.
     */
    public void onSessionExpired() {

        distributorPresenter.dispose();
        priceRangeKitsPresenter.dispose();
        storePresenter.dispose();
        helper.openLogin(getActivity(), true);
    }


    /**
     * Acknowledges request 2 before anything else. For example, if a kit load (id 3) is still
     * pending, isAcknowledged stays false and the loading dialog remains open. On success it
     * toasts the server message and closes the dialog. On failure, a 401 sends the user to login,
     * no connectivity shows a network message, and any other error shows the server message.
     */
    @Override
    public void onResult(boolean status, String msg, int errorCode, NetworkResponseWithoutData resp) {

        // Dismiss popup
        punchInProgress = false;
        requestStates.getRequestState(2).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();

        if (status) {
            requestStates.getRequestState(2).setSuccess(true);
            helper.showToast(getContext().getApplicationContext(), msg);
            dismiss();
            return;
        }

        if (errorCode == 401) {
            helper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            onSessionExpired();
        } else if (!helper.isNetworkAvailable(getContext().getApplicationContext())) {
            helper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            helper.showSnackbar(rootView, msg);
        }
    }


    public boolean isAttached() {
        return attached;
    }


    /**
     * Any exception raised during dismissal or by the listener is swallowed, so closing never
     * crashes the host; the listener is told index 6.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        try {
            attached = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(6);
            }
        } catch (Exception e) {

        }
    }

    /**
     * If showing throws, this returns -1 instead of a back-stack id and the dialog is simply not
     * shown.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {

        try {
            return super.show(transaction, tag);
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Failures to show are swallowed in the same way, leaving the dialog unshown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {

        try {
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 10003 is the request code passed in checkGpsPermission; other codes are left to the
        // superclass.
        if (requestCode == 10003) {
            if (grantResults.length > 0 && helper.allGranted(grantResults)) {
                checkGpsEnabled();
            } else {
                helper.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
            }
        }
    }


    /**
     * Devices without GPS hardware stop here, so currentLocation stays null and submitPunch
     * refuses to send.
     */
    private void checkGpsPermission() {

        if (!helper.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS))
            return;

        // TO get access to Android hardware fine location
        if (helper.requestPermissions(
                getActivity(), this, getChildFragmentManager(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                getResources().getString(R.string.gps_permission_explanation), 10003)) {

            checkGpsEnabled();
        }
    }


    private void checkGpsEnabled() {

        // If GPS is off, the user is offered the location settings. Once GPS turns on there,
        // gpsStateReceiver fires gpsListener, which restarts this chain and reaches
        // startLocationUpdates.
        if (!helper.isGpsEnabled(getContext().getApplicationContext())) {

            helper.showConfirmationDialog(
                    getChildFragmentManager(),
                    getResources().getString(R.string.your_gps_disabled), new CheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(boolean isOn) {

                            if (isOn) {
                                helper.openLocationSettings(getContext().getApplicationContext());
                            }
                        }
                    });
        } else {

            startLocationUpdates();
        }
    }


    /**
     * Request the location updates from the location manager. Once location is received, the listener
     * will fire the event <code>onLocationChanged()</code>
     */
    private void startLocationUpdates() {

        try {
            // GPS based location
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);

                // Low accuracy
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);

                // Low accuracy
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
        } catch (Exception ex) {
        }

        currentLocation = findLastKnownLocation();

        // Push the last known location, if any
        if (currentLocation != null) {
            // The seeded fix is also saved to session prefs, just as onLocationChanged saves fresh
            // ones.
            MyLocation location = new MyLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
            helper.setLocation(sessionPrefs, location);
        }

        AppUtils.logDebug("LAST_LocationMyStore", "" + currentLocation);
    }

    /**
     * Returns the newer last-known fix of the two providers, or null when permissions are missing
     * or neither provider has a fix.
     */
    private Location findLastKnownLocation() {

        final Location gpsLocation = ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;

        final Location networkLocation = ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;

        // Debug: last known locations of both providers
        AppUtils.logDebug("LOCATION", "GPS->" + gpsLocation + ", NET->" + networkLocation);

        // A missing fix counts as time 0. Example: GPS at 10000 and network at 8000 give diff
        // 2000, so GPS wins. A null GPS fix gives diff ≤ 0, so the network fix is returned, which
        // may itself be null. Equal times also favour network.
        long diff = (gpsLocation != null ? gpsLocation.getTime() : 0) - (networkLocation != null ? networkLocation.getTime() : 0);

        // The newer of the two locations wins
        if (0 < diff) {
            AppUtils.logDebug("GPS", "-->" + gpsLocation);
            return gpsLocation;
        }
        AppUtils.logDebug("GPS", "-->" + networkLocation);
        return networkLocation;
    }

    /**
     * Read by submitPunch; a null value blocks submission.
     */
    private Location currentLocation = null;

    /**
     * The first non-null fix replaces currentLocation and is stored in session prefs.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {
            currentLocation = location;
            // Updates stop for both providers after one fix, because the same listener is
            // registered for each; onStart registers them again on the next start.
            locationManager.removeUpdates(this);
            AppUtils.runGarbageCollection();

            MyLocation myLocation = new MyLocation(location.getLatitude(), location.getLongitude());
            helper.setLocation(sessionPrefs, myLocation);
        }
        AppUtils.logDebug("MyStoreNewLocation", location.getLatitude() + " & " + location.getLongitude());
    }


    @Override
    public void onProviderDisabled(String provider) {

    }


    @Override
    public void onProviderEnabled(String provider) {

    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Registers the GPS on/off receiver and requests updates from both providers on every start;
     * onStop undoes both, so each start is balanced by one stop.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onStart() {
        super.onStart();

        getContext().registerReceiver(gpsStateReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        try {
            // GPS based location
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);

                // Low accuracy
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);

                // Low accuracy
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            }
        } catch (Exception ex) {
        }
    }


    @Override
    public void onStop() {

        // Must mirror onStart: the receiver is registered there and unregistered here, and updates
        // are removed for both providers.
        locationManager.removeUpdates(this);
        getContext().unregisterReceiver(gpsStateReceiver);
        super.onStop();
    }


    /**
     * Runs only when both a distributor and a price range are selected. The distributor's value
     * becomes the store code, and the range bounds are cast to int, so the 5000–10000 range
     * requests kits with lowRange 5000 and highRange 10000.
     */
    public void loadKits() {

        StoreFullDataResponse store = (StoreFullDataResponse) distributor_option_spinner.getSelectedItem();
        RM_SalesPunchPriceRange range = (RM_SalesPunchPriceRange) price_range_option_spinner.getSelectedItem();

        if (store != null && range != null) {
            int storeCode = store.getValue(), lowRange = (int) range.getMinValue(), highRange = (int) range.getMaxValue();

            // While a kit load is pending, further selection changes are ignored, so the list that
            // comes back matches the selection at the time the request was sent.
            if (!kitsLoading) {
                kitsLoading = true;
                showLoadingDialog();
                // Id 3 is the key showKits uses to acknowledge this request.
                requestStates.addRequest(new RequestState("LoadingKits", false, false, 3));
                priceRangeKitsPresenter.loadKits(lowRange, highRange, storeCode);
            }
        }
    }

    /**
     * Set in loadKits and cleared in showKits.
     */
    private boolean kitsLoading = false;


    /**
     * On success, the available list is replaced with the returned kits; a null kit list leaves it
     * unchanged, and the selected list is never touched. Failures are handled with the same 401,
     * network and message branches as onResult.
     */
    @Override
    public void showKits(boolean status, String msg, int errorCode, ArrayList<KitItemForStorePriceRange> kits) {

        kitsLoading = false;
        requestStates.getRequestState(3).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();

        if (status) {
            requestStates.getRequestState(3).setSuccess(true);
            if (kits != null)
                availableKitsAdapter.setItems(kits);
        } else {

            if (errorCode == 401) {
                helper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                onSessionExpired();
            } else if (!helper.isNetworkAvailable(getContext().getApplicationContext())) {
                helper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                helper.showSnackbar(rootView, msg);
            }
        }
    }


    /**
     * These store callbacks are part of StoreView, but this screen only asks for the store list,
     * so they have no work to do.
     */
    @Override
    public void onCreateResult(boolean status, String msg, int errorCode) {

    }


    @Override
    public void onUpdateResult(boolean status, String msg, int errorCode) {

    }


    @Override
    public void onStoreDetailResult(boolean status, String msg, int errorCode, GetStoreDetailResponse data, int caller) {

    }


    /**
     * Acknowledges request 1, then on success replaces storeList and the distributor spinner
     * items. The spinner's resulting selection can trigger loadKits through onItemSelected.
     */
    @Override
    public void onStoreListResult(boolean status, String msg, int errorCode, ArrayList<StoreFullDataResponse> dataSet) {

        distributorLoading = false;
        requestStates.getRequestState(1).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();

        if (status) {
            requestStates.getRequestState(1).setSuccess(true);
            storeList = dataSet;
            ArrayList<SpinnerItem2> items = StoreFullDataResponse.getSpinnerInterfaces(storeList);
            distributorAdapter.setItems(items);
        } else {

            if (errorCode == 401) {
                helper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                onSessionExpired();
            } else if (!helper.isNetworkAvailable(getContext().getApplicationContext())) {
                helper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                helper.showSnackbar(rootView, msg);
            }
        }
    }


    /**
     * No search is ever started from this screen, so search results are ignored.
     */
    @Override
    public void onSearchResult(boolean status, String msg, int errorCode, ArrayList<StoreSearchResponse> dataSet) {

    }
}
