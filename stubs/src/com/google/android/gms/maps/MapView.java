// Stand-in for Google Play services' MapView (Play services and a map renderer can't run here):
// a plain frame that takes the lifecycle calls, hands a GoogleMap to getMapAsync's callback on the
// main thread once onCreate has run, and shows the camera target as text.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final TextView positionText;
    private GoogleMap googleMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        positionText = new TextView(context);
        positionText.setTextColor(Color.BLACK);
        positionText.setGravity(Gravity.CENTER);
        addView(positionText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        googleMap = new GoogleMap(this);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (googleMap == null) {
                    googleMap = new GoogleMap(MapView.this);
                }
                callback.onMapReady(googleMap);
            }
        });
    }

    /**
     * These lifecycle calls do nothing here, unlike Play services' MapView, which creates,
     * resumes, pauses and destroys its map through them.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    void showCamera(LatLng target, float zoom, int markerCount) {
        positionText.setText(target == null ? "" : (target.latitude + ", " + target.longitude
                + (markerCount > 0 ? "\n(marker)" : "")));
    }
}
