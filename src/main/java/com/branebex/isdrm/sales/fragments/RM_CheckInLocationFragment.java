/*
 * Shows the current location on a map during a check-in flow, then copies the map's coordinates
 * into the shared check-in request when the user taps the create button. Before the map loads, it
 * checks that the device has GPS, asks for fine-location permission under request code 10003, and
 * checks that GPS is switched on. If GPS is off, a confirmation dialog can open the location
 * settings, and onStart reloads the map once the user comes back with GPS on. The fragment
 * forwards each lifecycle step to FixedMapView and registers a provider-change receiver for the
 * started period. The host should set the store holder and the page listener before the user taps.
 */
package com.branebex.isdrm.sales.fragments;

import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.custom_view.FixedMapView;
import com.branebex.isdrm.sales.flow.CheckInRequestSupplier;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.ConfirmListener;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class RM_CheckInLocationFragment extends Fragment implements View.OnClickListener {

    private final String TAG = "RM_CheckInLocationFragment";

    View rootView;

    /**
     * Filled by the generated view binding in onCreateView; null before that call.
     */
    @BindView(R.id.storeLocationMap)
    FixedMapView fixedMapView;

    @BindView(R.id.create_store)
    AppCompatTextView create_store;

    private BranebexApplication app;
    /**
     * Both helpers are injected in onCreate, which runs before onCreateView hands them to the map.
     */
    @Inject
    CommonHelper permissionHelper;
    @Inject
    SessionPrefs locationHelper;

    /**
     * Built in onCreate, but registered only between onStart and onStop.
     */
    private LocationProviderReceiver gpsReceiver;
    private PageListener actionListener;

    /**
     * Set when the user agrees to open location settings, and cleared in onStart once GPS is on,
     * so the map reloads only once per trip to settings.
     */
    private boolean gpsSettingsOpened;

    private CheckInRequestSupplier storeHolder;

    /**
     * Read back from the "data" argument in onCreate.
     */
    private GetStoreDetailResponse storeDetail;

    /**
     * Stores data under the "data" key that onCreate reads, so the value travels with the
     * fragment's arguments.
     */
    public static RM_CheckInLocationFragment newInstance(

            GetStoreDetailResponse data
    ) {
        RM_CheckInLocationFragment fragment = new RM_CheckInLocationFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        storeDetail = (GetStoreDetailResponse) getArguments().getSerializable("data");
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
        // permissionCallback is a field initializer, so it already exists here, before onCreate's
        // body runs.
        gpsReceiver = new LocationProviderReceiver(permissionCallback);
    }

    public void setActionListener(PageListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setStoreHolder(CheckInRequestSupplier storeHolder) {
        this.storeHolder = storeHolder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the listener and map calls that follow, since they use the
        // bound fields. The callback is set before create, and the permission request runs last,
        // on the ready map.
        rootView = inflater.inflate(R.layout.rm_check_in_location_fragment, container, false);
        ButterKnife.bind(this, rootView);
        create_store.setOnClickListener(this);
        fixedMapView.setRequestCallback(mapRequestCallback);
        fixedMapView.create(savedInstanceState, permissionHelper, locationHelper);
        requestLocationPermission();
        return rootView;
    }

    ToggleListener permissionCallback = new ToggleListener() {
        @Override
        public void onToggled(boolean granted) {
            // Only a granted result restarts the permission and GPS check; a denial does nothing
            // here.
            if (granted) {
                requestLocationPermission();
            }
        }
    };

    ConfirmListener mapRequestCallback = new ConfirmListener() {
        @Override
        public void onConfirmed() {
            requestLocationPermission();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10003 matches the code passed in requestLocationPermission; results for other codes are
        // ignored. The length check covers an empty grantResults, which Android returns when the
        // request is cancelled.
        if (10003 == requestCode) {
            if (grantResults.length > 0 && permissionHelper.allGranted(grantResults)) {
                ensureGpsEnabled();
            } else {
                permissionHelper.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
            }
        }
    }

    private void requestLocationPermission() {
        // The && short-circuits, so on a device without GPS no permission is requested and nothing
        // further happens. The map is loaded straight away only when requestPermissions returns
        // true.
        if (permissionHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS) &&
                permissionHelper.requestPermissions(getActivity(),
                        RM_CheckInLocationFragment.this,
                        getChildFragmentManager(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        getResources().getString(R.string.gps_permission_explanation),
                        10003
                )) {
            ensureGpsEnabled();
        }
    }

    private void ensureGpsEnabled() {
        // Loads the map only when GPS is already on; otherwise it waits for the user's answer in
        // the dialog.
        if (!(permissionHelper.isGpsEnabled(getContext().getApplicationContext()))) {
            //show a dialog here
            permissionHelper.showConfirmationDialog(getChildFragmentManager(), getResources().getString(R.string.your_gps_disabled), new CheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean mChecked) {

                    // Only a checked answer opens location settings; the map then reloads on the
                    // provider change or when the fragment starts again.
                    if (mChecked) {
                        // The flag is set before opening settings, so that onStart can reload the
                        // map when the user returns.
                        gpsSettingsOpened = true;
                        permissionHelper.openLocationSettings(getContext().getApplicationContext());
                    }
                }
            });
        } else {
            updateMarker();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Releases the map when the fragment is destroyed, after the view-level pause and stop
        // calls.
        fixedMapView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and paired with the unregister in onStop; unregistering a
        // receiver that was never registered would throw.
        getContext().registerReceiver(gpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        fixedMapView.start();
        // Covers the return from location settings; an unchanged flag or GPS still off skips the
        // reload.
        if (gpsSettingsOpened && permissionHelper.isGpsEnabled(getContext().getApplicationContext())) {
            gpsSettingsOpened = false;
            updateMarker();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fixedMapView.resume();
    }

    @Override
    public void onPause() {
        // The map pauses and stops before the fragment's own super calls, the reverse of the order
        // used when starting.
        fixedMapView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        getContext().unregisterReceiver(gpsReceiver);
        fixedMapView.stop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fixedMapView.lowMemory();
    }

    private void updateMarker() {
        fixedMapView.loadMap();
        AppUtils.logDebug("MARKER_UPDATE:", "Updating_Marker");
    }

    private void saveStoreLocation() {
        // A null location shows a hint and saves nothing. Without a store holder the tap is
        // ignored. Without a listener the coordinates are stored but the page stays put; otherwise
        // the flow moves to page index 2.
        if (fixedMapView.getLatLong() == null) {
            permissionHelper.showSnackbar(rootView, getResources().getString(R.string.please_refresh_map_to_get_updated_location));
        } else if (storeHolder != null) {
            // getLatLong is called again for each coordinate, so latitude and longitude come from
            // separate reads of the map.
            storeHolder.getCheckInRequest().setLatitude(fixedMapView.getLatLong().latitude);
            storeHolder.getCheckInRequest().setLongitude(fixedMapView.getLatLong().longitude);
            if (actionListener != null) {
                actionListener.onPageSelected(2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_store) {
            saveStoreLocation();
        }
    }
}
