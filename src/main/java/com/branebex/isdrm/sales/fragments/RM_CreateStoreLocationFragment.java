/*
 * Drives the location step of a store-creation flow: it hosts a map view, makes sure the app holds
 * fine-location permission and that GPS is on before loading the map, and writes the chosen
 * coordinates into the shared create-store request. Control runs from onCreateView through
 * checkGpsPermission, then either straight to ensureGpsEnabled or through the permission-result
 * callback, and ends in refreshMarker, which loads the map. The GPS toggle listener and the map's
 * refresh request both re-enter checkGpsPermission. The host must supply the page listener and
 * request supplier through the setters before the button is pressed.
 */
package com.branebex.isdrm.sales.fragments;

import android.Manifest.permission;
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

import com.google.android.gms.maps.model.LatLng;
import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.custom_view.FixedMapView;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.ConfirmListener;
import com.branebex.isdrm.sales.flow.CreateStoreRequestSupplier;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.receivers.LocationProviderReceiver;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class RM_CreateStoreLocationFragment extends Fragment implements View.OnClickListener{
    @Inject
    CommonHelper locationPermissionHelper;

    @Inject
    SessionPrefs userSessionManager;

    @BindView(R.id.create_store)
    AppCompatTextView create_store;
    @BindView(R.id.storeLocationMap)
    FixedMapView fixedMapView;

    View rootView;

    private final String tag = "RM_CreateStoreLocationFragment";

    private BranebexApplication app;
    /**
     * Read from the arguments in onCreate; it only swaps the button label to the update text, and
     * the submit path stays the same.
     */
    private boolean isEdit = false;

    /**
     * Both are set by the host through setters; if either is null, submitLocation shows a
     * start-again message instead of saving.
     */
    private PageListener stepListener;
    private CreateStoreRequestSupplier storeRequestProvider;
    private LocationProviderReceiver providersReceiver;

    /**
     * Handed to the provider-change receiver; only a switch to on re-runs the permission and GPS
     * checks.
     */
    ToggleListener gpsListener = new ToggleListener() {
        @Override
        public void onToggled(boolean on) {
            if (on) {
                checkGpsPermission();
            }
        }
    };

    ConfirmListener refreshListener = new ConfirmListener() {
        @Override
        public void onConfirmed() {
            checkGpsPermission();
        }
    };

    public void setStepListener(PageListener stepListener) {
        this.stepListener = stepListener;
    }

    public void setStoreRequestProvider(CreateStoreRequestSupplier storeRequestProvider) {
        this.storeRequestProvider = storeRequestProvider;
    }

    public static RM_CreateStoreLocationFragment newInstance(boolean isEdit) {
        RM_CreateStoreLocationFragment storeLocationFragment = new RM_CreateStoreLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edit", isEdit);
        storeLocationFragment.setArguments(bundle);
        return storeLocationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments were set as newInstance does; a fragment built with the bare
        // constructor has null arguments and fails here.
        isEdit = getArguments().getBoolean("is_edit");
        app = (BranebexApplication) getActivity().getApplication();
        // Injection must happen here, before onCreateView hands the injected helper and session
        // prefs to the map view.
        app.getComponent().inject(this);
        providersReceiver = new LocationProviderReceiver(gpsListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_create_store_location, container, false);
        ButterKnife.bind(this, rootView);
        if(isEdit){
            create_store.setText(getResources().getString(R.string.update_store));
        }
        create_store.setOnClickListener(this);
        fixedMapView.setRequestCallback(refreshListener);
        fixedMapView.create(savedInstanceState, locationPermissionHelper, userSessionManager);
        checkGpsPermission();
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10003 must match the request code passed in checkGpsPermission; results for any other
        // code are ignored.
        if (requestCode == 10003) {
            // An empty result array counts as denied.
            if(grantResults.length > 0 && locationPermissionHelper.allGranted(grantResults)){
                ensureGpsEnabled();
            }else{
                locationPermissionHelper.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
            }
        }
    }

    private void checkGpsPermission(){
        if(locationPermissionHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_LOCATION_GPS)){
            // When the helper returns true, GPS is checked at once. Otherwise the outcome comes
            // back through onRequestPermissionsResult with code 10003. On a device without the GPS
            // feature nothing happens, and the map is not loaded from here.
            if(locationPermissionHelper.requestPermissions(getActivity(), this, getChildFragmentManager(), new String[]{permission.ACCESS_FINE_LOCATION}, getResources().getString(R.string.gps_permission_explanation), 10003)){
                ensureGpsEnabled();
            }
        }
    }

    private void ensureGpsEnabled(){
        // When GPS is off the map is not loaded here; the user is offered the location settings,
        // and a later call through gpsListener or the map's refresh request retries.
        if(!locationPermissionHelper.isGpsEnabled(getContext().getApplicationContext())){
            locationPermissionHelper.showConfirmationDialog(getChildFragmentManager(), getResources().getString(R.string.your_gps_disabled), new CheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isDone) {
                    if (isDone) {
                        locationPermissionHelper.openLocationSettings(getContext().getApplicationContext()); // open location setting
                    }
                }
            });
        }else{
            refreshMarker();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        fixedMapView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop so the pair stays balanced; unregistering a
        // receiver that is not registered throws.
        getContext().registerReceiver(providersReceiver,
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        fixedMapView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        fixedMapView.resume();
    }

    @Override
    public void onPause() {
        fixedMapView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        getContext().unregisterReceiver(providersReceiver);
        fixedMapView.stop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fixedMapView.lowMemory();
    }

    private void refreshMarker(){
        fixedMapView.loadMap();
        AppUtils.logDebug("MARKER_UPDATE:" ,"Updating_Marker");
    }

    private void submitLocation() {
        // A null position means the map has no location yet, so the user is asked to refresh
        // instead of an empty location being saved.
        LatLng latLng = fixedMapView.getLatLong();
        if (latLng == null){
            locationPermissionHelper.showSnackbar(rootView, getContext().getResources().getString(R.string.please_refresh_map_to_get_updated_location));
        } else if (storeRequestProvider != null && stepListener != null) {
            // Coordinates are narrowed from double to float, which keeps about seven significant
            // digits, then passed to AppUtils.formatFloat with 5 and turned into strings by
            // concatenating with an empty string.
            CreateStoreRequest.Location nLoc = new CreateStoreRequest.Location(
                    ""+ AppUtils.formatFloat(5, (float) latLng.latitude),
                    ""+AppUtils.formatFloat(5, (float)latLng.longitude));
            storeRequestProvider.getCreateStoreRequest().setLocation(nLoc);
            // Moves the flow on by asking the listener for page index 2.
            stepListener.onPageSelected(2);
        } else locationPermissionHelper.showSnackbar(rootView, getContext().getResources().getString(R.string.this_opertaion_cant_be_done_please_start_again));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.create_store) {
            submitLocation();
        }
    }
}
