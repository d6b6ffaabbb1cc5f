/*
 * Reports GPS on/off changes to a ToggleListener. When the system broadcasts that location
 * providers changed, it asks LocationManager whether the GPS provider is enabled and passes that
 * flag on.
 */
package com.branebex.isdrm.sales.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.branebex.isdrm.sales.flow.ToggleListener;
import com.branebex.isdrm.sales.util.AppUtils;

public class LocationProviderReceiver extends BroadcastReceiver {

    private ToggleListener gpsListener;

    public LocationProviderReceiver(ToggleListener listener) {
        this.gpsListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.logDebug("LOcationProviderChnage", "" + intent);
        // matches treats the string as a regular expression that must cover the whole action;
        // other broadcasts are ignored.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            // With a null listener the receiver only logs the intent.
            if (gpsListener != null) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean is_gps_enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (is_gps_enable) {
                    gpsListener.onToggled(true);
                } else {
                    gpsListener.onToggled(false);
                }
            }
        }
    }
}
