/*
 * Wraps a Google MapView with a refresh button and a progress bar inflated from a layout, and
 * keeps one marker on the latest known position. The host must call create with the saved state,
 * helper and prefs, forward start, resume, pause, stop, lowMemory and destroy to the MapView, and
 * call loadMap so that onMapReady runs. When the map is ready it shows the newer last-known fix
 * from GPS or network, or else the position saved through the helper, and then subscribes to
 * location updates. Each update moves the marker and saves the position back through the helper. A
 * tap on refresh reaches the ConfirmListener once, and then not again until the map is loaded
 * again.
 */
package com.branebex.isdrm.sales.custom_view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.ConfirmListener;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

public class FixedMapView extends FrameLayout implements View.OnClickListener, OnMapReadyCallback {
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.refresh)
    AppCompatImageView refresh;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private LayoutInflater layoutInflater;

    private GoogleMap googleMap;

    /**
     * The single marker on the map. showLocation removes the previous marker before it adds a new
     * one.
     */
    private Marker marker;
    /**
     * Last position passed to showLocation. It is kept even while googleMap is null, and
     * getLatLong returns it.
     */
    private LatLng latLong;

    private ConfirmListener requestCallback;

    private SessionPrefs sessionPrefs;
    private CommonHelper helper;

    /**
     * Location updates left before the listener unregisters itself. onMapReady sets it to 5 only
     * when a last-known fix exists, and the listener stops itself only when the count reaches
     * exactly 0.
     */
    private int remainingUpdates;
    private LocationManager locationManager;

    /**
     * One listener instance is registered with both the GPS and the network providers in
     * onMapReady, so a single removeUpdates call, here or in destroy, stops updates from both.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            // Example: starting from 5, the fifth update of either provider brings the count to 0
            // and unregisters the listener from both providers.
            remainingUpdates -= 1;
            if (remainingUpdates == 0 && locationManager != null) {
                locationManager.removeUpdates(this);
            }
            AppUtils.runGarbageCollection();
            // helper and sessionPrefs are set only by create. Before that call the fix is shown on
            // the map but not saved.
            if (sessionPrefs != null && helper != null) {
                MyLocation myLocation = new MyLocation(location.getLatitude(), location.getLongitude());
                helper.setLocation(sessionPrefs, myLocation);
            }
            AppUtils.logDebug("NewLocation", location.getLatitude() + " & " + location.getLongitude());
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            AppUtils.logDebug("NewLocation", "onStatusChanged: " + provider + " : " + status + " : " + extras);
        }

        public void onProviderEnabled(String provider) {
            AppUtils.logDebug("NewLocation", "onProviderEnabled: " + provider);
        }

        public void onProviderDisabled(String provider) {
            AppUtils.logDebug("NewLocation", "onProviderDisabled: " + provider);
        }
    };

    public FixedMapView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FixedMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FixedMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FixedMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleRes);
        initView(context);
    }

    /**
     * Inflates map_layout with no parent, binds the three annotated fields to views inside it, and
     * adds it as the only child. Binding has to come first because refresh is used right after it.
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        FrameLayout contentView = (FrameLayout) layoutInflater.inflate(R.layout.map_layout, null);
        ButterKnife.bind(this, contentView);
        addView(contentView);
        refresh.setOnClickListener(this);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Runs after loadMap once the map is available. It clears refreshPending and swaps the
     * progress bar for the refresh button, so a new refresh tap is accepted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        refreshPending = false;
        refresh.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if (this.googleMap != null) {
            // A last-known device fix wins. The position saved through the helper is used only
            // when no such fix exists, and in that case remainingUpdates is not reset.
            Location lastLocation = getLastBestLocation();
            if (lastLocation != null) {
                showLocation(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                remainingUpdates = 5;
            } else if (helper != null && sessionPrefs != null) {
                MyLocation location = helper.getLocation(sessionPrefs);
                if (location != null) {
                    showLocation(new LatLng(location.getLat(), location.getLng()));
                }
            }
            AppUtils.logDebug("NewMapReady", "YES:" + this.googleMap);
        } else {
            AppUtils.logDebug("NewMapReady", "NO:" + this.googleMap);
        }
        // Any exception raised while registering for updates is caught and ignored, so the map
        // then shows only the initial position.
        try {
            if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext().getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Each provider is asked for updates with a 1000 ms minimum-time hint and a 0 m
                // minimum distance, so a fix arrives whenever the provider reports one.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            } else {
                // Permission to access the location is missing.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            }
        } catch (Exception ex) {
        }
        AppUtils.logDebug("NewMapReady", "BREAK:" + this.googleMap);
    }

    /**
     * Records latLng. If the map is ready, it also replaces the marker and moves the camera there
     * at zoom 18 without animation. Before onMapReady only latLong changes.
     */
    public void showLocation(LatLng latLng) {
        this.latLong = latLng;
        if (googleMap != null) {
            if (marker != null) {
                marker.remove();
            }
            marker = googleMap.addMarker(new MarkerOptions().position(latLng));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        }
    }

    /**
     * Set by a refresh tap and cleared only in onMapReady. While it is true, further taps are
     * ignored.
     */
    private boolean refreshPending = false;

    public void setRequestCallback(ConfirmListener requestCallback) {
        this.requestCallback = requestCallback;
    }

    /**
     * Hides the refresh button and notifies requestCallback. With no callback set, the tap does
     * nothing and the button stays visible.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refresh) {
            if (!refreshPending && requestCallback != null) {
                refreshPending = true;
                refresh.setVisibility(GONE);
                requestCallback.onConfirmed();
            }
        }
    }

    /**
     * Requests the GoogleMap asynchronously, with this view as the callback, so onMapReady is
     * called when the map is available.
     */
    public void loadMap() {
        mapView.getMapAsync(this);
    }

    /**
     * Stores the helper and prefs used to read and save positions, then forwards onCreate to the
     * MapView. Call this before the other lifecycle methods.
     */
    public void create(Bundle savedInstanceState, CommonHelper helper, SessionPrefs sessionPrefs) {
        this.helper = helper;
        this.sessionPrefs = sessionPrefs;
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Reads the last-known fix from GPS and from network when both location permissions are
     * granted, and returns the one with the later timestamp. A missing fix counts as time 0.
     * Example: GPS at 1000 and network at 900 gives 100 > 0, so GPS is returned. Equal times, or a
     * newer network fix, return the network fix. With neither fix the result is null.
     */
    private Location getLastBestLocation() {
        Location locationGPS = null;
        Location locationNet = null;
        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext().getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (ActivityCompat.checkSelfPermission(getContext().getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext().getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        AppUtils.logDebug("LOCATION", "GPS->" + locationGPS + ", NET->" + locationNet);
        long GPSLocationTime = 0;
        if (null != locationGPS) {
            GPSLocationTime = locationGPS.getTime();
        }
        long NetLocationTime = 0;
        if (null != locationNet) {
            NetLocationTime = locationNet.getTime();
        }
        if (0 < GPSLocationTime - NetLocationTime) {
            AppUtils.logDebug("GPS", "-->" + locationGPS);
            return locationGPS;
        } else {
            AppUtils.logDebug("GPS", "-->" + locationNet);
            return locationNet;
        }
    }

    /**
     * Unregisters the listener before the MapView is destroyed, so no update tries to draw on a
     * destroyed map.
     */
    public void destroy() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        mapView.onDestroy();
    }

    public void start() {
        mapView.onStart();
    }

    public void resume() {
        mapView.onResume();
    }

    public void pause() {
        mapView.onPause();
    }

    public void stop() {
        mapView.onStop();
    }

    public void lowMemory() {
        mapView.onLowMemory();
    }

    /**
     * Null until showLocation has been called at least once.
     */
    public LatLng getLatLong() {
        return latLong;
    }

    /**
     * Asks the parent not to intercept any touch, so a drag inside a scrolling container pans the
     * map instead of scrolling the container.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
