/*
 * Runs the first page of a store-creation flow, where the user picks a store type, says whether a
 * visiting card exists, optionally photographs and uploads it, and fills in name, state, city, pin
 * code, phone, address and email. On Save and Next, the values are validated in a fixed order and
 * written into the shared CreateStoreRequest from the supplier, and then the listener is told to
 * show page 1. State and city lists come from the location presenter, and choosing a state
 * triggers the city load. Each network call is registered in a RequestStateHolder under an id (1
 * states, 2 default image, 3 cities), while one blocking loading dialog stays up. Each callback
 * acknowledges its id and closes the dialog once the holder reports everything acknowledged.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.SpinnerAdapter;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.flow.CreateStoreRequestSupplier;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.location.LocationContract;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Acts as the view for three presenters, which are injected and attached in onCreate. It must be
 * built through newInstance, because onCreate reads the is_edit argument from the bundle. The
 * supplier and listener should be set before onCreateView, or populateForm finds nothing to
 * restore and Save and Next cannot move to the next page.
 */
public class RM_CreateStoreGeneralFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, UploadContract.UploadView, LocationContract.LocationView, SplashContract.SplashView {

    @Inject
    UploadContract.UploadPresenter uploadPresenter;
    @Inject
    CommonHelper appHelper;
    @Inject
    LocationContract.LocationPresenter locationPresenter;

    @BindView(R.id.no)
    AppCompatRadioButton no;
    @BindView(R.id.upload_images)
    AppCompatImageView upload_images;
    @BindView(R.id.city_spinner)
    AppCompatSpinner city_spinner;
    @BindView(R.id.city_spinner_image)
    AppCompatImageView city_spinner_image;
    @BindView(R.id.retailer)
    AppCompatRadioButton retailer;
    @BindView(R.id.address)
    AppCompatEditText address;
    @BindView(R.id.state_spinner)
    AppCompatSpinner state_spinner;
    @BindView(R.id.contact)
    AppCompatEditText contact;
    @BindView(R.id.loading_parent)
    RelativeLayout loading_parent;
    @BindView(R.id.upload_tv)
    AppCompatTextView upload_tv;
    @BindView(R.id.upload_visiting_card_ll)
    LinearLayout upload_visiting_card_ll;
    @BindView(R.id.state_spinner_image)
    AppCompatImageView state_spinner_image;
    @BindView(R.id.yes)
    AppCompatRadioButton yes;
    @BindView(R.id.visiting_card)
    RadioGroup visiting_card;
    @BindView(R.id.save_next)
    LinearLayout save_next;
    @BindView(R.id.distributor)
    AppCompatRadioButton distributor;
    @BindView(R.id.email)
    AppCompatEditText email;
    @BindView(R.id.no_visiting_card_parent_ll)
    LinearLayout no_visiting_card_parent_ll;
    @BindView(R.id.pin_code)
    AppCompatEditText pin_code;
    @BindView(R.id.uploaded_image)
    AppCompatImageView uploaded_image;
    @BindView(R.id.store_name)
    AppCompatEditText store_name;
    @BindView(R.id.store_category_rg)
    RadioGroup store_category_rg;

    /**
     * Receives onPageSelected(1) after validation, or after a default image upload succeeds; if it
     * is null, the page simply stays put.
     */
    private PageListener navigationListener;
    View rootView;
    /**
     * True when an existing store is being edited. In that case the visiting-card upload check and
     * the automatic default-image upload are both skipped.
     */
    private boolean isEdit = false;
    private boolean isValidationPending = true;
    /**
     * Owns the CreateStoreRequest shared across the flow's pages. This fragment reads it in
     * populateForm and writes it in validateForm and after a default upload.
     */
    private CreateStoreRequestSupplier storeRequestProvider;
    /**
     * True while the placeholder image, rather than a real visiting card, is the current upload.
     * It changes how upload results are handled and keeps validateForm from accepting that image
     * as a card.
     */
    boolean defaultImageUploading = false;
    /**
     * The local file for the next upload: either the camera target or the cached asset copy. It is
     * set to null after a successful upload, so a later retry has nothing to send.
     */
    private File imageFile;
    private boolean cameraImageTaken = false;
    private String imagePath = null;
    /**
     * The server URL and id of the last successful upload. An empty URL is the signal that nothing
     * has been uploaded yet.
     */
    private String uploadedImageUrl = null;
    private int uploadedImageId;
    private SpinnerAdapter stateAdapter, cityAdapter;
    /**
     * Tracks the in-flight requests that the loading dialog waits for. It is created lazily by
     * ensureRequestStateHolder.
     */
    private RequestStateHolder requestStates = null;
    private RigidLoadingDialogFragment loadingDialog = null;
    /**
     * Set after the first successful load of each list. The saved state or city name is therefore
     * reselected only once, so later reloads do not override the user's choice.
     */
    private boolean statesLoaded = false, citiesLoaded = false;

    private final String tag = "RM_CreateStoreGeneralFragment";

    @Inject
    SplashContract.SplashPresenter brandPresenter;

    public RM_CreateStoreGeneralFragment() {

    }

    /**
     * Stores the edit flag in the argument bundle so it survives fragment recreation. onCreate
     * reads it back under the same "is_edit" key.
     */
    public static RM_CreateStoreGeneralFragment newInstance(boolean isEdit) {

        RM_CreateStoreGeneralFragment f = new RM_CreateStoreGeneralFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_edit", isEdit);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the bundle from newInstance. This has to come before injection and attachment,
        // since the rest of the lifecycle relies on isEdit already being known.
        isEdit = getArguments().getBoolean("is_edit");
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        brandPresenter.attachView(this);
        locationPresenter.attachView(this);
        uploadPresenter.attachView(this);
    }

    public void setNavigationListener(PageListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setStoreRequestProvider(CreateStoreRequestSupplier storeRequestProvider) {

        this.storeRequestProvider = storeRequestProvider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding has to happen right after inflating. Every @BindView field used by the
        // listeners, setupSpinners and populateForm is null until ButterKnife fills it.
        rootView = inflater.inflate(R.layout.rm_create_store_general, container, false);
        ButterKnife.bind(this, rootView);

        save_next.setOnClickListener(this);
        state_spinner_image.setOnClickListener(this);
        city_spinner_image.setOnClickListener(this);
        upload_tv.setOnClickListener(this);
        upload_images.setOnClickListener(this);
        visiting_card.setOnCheckedChangeListener(this);
        store_category_rg.setOnCheckedChangeListener(this);
        // The adapters must exist before loadStates is called, because showStates writes the
        // received items into stateAdapter.
        setupSpinners();
        loadStates();

        // Restores values the user entered earlier in this flow, for example after returning from
        // page 1. The state and city spinners are not set here; they are reselected in the list
        // callbacks once their data has arrived.
        populateForm();
        return rootView;
    }

    /**
     * Copies the stored request back into the widgets. A field is skipped when it is empty or
     * equals CreateStoreRequest.DEFAULT_VALUE, so placeholders never appear as typed text.
     */
    private void populateForm() {
        if (storeRequestProvider != null && storeRequestProvider.getCreateStoreRequest() != null) {
            // The store-type and visiting-card radio buttons are restored only if the user
            // actually chose one, which onCheckedChanged records. Otherwise a default false would
            // wrongly check Retailer or No.
            if (storeRequestProvider.getCreateStoreRequest().isDistributorOrRetailerChoosen()) {
                if (storeRequestProvider.getCreateStoreRequest().isDistributor()) {
                    distributor.setChecked(true);
                } else if (storeRequestProvider.getCreateStoreRequest().isRetailer()) {
                    retailer.setChecked(true);
                }
            }

            if (storeRequestProvider.getCreateStoreRequest().isImageYesOrNoChoosen()) {
                if (storeRequestProvider.getCreateStoreRequest().isImage()) {
                    yes.setChecked(true);
                } else {
                    no.setChecked(true);
                }
            }

            // A previously uploaded card image is shown again only when the request says a card
            // exists. Its URL and id are copied into the fields so that validateForm accepts it
            // without a new upload.
            if (storeRequestProvider.getCreateStoreRequest().isImage() && !AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getImage()) && !storeRequestProvider.getCreateStoreRequest().getImage().equals(CreateStoreRequest.DEFAULT_VALUE)) {
                uploadedImageUrl = storeRequestProvider.getCreateStoreRequest().getImage();
                uploadedImageId = storeRequestProvider.getCreateStoreRequest().getImageId();
                appHelper.loadImage(uploadedImageUrl, upload_images, getContext().getApplicationContext(), false);
            }

            if (!AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getName()) && !storeRequestProvider.getCreateStoreRequest().getName().equals(CreateStoreRequest.DEFAULT_VALUE)) {
                store_name.setText(storeRequestProvider.getCreateStoreRequest().getName());
            }
            if (!AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getAddress()) && !storeRequestProvider.getCreateStoreRequest().getAddress().equals(CreateStoreRequest.DEFAULT_VALUE)) {
                address.setText(storeRequestProvider.getCreateStoreRequest().getAddress());
            }
            if (!AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getEmail()) && !storeRequestProvider.getCreateStoreRequest().getEmail().equals(CreateStoreRequest.DEFAULT_VALUE)) {
                email.setText(storeRequestProvider.getCreateStoreRequest().getEmail());
            }

            // Only the first phone entry is restored, matching validateForm, which always saves a
            // single-item list.
            if (storeRequestProvider.getCreateStoreRequest().getPhone_nos() != null && storeRequestProvider.getCreateStoreRequest().getPhone_nos().size() > 0 && !storeRequestProvider.getCreateStoreRequest().getPhone_nos().get(0).getPhone_number().equals(CreateStoreRequest.DEFAULT_VALUE)) {
                contact.setText(storeRequestProvider.getCreateStoreRequest().getPhone_nos().get(0).getPhone_number());
            }
            if (!AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getPincode()) && !storeRequestProvider.getCreateStoreRequest().getPincode().equals(CreateStoreRequest.DEFAULT_VALUE)) {
                pin_code.setText(storeRequestProvider.getCreateStoreRequest().getPincode());
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only records that a choice was made; the actual checked values are read from the buttons
        // in validateForm. Choosing Yes reveals the upload section, and choosing No hides it.
        switch (radioGroup.getId()) {
            case R.id.store_category_rg:
                if (storeRequestProvider != null && storeRequestProvider.getCreateStoreRequest() != null)
                    storeRequestProvider.getCreateStoreRequest().setDistributorOrRetailerChoosen(true);
                break;
            case R.id.visiting_card:
                if (storeRequestProvider != null && storeRequestProvider.getCreateStoreRequest() != null)
                    storeRequestProvider.getCreateStoreRequest().setImageYesOrNoChoosen(true);
                switch (checkedId) {
                    case R.id.yes:
                        upload_visiting_card_ll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.no:
                        upload_visiting_card_ll.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    private void setupSpinners() {
        // Both adapters get the application context, so they do not hold a reference to the
        // activity. This fragment is the item-selected listener for both spinners, but
        // onItemSelected only handles the state spinner.
        stateAdapter = new SpinnerAdapter(getContext().getApplicationContext(), state_spinner);
        state_spinner.setAdapter(stateAdapter);
        state_spinner.setOnItemSelectedListener(this);
        cityAdapter = new SpinnerAdapter(getContext().getApplicationContext(), city_spinner);
        city_spinner.setAdapter(cityAdapter);
        city_spinner.setOnItemSelectedListener(this);
    }

    /**
     * Checks store type first, then visiting-card choice, then the form fields, and shows one
     * snackbar for the first problem found. Moving to the next page either happens right away or
     * waits for the default image upload.
     */
    private void validateAndNext() {
        boolean isRetailerChecked = retailer.isChecked();
        boolean isDistributorChecked = distributor.isChecked();
        boolean isYesChecked = yes.isChecked(), isNoChecked = no.isChecked();

        if (!isRetailerChecked && !isDistributorChecked) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_store_type));
        } else if (!isYesChecked && !isNoChecked) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_visiting_card_available));
        } else if (validateForm()) {
            isValidationPending = false;
            // Without a visiting card a default image is uploaded before moving on
            if (!isEdit && isNoChecked && AppUtils.isEmpty(uploadedImageUrl)) {
                defaultImageUploading = true;
                requestStoragePermission();
            } else {
                if (navigationListener != null) {
                    navigationListener.onPageSelected(1);
                }
            }
        }

    }

    /**
     * Copies the bundled asset temp_upload_image.jpg into a cache file and uploads it under
     * request id 2. That id keeps the loading dialog open until onImageUploadedDetail acknowledges
     * it.
     */
    private void loadDefaultImage() {
        try {
            AssetManager manager = getContext().getAssets();
            AppUtils.logDebug("Files", "" + manager.getLocales());
            InputStream stream = manager.open("temp_upload_image.jpg");
            imageFile = appHelper.saveStreamToCache(getContext().getApplicationContext(), stream);
            if (imageFile != null) {
                ensureRequestStateHolder();
                requestStates.addRequest(new RequestState("UploadingDefaultImage", false, false, 2));
                uploadImage();
            }
        } catch (IOException e) {
        }
    }

    private void requestStoragePermission() {
        // When the helper returns true, the default image is loaded at once. Otherwise loading
        // waits for the 10004 case in onRequestPermissionsResult, which calls loadDefaultImage
        // after a grant.
        if (appHelper.requestPermissions(getActivity(), this, getChildFragmentManager(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, getResources().getString(R.string.camera_permission_explanation), 10004)) {
            loadDefaultImage();
        }
    }

    /**
     * Returns false at the first failing rule and shows its message. Only after every rule passes
     * does it write all values into the shared request, so a failed check leaves the request
     * unchanged.
     */
    private boolean validateForm() {

        boolean isRetailerChecked = retailer.isChecked();
        boolean isDistributorChecked = distributor.isChecked();
        boolean isYesChecked = yes.isChecked(), isNoChecked = no.isChecked();

        String storeName = store_name.getText().toString();
        String storeAddress = address.getText().toString();
        String storePhoneNumber = contact.getText().toString();
        String storeEmailAddress = email.getText().toString();

        ISD_State selectedState = ((ISD_State) state_spinner.getSelectedItem());
        ISD_City selectedCity = (ISD_City) city_spinner.getSelectedItem();
        String storePincode = pin_code.getText().toString();

        // A placeholder image does not count as a visiting card. For example, the user picks No,
        // the default image uploads, the user returns and switches to Yes: defaultImageUploading
        // is still true, so they are asked to upload a real card.
        if (!isEdit && isYesChecked && (AppUtils.isEmpty(uploadedImageUrl) || defaultImageUploading)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_upload_visiting_card));
            return false;
        } else if (AppUtils.isEmpty(storeName)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_store_name));
            return false;
        } else if (selectedState.getId() == SpinnerItem.SELECT_FILED) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_state));
            return false;
        } else if (selectedCity.getId() == SpinnerItem.SELECT_FILED) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_city));
            return false;
        } else if (AppUtils.isEmpty(storePincode)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_pin));
            return false;
        } else if (AppUtils.isEmpty(storePhoneNumber)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_contact));
            return false;
        } else if (storePhoneNumber.length() != 10) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_contact_in_correct_format));
            return false;
        } else if (AppUtils.isEmpty(storeAddress)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_address));
            return false;
        } else if (AppUtils.isEmpty(storeEmailAddress)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_email_address));
            return false;
        } else if (!appHelper.isValidEmail(storeEmailAddress)) {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.email_is_not_valid));
            return false;
        }

        if (storeRequestProvider != null) {
            storeRequestProvider.getCreateStoreRequest().setName(storeName);
            storeRequestProvider.getCreateStoreRequest().setState((selectedState.getName()));
            storeRequestProvider.getCreateStoreRequest().setCity(selectedCity.getName());
            storeRequestProvider.getCreateStoreRequest().setPincode(storePincode);
            storeRequestProvider.getCreateStoreRequest().setAddress(storeAddress);
            // The image URL is written only when an upload exists, so an earlier stored URL is not
            // cleared. The boolean setImage below records the Yes/No answer separately.
            if (!AppUtils.isEmpty(uploadedImageUrl)) {
                storeRequestProvider.getCreateStoreRequest().setImage(uploadedImageUrl);
                storeRequestProvider.getCreateStoreRequest().setImageId(uploadedImageId);
            }
            storeRequestProvider.getCreateStoreRequest().setRetailer(isRetailerChecked);
            storeRequestProvider.getCreateStoreRequest().setDistributor(isDistributorChecked);
            storeRequestProvider.getCreateStoreRequest().setImage(isYesChecked);
            CreateStoreRequest.PhoneNo no = new CreateStoreRequest.PhoneNo(storePhoneNumber);
            ArrayList<CreateStoreRequest.PhoneNo> arrayList = new ArrayList<>();
            arrayList.add(no);
            storeRequestProvider.getCreateStoreRequest().setPhone_nos(arrayList);
            storeRequestProvider.getCreateStoreRequest().setEmail(storeEmailAddress);
        }
        return true;
    }

    /**
     * Uses the same grant-or-wait pattern as the storage request. With permission already held,
     * the camera opens at once and the returned file becomes the capture target; otherwise the
     * 10001 permission callback opens it.
     */
    private void openCamera() {
        if (appHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_CAMERA)) {
            if (appHelper.requestPermissions(getActivity(), this, getChildFragmentManager(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getResources().getString(R.string.camera_permission_explanation), 10001)) {
                imageFile = appHelper.openCamera(getActivity(), this, 10001, rootView, false);
            }
        } else {
            appHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_no_camera_feature));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the camera request. The capture is compressed, the original file is
        // deleted, and the compressed copy is previewed and uploaded.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                if (imageFile != null) {
                    File oldFile = imageFile;
                    imageFile = appHelper.compressImage(imageFile);
                    if (oldFile != null) {
                        try {
                            if (oldFile.exists()) {
                                boolean isDeleted = oldFile.delete();
                                AppUtils.logDebug(tag, "DELETED:" + isDeleted + "--" + imageFile.getAbsolutePath());
                            }
                        } catch (Exception ex) {
                        }
                    }
                    imagePath = imageFile.getAbsolutePath();
                    appHelper.loadImage(imagePath, upload_images, getContext().getApplicationContext());
                    cameraImageTaken = true;
                    // The old upload is cleared and the flag reset, so this capture counts as the
                    // real visiting card. Until its upload succeeds, validateForm will ask for
                    // one.
                    uploadedImageUrl = null;
                    uploadedImageId = 0;
                    defaultImageUploading = false;
                    uploadImage();
                }
            }
        }
    }

    /**
     * Cancels any earlier upload through dispose before starting the new one. The retry text is
     * hidden and the progress view shown until onImageUploadedDetail runs.
     */
    public void uploadImage() {
        try {
            if (uploadPresenter != null)
                uploadPresenter.dispose();
            upload_tv.setVisibility(View.GONE);
            loading_parent.setVisibility(View.VISIBLE);
            MultipartBody.Part imagePart = appHelper.createImagePart(imageFile);
            uploadPresenter.uploadImageDetailed(imagePart);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onImageUploaded(boolean success, String msg, String imagePath) {

    }

    @Override
    public void onImageUploadedDetail(boolean success, String msg, UploadImage_ISD_RM_Response response) {
        loading_parent.setVisibility(View.GONE);
        if (!defaultImageUploading && !success)
            upload_tv.setVisibility(View.VISIBLE);
        if (success) {
            // A default upload is the final step of Save and Next for a new store. It acknowledges
            // request 2, saves the URL with the default-image flag, and moves to page 1.
            if (!isEdit && defaultImageUploading) {
                requestStates.getRequestState(2).setAcknowledged(true);
                requestStates.getRequestState(2).setAcknowledged(true);
                if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
                    loadingDialog.dismissLoading();

                uploadedImageUrl = response.getUrl();
                uploadedImageId = response.getId();
                if (storeRequestProvider != null && storeRequestProvider.getCreateStoreRequest() != null) {
                    storeRequestProvider.getCreateStoreRequest().setDefaultImage(true);
                    storeRequestProvider.getCreateStoreRequest().setImage(uploadedImageUrl);
                    storeRequestProvider.getCreateStoreRequest().setImageId(uploadedImageId);
                }
                imageFile = null;
                if (navigationListener != null) {
                    navigationListener.onPageSelected(1);
                }
            } else {
                uploadedImageUrl = response.getUrl();
                uploadedImageId = response.getId();
                uploaded_image.setVisibility(View.VISIBLE);
                appHelper.showSnackbar(rootView, getResources().getString(R.string.image_uploaded_successfully));
                imageFile = null;
            }
            AppUtils.runGarbageCollection();
        } else {
            // A failed default upload is still acknowledged, so the blocking dialog can close and
            // the user is not stuck behind it.
            if (defaultImageUploading && requestStates != null && requestStates.getRequestState(2) != null) {
                requestStates.getRequestState(2).setAcknowledged(true);
                if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
                    loadingDialog.dismissLoading();
            }
            // The offline message is used only for user uploads. Default-upload failures, and all
            // failures while online, show the server's message.
            if (!defaultImageUploading && !appHelper.isNetworkAvailable(getContext().getApplicationContext())) {
                appHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                appHelper.showSnackbar(rootView, msg);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 10001:
                // Both the camera and the storage permission must be granted. The true argument
                // passed here differs from the direct call in openCamera.
                if (grantResults.length > 0 && appHelper.allGranted(grantResults)) {
                    imageFile = appHelper.openCamera(getActivity(), this, 10001, rootView, true);
                } else {
                    appHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_camera_permission_denied));
                }
                break;
            case 10004:
                if (grantResults.length > 0 && appHelper.allGranted(grantResults)) {
                    loadDefaultImage();
                } else {
                    appHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_read_write_file_permission_denied));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.state_spinner_image:
                state_spinner.performClick();
                break;
            case R.id.city_spinner_image:
                city_spinner.performClick();
                break;
            case R.id.upload_tv:
                // Retry after a failed upload resends the same imageFile as a user image. The
                // previous URL is cleared first, so only a successful retry can satisfy
                // validateForm.
                defaultImageUploading = false;
                uploadedImageUrl = null;
                uploadedImageId = 0;
                uploadImage();
                break;
            case R.id.pin_spinner_image:
                pin_code.performClick();
                break;
            case R.id.save_next:
                validateAndNext();
                break;
            case R.id.upload_images:
                openCamera();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Only a state choice triggers work. Picking a real state loads its cities by id, and the
        // prompt entry is ignored.
        switch (adapterView.getId()) {
            case R.id.state_spinner:
                ISD_State selectedState = (ISD_State) state_spinner.getItemAtPosition(i);
                AppUtils.logDebug(tag, "STATE:" + selectedState);
                if (selectedState.getId() != SpinnerItem.SELECT_FILED) {
                    loadCities(selectedState.getId() + "");
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showBrands(boolean success, String msg, ArrayList<Brand> brands) {

    }

    /**
     * Callback for the generic state list. It uses the same request id 1 as the location-based
     * loader below, so either callback acknowledges the pending state load.
     */
    @Override
    public void showStates(boolean success, String msg, ArrayList<State> states) {
        requestStates.getRequestState(1).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismissLoading();

        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            stateAdapter.setItems(State.getStates(states));
        } else {
            if (!appHelper.isNetworkAvailable(getContext().getApplicationContext())) {
                appHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                String errorState = getResources().getString(R.string.sorry_cannot_load_state_data);
                appHelper.showSnackbar(rootView, errorState + ":" + msg);
            }
        }
    }

    @Override
    public void showCategories(boolean success, String msg, ArrayList<Category> categories) {

    }

    @Override
    public void showKitStatuses(boolean success, String msg, ArrayList<KitStatus> kitStatuses) {

    }

    @Override
    public void showKitItemStatuses(boolean success, String msg, ArrayList<KitItemStatus> kitItemStatuses) {

    }

    @Override

    public void showDeletedDetails(boolean success, String msg, ArrayList<DeletedDetails> deletedDetails) {

    }

    /**
     * Registers request id 1 and shows the loading dialog before asking the presenter. The
     * matching callback can then acknowledge it and close the dialog.
     */
    public void loadStates() {
        ensureRequestStateHolder();
        requestStates.addRequest(new RequestState("LoadingStates", false, false, 1));
        locationPresenter.loadStates();
    }

    @Override
    public void showStates(boolean success, String msg, int requestId, ArrayList<ISD_State> states) {
        // Acknowledging comes before the success check, so a failed load still lets the loading
        // dialog close.
        requestStates.getRequestState(1).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismissLoading();

        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            stateAdapter.setItems(ISD_State.getSpinnerItems(states));

            // On the first successful load only, the state saved in the request is selected by
            // name, if the adapter has it. That selection fires onItemSelected, which then loads
            // the matching cities.
            if(!statesLoaded && storeRequestProvider != null && storeRequestProvider.getCreateStoreRequest() != null && !AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getState())) {
                int index = stateAdapter.indexOfName(storeRequestProvider.getCreateStoreRequest().getState());
                if(index != -1) state_spinner.setSelection(index);
            }

            statesLoaded = true;
        } else {
            if (!appHelper.isNetworkAvailable(getContext().getApplicationContext())) {
                appHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                String errorState = getResources().getString(R.string.sorry_cannot_load_only_state_data);
                appHelper.showSnackbar(rootView, errorState + ":" + msg);
            }
        }
    }

    @Override
    public void showCities(boolean success, String msg, int requestId, ArrayList<ISD_City> cities) {
        // Mirrors the state callback for request id 3. The saved city is reselected only on the
        // first successful load, so a later state change leaves the user's new city choice alone.
        requestStates.getRequestState(3).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismissLoading();

        if (success) {
            requestStates.getRequestState(3).setSuccess(true);
            cityAdapter.setItems(ISD_City.getSpinnerItems(cities));

            if(!citiesLoaded && storeRequestProvider != null && storeRequestProvider.getCreateStoreRequest() != null && !AppUtils.isEmpty(storeRequestProvider.getCreateStoreRequest().getCity())) {
                int index = cityAdapter.indexOfName(storeRequestProvider.getCreateStoreRequest().getCity());
                if(index != -1) city_spinner.setSelection(index);
            }

            citiesLoaded = true;

        } else {
            if (!appHelper.isNetworkAvailable(getContext().getApplicationContext())) {
                appHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                String errorState = getResources().getString(R.string.sorry_cannot_load_only_city_data);
                appHelper.showSnackbar(rootView, errorState + ":" + msg);
            }
        }
    }

    /**
     * Registers request id 3 and shows the loading dialog before asking the presenter. Each state
     * selection registers the request again and repeats the city load.
     */
    private void loadCities(String id) {
        ensureRequestStateHolder();
        requestStates.addRequest(new RequestState("LoadingCities", false, false, 3));
        locationPresenter.loadCities(id);
    }

    /**
     * Creates the holder on first use and shows a new loading dialog only if none is active.
     * Requests started close together therefore share one dialog.
     */
    private void ensureRequestStateHolder() {
        if (requestStates == null) {
            requestStates = new RequestStateHolder();
        }

        if (loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = appHelper.showRigidLoading(getChildFragmentManager());
        }
    }

    @Override
    public void onDetach() {
        // The same two presenters are disposed again in onDestroy. The location presenter is not
        // disposed in either method.
        brandPresenter.dispose();
        uploadPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        brandPresenter.dispose();
        uploadPresenter.dispose();
        super.onDestroy();
    }
}
