/*
 * Static helpers that turn user text into numbers without throwing, format floats and
 * required-field labels, log only in debug builds, and measure the distance between two
 * coordinates. The methods are mostly independent. logDensityBucket reports through logDebug, and
 * the parse helpers share isEmpty to map null or empty text straight to zero.
 */
package com.branebex.isdrm.sales.util;

import android.app.Activity;
import android.location.Location;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;

import com.branebex.isdrm.sales.BuildConfig;

public class AppUtils {

    private static String TAG = "Util";


    /**
     * Only null and the zero-length string count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String __string) {
        return (__string == null || "".equalsIgnoreCase(__string));
    }

    /**
     * Any text the float parser rejects, such as "abc", is caught and yields 0, so a real 0 cannot
     * be told apart from a failed parse.
     */
    public static float parseFloatOrZero(String text) {
        float parsedFloat = 0;
        try {
            parsedFloat = isEmpty(text) ? 0 : Float.valueOf(text);
        } catch (Exception e) {

        }

        return parsedFloat;
    }

    /**
     * Decimal text fails here: "12.5" throws inside Integer.valueOf and the method returns 0, as
     * do values beyond the int range.
     */
    public static int parseIntOrZero(String text) {
        int parsedInt = 0;
        try {
            parsedInt = isEmpty(text) ? 0 : Integer.valueOf(text);
        } catch (Exception e) {

        }

        return parsedInt;
    }

    public static long parseLongOrZero(String text) {
        long parsedLong = 0;
        try {
            parsedLong = isEmpty(text) ? 0 : Long.valueOf(text);
        } catch (Exception e) {

        }

        return parsedLong;
    }

    /**
     * The string is parsed as HTML together with the appended red asterisk, so markup inside str
     * is rendered rather than shown literally.
     */
    public static Spanned markRequired(String str) {
        Spanned spanned;

        spanned = Html.fromHtml(str + "<font color='red'> * </font>");

        return spanned;
    }

    /**
     * Builds a pattern such as "%.2f" from the count, so 3.14159 with 2 places gives "3.14", using
     * the decimal separator of the default locale.
     */
    public static String formatFloat(int decimalPlaces, float value) {
        String formatterString = "%." + decimalPlaces + "f";

        return String.format(formatterString, value);
    }

    public static double parseDoubleOrZero(String text) {
        double parsedDouble = 0;
        try {
            parsedDouble = isEmpty(text) ? 0 : Double.valueOf(text);
        } catch (Exception e) {

        }

        return parsedDouble;
    }

    /**
     * Messages are dropped entirely in release builds.
     */
    public final static void logDebug(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }

    /**
     * Only asks the runtime to collect; the free-memory figure is read and not used.
     */
    public static void runGarbageCollection() {
        try {
            System.gc();
            Runtime.getRuntime().gc();
            Runtime.getRuntime().freeMemory();
        } catch (Exception ex) {

        }
    }

    public static void logDensityBucket(Activity activity) {
        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int density = metrics.densityDpi;

            String densityBucket = "xxxhdpi";

            // Each bucket covers densities up to and including its constant. 320 dpi lands in
            // xhdpi, 400 dpi is labelled "xxdpi", and anything above the xxxhigh constant is
            // logged as the raw number, such as "700 dpi".
            if (density <= DisplayMetrics.DENSITY_LOW) {
                densityBucket = "ldpi";
            } else if (density <= DisplayMetrics.DENSITY_MEDIUM) {
                densityBucket = "mdpi";
            } else if (density <= DisplayMetrics.DENSITY_HIGH) {
                densityBucket = "hdpi";
            } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
                densityBucket = "xhdpi";
            } else if (density <= DisplayMetrics.DENSITY_XXHIGH) {
                densityBucket = "xxdpi";
            } else if (density <= DisplayMetrics.DENSITY_XXXHIGH) {
                densityBucket = "xxxhdpi";
            } else {
                densityBucket = "" + density + " dpi";
            }

            logDebug(TAG, "DPI ::: " + densityBucket);
        }
    }

    /**
     * Null or non-numeric input makes parseInt throw, which is reported as false.
     */
    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (Exception exe) {
            return false;
        }
    }

    /**
     * distanceTo returns metres as a float, so 1500 metres comes back as 1.5. The provider name is
     * left empty because only the coordinates are used.
     */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        Location loc1 = new Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lng1);
        Location loc2 = new Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lng2);
        float distanceInMeters = loc1.distanceTo(loc2);
        return distanceInMeters / 1000.0F;
    }
}
