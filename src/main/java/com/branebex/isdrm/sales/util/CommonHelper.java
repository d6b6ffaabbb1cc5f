/*
 * Bundles shared UI and device chores behind one instance that holds the application object:
 * dialogs and pickers, loading images into views, taking photos, runtime permissions, and
 * filtering or sorting lead lists. Camera capture runs createImageFile, hands a provider URI to
 * the camera app and returns the file. The caller can later pass that file to compressImage and
 * createImagePart. Permission handling chains hasPermissions and shouldShowPermissionRationale
 * inside requestPermissions, and allGranted checks the results that come back. The static
 * fileCounter is shared by every instance and advances with each photo file.
 */
package com.branebex.isdrm.sales.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Toast;

import com.branebex.isdrm.sales.BuildConfig;
import com.branebex.isdrm.sales.GlideApp;
import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.activities.RM_HomeActivity;
import com.branebex.isdrm.sales.adapters.AssureLeadsRcvAdapter;
import com.branebex.isdrm.sales.flow.BrandToggleListener;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.flow.RangeUpdateListener;
import com.branebex.isdrm.sales.flow.ResultListener;
import com.branebex.isdrm.sales.fragments.dialogs.ConfirmationDialog;
import com.branebex.isdrm.sales.fragments.dialogs.DatePickerFragment;
import com.branebex.isdrm.sales.fragments.dialogs.MessageDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.SV_SellAddNewBrandDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.TimePickerFragment;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;

import de.hdodenhof.circleimageview.CircleImageView;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonHelper {

    private final String TAG = "CommonTask";
    private BranebexApplication app;
    /**
     * The whole address must match. The local part allows letters, digits, dot, underscore or
     * hyphen. Then come lowercase letters, one or more dots, and lowercase letters again, so
     * uppercase or digits in the domain fail.
     */
    String EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * The application is used as the Compressor context and for toasts, so it must be non-null
     * before those calls.
     */
    public CommonHelper(BranebexApplication app) {
        this.app = app;
    }

    public void showSnackbar(View rootView, String message) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Calendar months are zero-based, hence the +1. Month and day are padded to two digits, so
     * MONTH 8 and day 5 give "-09-05" after the year, in the device time zone.
     */
    public String formatDate(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month = month + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        return "" + year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
    }

    public void loadImage(String imageUrl, AppCompatImageView imageIv, Context context, boolean isPS) {
        String url = imageUrl;

        // When isPS is set, the URL is built against the public host; otherwise store URLs are
        // rewritten per flavor. Either way the Glide call below loads the result into the view.
        if(isPS)
            url = "https://warranty-public.example:86/"+imageUrl;
        else {

            // Rewrite store media URLs to the host used by the current build flavor
            if(BuildConfig.FLAVOR.equals("prod") && !AppUtils.isEmpty(url)){
                // replace only rewrites the matching prefix; URLs that lack it pass through
                // unchanged, and empty URLs skip the rewrite.
                url = url.replace("http://dashboard.example/stores/media/stores", "https://s3.ap-south-1.amazonaws.com/media-cdn-bucket");
            } else if(BuildConfig.FLAVOR.equals("staging") && !AppUtils.isEmpty(url)){
                url = url.replace("http://203.0.113.10/media/stores", "http://203.0.113.20/media/stores");
            }

        }

        // The placeholder is shown while the image loads.
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.default_glide_image)
                .into(imageIv);



    }

    /**
     * Loads the URL as given, without the per-flavor rewrite of the overload above.
     */
    public void loadImage(String imageUrl, AppCompatImageView imageIv, Context context) {
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_glide_image)
                .into(imageIv);
    }

    public void loadImage(String imageUrl, CircleImageView imageIv, Context context) {
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_glide_image)
                .into(imageIv);
    }

    public void showDatePicker(FragmentManager supportFragmentManager, PriceRangeListener listener,
                               long startDate, long endDate) {

        DatePickerFragment newFragment = new DatePickerFragment();

        // The start and end bounds are handed to the picker before it is shown, and the chosen
        // value reaches the caller through listener.
        newFragment.setDateRange(startDate, endDate);
        newFragment.setListener(listener);
        newFragment.show(supportFragmentManager, "DatePickerFragment");
    }

    public void showTimePicker(FragmentManager supportFragmentManager, RangeUpdateListener listener) {
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.setListener(listener);
        newFragment.show(supportFragmentManager, "TimePickerFragment");
    }

    /**
     * Returns the dialog so the caller can dismiss it later. If showing throws, for example after
     * the host state is saved, null comes back, so callers must check for it.
     */
    public NormalLoadingDialogFragment showNormalLoading(FragmentManager supportFragmentManager) {
        NormalLoadingDialogFragment dialog = null;
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            dialog = NormalLoadingDialogFragment.newInstance();
            dialog.show(transaction, "NormalLoadingDialog");
        } catch (Exception e) {
            return null;
        }

        return dialog;
    }

    /**
     * Same contract as showNormalLoading, with the rigid dialog variant.
     */
    public RigidLoadingDialogFragment showRigidLoading(FragmentManager supportFragmentManager) {
        RigidLoadingDialogFragment dialog = null;
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            dialog = RigidLoadingDialogFragment.newInstance();
            dialog.show(transaction, "RigidLoadingDialog");
        } catch (Exception e) {
            return null;
        }

        return dialog;
    }

    /**
     * The user's answer arrives through onCheckedChanged; requestPermissions goes on with the
     * request only on true.
     */
    public MessageDialogFragment showMessageDialog(FragmentManager supportFragmentManager, String message,
                                                   CheckedChangeListener listener) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setMessage(message, listener);
        dialog.show(supportFragmentManager, "DatePickerFragment");
        return dialog;
    }

    public ConfirmationDialog showConfirmationDialog(FragmentManager supportFragmentManager, String message,
                                                     CheckedChangeListener listener) {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance();
        // In this overload the message fills the first setup slot and the other two are null.
        dialog.setup(message, null, null, listener);
        dialog.show(supportFragmentManager, "DatePickerFragment");
        return dialog;
    }

    public ConfirmationDialog showConfirmationDialog(FragmentManager supportFragmentManager, String title,
                                                     String message,
                                                     String positiveBtnTxt,
                                                     CheckedChangeListener listener) {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance();
        dialog.setup(title, message, positiveBtnTxt, listener);
        dialog.show(supportFragmentManager, "DatePickerFragment");
        return dialog;
    }

    public boolean hasSystemFeature(Context context, String feature) {
        if (context.getPackageManager().hasSystemFeature(feature)) {
            return true;
        } else {
            return false;
        }
    }

    public static int fileCounter = 20;

    /**
     * The counter gives each file a distinct prefix such as "I_20", and createTempFile always
     * creates a new file. If the app's external pictures directory is unavailable, the default
     * temporary directory is used.
     */
    private File createImageFile(Context context) throws IOException {
        // Create an image file name
        String imageFileName = "I_" + (fileCounter++);
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Scales the photo to fit within 400 by 400 pixels at JPEG quality 50 and writes the copy to
     * the shared pictures directory. An IOException leaves the result null, so callers must check
     * it before uploading.
     */
    public File compressImage(File __uploadFile) {

        File compressedImageFile = null;

        try {
            compressedImageFile = new Compressor(app.getApplicationContext())
                    .setMaxWidth(400)
                    .setMaxHeight(400)
                    .setQuality(50)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .compressToFile(__uploadFile);

            AppUtils.logDebug(TAG, (__uploadFile != null ? __uploadFile.getAbsolutePath() : "NO_IMAGE") + ": to :" + (compressedImageFile != null ? compressedImageFile.getAbsolutePath() : "NO_IMAGE_COMRESSED"));

        } catch (IOException e) {

        }
        return compressedImageFile;
    }

    /**
     * The returned file stays empty until the camera app writes into it through the provider URI,
     * so read it only after the capture result arrives. getUriForFile throws if no provider has
     * this authority. Such failures are swallowed, returning the already created file, or null if
     * creation failed.
     */
    public File openCamera(Activity activity, Fragment fragment, int requestCode,
                           View rootView, boolean setFrontCamera) {

        File photoFile = null;
        try {
            photoFile = createImageFile(activity.getApplicationContext());

            Uri fUri = FileProvider.getUriForFile(activity,
                    "com.branebex.isdrm.sales.android.fileprovider",
                    photoFile);

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fUri);

            // Front-facing extras are set only when requested and the device reports a front
            // camera; otherwise the back-facing values are sent.
            if (setFrontCamera && hasFrontCamera()) {
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                captureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                captureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            } else {
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                captureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", false);
            }

            // When a fragment is given, it launches the capture, so the result is delivered to
            // that fragment rather than to its activity.
            if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
                if (fragment != null) {
                    fragment.startActivityForResult(captureIntent, requestCode);
                } else {
                    activity.startActivityForResult(captureIntent, requestCode);
                }
            } else {
                showSnackbar(rootView, activity.getResources().getString(R.string.sorry_no_camera_app_found));
            }

        } catch (Exception e) {

        }

        return photoFile;
    }

    /**
     * Stops at the first front-facing camera; a device with no cameras returns false.
     */
    public boolean hasFrontCamera() {
        boolean frontExists = false;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        for (int i = 0, cameraCount = Camera.getNumberOfCameras(); i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                frontExists = true;
                break;
            }
        }
        return frontExists;
    }

    /**
     * Only the GPS provider is checked, so a device locating through the network alone reports
     * false.
     */
    public boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The new-task flag lets this start from a non-activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The part is sent under the form field "image" with the file's own name and a generic binary
     * content type.
     */
    public MultipartBody.Part createImagePart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("image", file.getName(), requestBody);
    }

    /**
     * Stops at the first missing permission; a null or empty array counts as all granted and
     * returns true.
     */
    public boolean hasPermissions(Activity activity, String[] permissions) {

        boolean hasAllPermission = true;

        for (int i = 0; permissions != null && i < permissions.length; i++) {
            hasAllPermission = (ContextCompat.checkSelfPermission(activity,
                    permissions[i]) == PackageManager.PERMISSION_GRANTED);

            if (!hasAllPermission) {
                break;
            }
        }

        return hasAllPermission;
    }

    /**
     * True as soon as any permission needs an explanation; null or empty input returns false.
     */
    public boolean shouldShowPermissionRationale(Activity activity, String[] permissions) {

        boolean shouldShow = false;

        for (int i = 0; permissions != null && i < permissions.length; i++) {
            shouldShow = (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissions[i]));

            if (shouldShow) {
                break;
            }
        }

        return shouldShow;
    }

    /**
     * Returns true only when every permission is already held. False means the rationale dialog is
     * showing or the system request was sent, and the outcome arrives with requestCode in the
     * fragment's or activity's permission-result callback. Declining the rationale dialog sends no
     * request at all.
     */
    public boolean requestPermissions(
            final Activity activity,
            final Fragment fragment,
            FragmentManager fragmentManager,
            final String[] permissions,
            String rationaleMessage,
            final int requestCode) {

        // show permission acquisition dialog
        if (!hasPermissions(activity, permissions)) {
            // check should show rationale
            if (shouldShowPermissionRationale(activity, permissions)) {
                // if show, show dialog
                showMessageDialog(fragmentManager, rationaleMessage, new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if (isChecked) {
                            if (fragment != null)
                                fragment.requestPermissions(permissions, requestCode);
                            else
                                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                        }
                    }
                });
            } else {
                // if not show, request permissions
                if (fragment != null)
                    fragment.requestPermissions(permissions, requestCode);
                else
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null or empty result array counts as not granted, which is what a cancelled request
     * delivers.
     */
    public boolean allGranted(int[] grantResults) {
        // For example, {GRANTED, DENIED} starts true, hits the denied entry at index 1 and returns
        // false.
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; grantResults != null && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    public void showAddBrandDialog(FragmentManager supportFragmentManager, BrandToggleListener listener) {
        SV_SellAddNewBrandDialogFragment newFragment = SV_SellAddNewBrandDialogFragment.newInstance();
        newFragment.setBrandListener(listener);
        newFragment.show(supportFragmentManager, "SV_SellAddNewBrandDialogFragment");
    }

    public void showDateRangeDialog(FragmentManager supportFragmentManager, ResultListener listener) {
        StartEndDateSelectorDialogFragment newFragment = StartEndDateSelectorDialogFragment.newInstance();
        newFragment.setDateListener(listener);
        newFragment.show(supportFragmentManager, "StartEndDateSelectorDialogFragment");
    }

    /**
     * Any active network counts, without checking that it is connected; an exception reports
     * false.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The match ignores case, and any other role gives -1. Codes 4 and 5 are the ones
     * getHomeActivity maps to a home screen.
     */
    public int getRoleCode(String __role) {
        int roleCode = -1;

        if (__role.equalsIgnoreCase("Promoter")) {
            roleCode = 4;
        } else if (__role.equalsIgnoreCase("Store listing executives")) {
            roleCode = 5;
        }

        return roleCode;
    }

    public void showToast(Context context, String __message) {
        // The toast is built on the application context held by this helper, not on the context
        // passed in.
        Toast.makeText(app.getApplicationContext(), __message, Toast.LENGTH_LONG).show();
    }

    public boolean isValidEmail(String email) {
        // matches requires the whole string to fit EMAIL_PATTERN, not just a part of it.
        return email.matches(this.EMAIL_PATTERN);
    }

    public void openLogin(Activity activity, boolean finishCurrent) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing the current activity keeps the back button from returning to it once login
        // opens.
        if (finishCurrent)
            activity.finish();
    }

    /**
     * Sorts the given list in place and returns that same list, ordered by the comparator built
     * from the spinner value.
     */
    public List<LeadListItemData> sortLeads(SpinnerItem selectedItem, List<LeadListItemData> leadList) {
        Collections.sort(leadList, new AssureLeadsRcvAdapter.LeadComparator(selectedItem.getValue()));
        return leadList;
    }

    /**
     * Bounds are inclusive and compared as text, which follows date order for zero-padded
     * year-month-day strings like those formatDate builds. Leads with no purchase date are always
     * kept.
     */
    public List<LeadListItemData> filterLeadsByDate(List<LeadListItemData> leadList, String startDate, String endDate) {

        List<LeadListItemData> leadsInRange = new ArrayList<>();

        for (int i = 0; i < leadList.size(); i++) {
            if (!AppUtils.isEmpty(leadList.get(i).getProduct_purchased_on())) {
                if (leadList.get(i).getProduct_purchased_on().compareTo(startDate) >= 0 && leadList.get(i).getProduct_purchased_on().compareTo(endDate) <= 0) {
                    leadsInRange.add(leadList.get(i));
                }
            } else {
                leadsInRange.add(leadList.get(i));
            }
        }
        return leadsInRange;
    }

    /**
     * Matching is a case-insensitive substring test, and leads missing a first or last name are
     * kept under the name filter. A null list gives an empty result, and a spinner value other
     * than the two handled ones keeps nothing.
     */
    public ArrayList<LeadListItemData> filterLeads(List<LeadListItemData> leadList, SpinnerItem selectedItem, String searchQuery) {
        ArrayList<LeadListItemData> filteredList = new ArrayList<>();

        boolean matchFound = false;

        for (int i = 0; leadList != null && i < leadList.size(); i++) {

            matchFound = false;

            switch (selectedItem.getValue()) {

                case SpinnerItem.CUSTOMER_NAME:
                    if (!AppUtils.isEmpty(leadList.get(i).getFirstname()) && !AppUtils.isEmpty(leadList.get(i).getLastname())) {
                        // First and last names are joined with one space, so a query spanning the
                        // end of one and the start of the other still matches.
                        if ((leadList.get(i).getFirstname() + " " + leadList.get(i).getLastname()).toLowerCase().contains(searchQuery.toLowerCase())) {
                            matchFound = true;
                        }
                    } else {
                        matchFound = true;
                    }

                    if (matchFound) {
                        filteredList.add(leadList.get(i));
                    }

                    break;

                case SpinnerItem.CONTACT:
                    if (!AppUtils.isEmpty(leadList.get(i).getMobile() + "")) {
                        if ((leadList.get(i).getMobile() + "").toLowerCase().contains(searchQuery.toLowerCase())) {
                            matchFound = true;
                        }
                    } else {
                        matchFound = true;
                    }

                    if (matchFound) {
                        filteredList.add(leadList.get(i));
                    }

                    break;

            }
        }

        return filteredList;
    }

    /**
     * Maps the role codes from getRoleCode to their home screens; any other code returns null,
     * which callers must handle.
     */
    public Class getHomeActivity(int loggedInUserType) {

        if (loggedInUserType == 4) { // promoter
            return ISD_HomeActivity.class;

        } else if (loggedInUserType == 5) { //Store listing executives
            return RM_HomeActivity.class;
        }

        return null;

    }

    /**
     * Months are one-based here, unlike Calendar.MONTH; values outside 1 to 12 give an empty
     * string.
     */
    public String getMonthName(int month) {

        String monthText = "";
        if (month == 1) {
            monthText = "Jan";

        } else if (month == 2) {
            monthText = "Feb";

        } else if (month == 3) {
            monthText = "Mar";

        } else if (month == 4) {
            monthText = "Apr";

        } else if (month == 5) {
            monthText = "May";

        } else if (month == 6) {
            monthText = "Jun";

        } else if (month == 7) {
            monthText = "Jul";

        } else if (month == 8) {
            monthText = "Aug";

        } else if (month == 9) {
            monthText = "Sep";

        } else if (month == 10) {
            monthText = "Oct";

        } else if (month == 11) {
            monthText = "Nov";

        } else if (month == 12) {
            monthText = "Dec";

        }

        return monthText;
    }

    /**
     * Always reports the first day of the month, so MONTH 0 of any year yields that year followed
     * by "-01-01".
     */
    public String formatMonthYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month = month + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        return "" + year + "-" + (month < 10 ? "0" + month : "" + month) + "-01";
    }

    /**
     * Picks a slot label from the current hour of day: hour 9 gives "2 PM", hour 15 gives "6 PM",
     * and hour 20 gives "9 PM".
     */
    public String getTimeSlot() {

        String timeSlot = null;

        int hr = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if(hr < 14) {
            timeSlot = "2 PM";
        } else if(hr < 18) {
            timeSlot = "6 PM";
        } else if(hr < 24) {
            timeSlot = "9 PM";
        }
        return timeSlot;
    }

    public void setLocation(SessionPrefs preferences, MyLocation myLocation) {
        // Null preferences or a null location leave the stored location untouched.
        if(preferences != null && myLocation != null) {
            preferences.setLastLocation(myLocation);
        }
    }

    /**
     * Returns null when no preferences are supplied; otherwise returns whatever the preferences
     * hold.
     */
    public MyLocation getLocation(SessionPrefs preferences) {
        if(preferences != null) {
            return preferences.getLastLocation();
        }

        return null;
    }

    /**
     * Copies the stream into a fixed file name in the app cache and returns that file; an
     * IOException returns null.
     */
    public File saveStreamToCache(Context context, InputStream in) {
        try {
            File file = new File(context.getCacheDir(), "temp_upload.jpeg");
            // An existing cache file is overwritten with the contents of the new stream.
            OutputStream out = new FileOutputStream(file);
            byte buf[] = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the copy. Each chunk of up to
            // 1024 bytes is written exactly as read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            // The input stream is closed on every successful path.
            in.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
