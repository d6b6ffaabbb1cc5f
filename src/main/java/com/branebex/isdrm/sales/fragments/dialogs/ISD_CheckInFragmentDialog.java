/*
 * Check-in screen with a two-step flow. A capture is compressed in onActivityResult and uploaded
 * straight away. Only after the upload returns a URL will submit send a CheckInSubmitRequest with
 * that URL and the map's current location. The upload and check-in presenters are injected in
 * onCreate and report back through the UploadView and CheckInView callbacks, and the map view
 * follows the fragment's own lifecycle calls. Request code 10001 ties the camera permission
 * request to the capture result, and 10003 ties the location permission request to loading the
 * map.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.custom_view.FixedMapView;
import com.branebex.isdrm.sales.flow.ConfirmListener;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Full-screen promoter check-in: a selfie from the front camera is compressed and uploaded, then
 * the check-in is submitted with the uploaded image's URL and the map's location.
 */
public class ISD_CheckInFragmentDialog extends DialogFragment implements View.OnClickListener, UploadContract.UploadView, CheckInContract.CheckInView {

    @Inject
    CommonHelper uiHelper;
    @Inject
    UploadContract.UploadPresenter imageUploadPresenter;
    @Inject
    CheckInContract.CheckInPresenter checkInPresenter;
    @Inject
    SessionPrefs sessionPrefs;

    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.submit_tv)
    AppCompatTextView submit_tv;
    @BindView(R.id.upload_images)
    AppCompatImageView upload_images;
    @BindView(R.id.uploaded_image)
    AppCompatImageView uploaded_image;
    @BindView(R.id.upload_tv)
    AppCompatTextView upload_tv;
    @BindView(R.id.loading_parent)
    RelativeLayout loading_parent;
    @BindView(R.id.storeLocationMap)
    FixedMapView fixedMapView;

    View rootView;
    private IndexListener listener;
    /**
     * Points to the file being captured, then to its compressed copy after onActivityResult; it is
     * set to null once an upload succeeds.
     */
    private File imageFile;
    /**
     * URL returned by the upload. submitCheckIn refuses to run while it is null, and each new
     * capture resets it.
     */
    private String uploadedImageUrl = null;
    /**
     * True from the moment a check-in request is sent until its callback arrives; tapping submit
     * in between only shows a wait message.
     */
    private boolean submitting = false;
    /**
     * Cleared on dismiss, detach and destroy; exposed through isShowing.
     */
    private boolean showing = true;
    /**
     * Created on the first submit. onCheckInSubmitted closes the loader only when the holder's
     * isAcknowledged reports true.
     */
    private RequestStateHolder requestStates = null;
    /**
     * Reused while it is still active, so repeated submits do not stack loading dialogs.
     */
    private RigidLoadingDialogFragment loadingDialog = null;

    /**
     * When the map view invokes this retry callback, it re-runs the permission check, which loads
     * the map if location access is already held.
     */
    ConfirmListener mapRetryListener = new ConfirmListener() {
        @Override
        public void onConfirmed() {
            checkGpsPermission();
        }
    };

    public static ISD_CheckInFragmentDialog newInstance() {
        return new ISD_CheckInFragmentDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain full-screen dialog with a white background; the view from onCreateView supplies
        // the visible content.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        imageUploadPresenter.attachView(this);
        checkInPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.isd_check_in_dialog, container, false);
        ButterKnife.bind(this, rootView);
        tittle_text.setText(getResources().getString(R.string.check_in));
        back_image.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        upload_images.setOnClickListener(this);
        upload_tv.setOnClickListener(this);
        // The retry callback is registered before the map is created. The permission check then
        // loads the map at once if location access is already granted.
        fixedMapView.setRequestCallback(mapRetryListener);
        fixedMapView.create(savedInstanceState, uiHelper, sessionPrefs);
        checkGpsPermission();
        return rootView;
    }

    /** Loads the map, and with it the device's location, once the location permission is granted. */
    private void checkGpsPermission() {
        // A true result is taken to mean the permission is already held. Otherwise the map is
        // loaded later from onRequestPermissionsResult under request code 10003.
        if (uiHelper.requestPermissions(getActivity(), this, getChildFragmentManager(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, getResources().getString(R.string.gps_permission_explanation), 10003)) {
            fixedMapView.loadMap();
        }
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
            case R.id.upload_images:
                captureImage();
                break;
            case R.id.upload_tv:
                uploadImage();
                break;
            case R.id.submit_tv:
                // Stops a second submission while the first is still in flight.
                if (submitting)
                    uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_wait));
                else
                    submitCheckIn();
                break;
        }
    }

    private void captureImage() {
        // Without a camera nothing is requested. With one, the camera opens at once only if both
        // permissions are already held; otherwise it opens from onRequestPermissionsResult. Either
        // way, the file the camera will write to is kept in imageFile for onActivityResult.
        if (uiHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_CAMERA)) {
            boolean granted = uiHelper.requestPermissions(getActivity(), this, getChildFragmentManager(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    getResources().getString(R.string.camera_permission_explanation), 10001);
            if (granted) {
                imageFile = uiHelper.openCamera(getActivity(), this, 10001, rootView, true);
            }
        } else {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_no_camera_feature));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            // The camera or map proceeds only when the result has at least one entry and all
            // entries are granted. An empty result, as when the request is interrupted, counts as
            // a denial.
            if (grantResults.length > 0 && uiHelper.allGranted(grantResults)) {
                imageFile = uiHelper.openCamera(getActivity(), this, 10001, rootView, true);
            } else {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_camera_permission_denied));
            }
        } else if (requestCode == 10003) {
            if (grantResults.length > 0 && uiHelper.allGranted(grantResults)) {
                fixedMapView.loadMap();
            } else {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.gps_permission_denied));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful 10001 capture with a pending file. A cancelled capture leaves
        // the earlier selfie and upload untouched.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && imageFile != null) {
            File original = imageFile;
            // The compressed result replaces imageFile and the uncompressed capture is then
            // deleted. The delete outcome is only logged, and any exception from it is swallowed.
            imageFile = uiHelper.compressImage(imageFile);
            try {
                if (original.exists()) {
                    AppUtils.logDebug("ISD_CheckInFragmentDialog", "DELETED:" + original.delete());
                }
            } catch (Exception e) {
                // nothing to do here
            }
            // The local file is shown in the capture button as a preview before the upload starts.
            uiHelper.loadImage(imageFile.getAbsolutePath(), upload_images, getContext().getApplicationContext());
            // A new selfie replaces any earlier upload.
            uploadedImageUrl = null;
            uploaded_image.setVisibility(View.GONE);
            uploadImage();
        }
    }

    public void uploadImage() {
        try {
            imageUploadPresenter.dispose();
            upload_tv.setVisibility(View.GONE);
            loading_parent.setVisibility(View.VISIBLE);
            // Building the part happens inside the try. If anything here throws, only the spinner
            // is hidden, nothing is sent and upload_tv stays hidden.
            MultipartBody.Part part = uiHelper.createImagePart(imageFile);
            imageUploadPresenter.uploadImageDetailed(part);
        } catch (Exception e) {
            loading_parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageUploaded(boolean success, String message, String url) {

    }

    @Override
    public void onImageUploadedDetail(boolean success, String message, UploadImage_ISD_RM_Response data) {
        // Either outcome hides the spinner. On success the returned URL is stored for
        // submitCheckIn and the uploaded marker is shown. On failure upload_tv returns for a
        // retry, and an offline device gets a network hint in place of the server message.
        loading_parent.setVisibility(View.GONE);
        if (success) {
            uploadedImageUrl = data.getUrl();
            uploaded_image.setVisibility(View.VISIBLE);
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.image_uploaded_successfully));
            // After a successful upload, upload_tv stays hidden and the file reference is dropped.
            imageFile = null;
        } else {
            upload_tv.setVisibility(View.VISIBLE);
            if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext()))
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            else
                uiHelper.showSnackbar(rootView, message);
        }
    }

    private void submitCheckIn() {
        // Requires the uploaded selfie URL first and the map location second; whichever is missing
        // first stops the submit with its own message.
        if (uploadedImageUrl == null) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_upload_selfie_image_first));
            return;
        }
        LatLng latLng = fixedMapView.getLatLong();
        if (latLng == null) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.store_location_not_found_please_referesh_map));
            return;
        }
        CheckInSubmitRequest request = new CheckInSubmitRequest();
        request.setISD(true);
        request.setImage(uploadedImageUrl);
        // Coordinates are taken from the map's location at the moment of the tap.
        request.setLatitude(latLng.latitude);
        request.setLongitude(latLng.longitude);
        // The flag and the loader are set before the request is sent, so the callback always finds
        // them in place.
        submitting = true;
        if (requestStates == null)
            requestStates = new RequestStateHolder();
        if (loadingDialog == null || !loadingDialog.isActive())
            loadingDialog = uiHelper.showRigidLoading(getChildFragmentManager());
        // Registered under id 1, the id onCheckInSubmitted looks up; both places must use the same
        // id.
        requestStates.addRequest(new RequestState("SubmittingCheckIn", false, false, 1));
        checkInPresenter.submitCheckIn(request);
    }

    @Override
    public void onCheckInSubmitted(boolean success, String message, int code, NetworkResponseWithoutData data) {
        // Clearing the flag first lets the user submit again after any failure.
        submitting = false;
        requestStates.getRequestState(1).setAcknowledged(true);
        // The loader is closed whatever the outcome, once the holder reports acknowledgement.
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();
        // Success shows the server message and closes the screen, which reports index 5 through
        // onDismiss. A 401 logs the user out. Otherwise an offline device gets a network hint and
        // any other failure shows the server message.
        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            uiHelper.showToast(getContext().getApplicationContext(), message);
            dismiss();
        } else if (code == 401) {
            uiHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            logout();
        } else if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext())) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            uiHelper.showSnackbar(rootView, message);
        }
    }

    @Override
    public void onCheckInListLoaded(boolean success, String message, int code, ArrayList<CheckInData> list) {

    }

    @Override
    public void onCheckInDetailLoaded(boolean success, String message, int code, CheckInData data) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int code, ArrayList<RM_VisitHistory.VisitHistoryItem> list) {

    }

    /**
     * Stops the map and both presenters before handing over to the login screen.
     */
    private void logout() {
        fixedMapView.destroy();
        imageUploadPresenter.dispose();
        checkInPresenter.dispose();
        uiHelper.openLogin(getActivity(), true);
    }

    @Override
    public void onDetach() {
        // Presenters are disposed both here and in onDestroy, and both paths mark the screen as no
        // longer showing.
        showing = false;
        imageUploadPresenter.dispose();
        checkInPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        showing = false;
        fixedMapView.destroy();
        imageUploadPresenter.dispose();
        checkInPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        fixedMapView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        fixedMapView.resume();
    }

    @Override
    public void onPause() {
        // The map is paused and stopped before the fragment's own super calls. Start and resume
        // run after theirs.
        fixedMapView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        fixedMapView.stop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        fixedMapView.lowMemory();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Reports index 5 to the listener, which reloads the home screen's check-in state.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any exception from dismissing or from the listener is swallowed; if super.onDismiss
        // throws, the listener is not told.
        try {
            showing = false;
            super.onDismiss(dialog);
            if (listener != null)
                listener.onIndexSelected(5);
        } catch (Exception ignore) {

        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Showing fails quietly. An exception, for example a commit after the state has been
        // saved, yields -1 in place of a commit id.
        try {
            return super.show(transaction, tag);
        } catch (Exception ignore) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The same quiet failure applies to the manager variant, which has no return value.
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {

        }
    }
}
