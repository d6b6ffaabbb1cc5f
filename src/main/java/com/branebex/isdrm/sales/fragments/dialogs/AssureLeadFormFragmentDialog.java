/*
 * Shows a full-screen form that collects a lead: name, contact, address, state, city, product
 * category, model, purchase date, a yes/no interest choice, and a camera photo. On creation it
 * injects three presenters and registers itself as the view of each. onCreateView binds the views,
 * wires the click handlers and starts the state and category loads. Those loads, and later the
 * submit, register keyed entries in one shared RequestStateHolder behind one blocking loading
 * dialog. A captured photo is compressed and uploaded at once, and its returned URL must exist
 * before submitLead validates the fields and sends a LeadSubmitRequest.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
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
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.leads.LeadContract;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Acts as its own click, spinner-selection and date-picker listener, and as the view for the
 * upload, lead and location presenters, so every result comes back through the overridden
 * callbacks below.
 */
public class AssureLeadFormFragmentDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, UploadContract.UploadView, PriceRangeListener, LeadContract.LeadView, SplashContract.SplashView {
    @BindView(R.id.back_image)
    AppCompatImageView back_image;

    @BindView(R.id.interested_home_assure)
    RadioGroup interested_home_assure;
    @BindView(R.id.invoice_yes)
    AppCompatRadioButton invoice_yes;
    /**
     * Injected in onCreate along with the three presenters, so none of these fields can be used
     * before that call.
     */
    @Inject
    CommonHelper uiHelper;
    /**
     * Loads states and categories; the results arrive in showStates and showCategories.
     */
    @Inject
    SplashContract.SplashPresenter locationDataPresenter;
    @BindView(R.id.date_chooser_image)
    AppCompatImageView date_chooser_image;
    @BindView(R.id.purchase_date_root_ll)
    LinearLayout purchase_date_root_ll;

    @BindView(R.id.contact)
    AppCompatEditText contact;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.invoice_no)
    AppCompatRadioButton invoice_no;
    @BindView(R.id.last_name)
    AppCompatEditText last_name;

    @BindView(R.id.city_spinner)
    AppCompatSpinner city_spinner;
    @BindView(R.id.first_name)
    AppCompatEditText first_name;
    @BindView(R.id.product_category_spinner_image)
    AppCompatImageView product_category_spinner_image;
    @BindView(R.id.email_et)
    AppCompatEditText email_et;
    @BindView(R.id.upload_tv)
    AppCompatTextView upload_tv;
    @BindView(R.id.address)
    AppCompatEditText address;
    @BindView(R.id.uploaded_image)
    AppCompatImageView uploaded_image;
    /**
     * Sends the finished lead; the result arrives in onSubmitResult.
     */
    @Inject
    LeadContract.LeadPresenter leadSubmitPresenter;
    @BindView(R.id.city_spinner_image)
    AppCompatImageView city_spinner_image;
    @BindView(R.id.purchasedate)
    AppCompatEditText purchase_date;
    @BindView(R.id.upload_images)
    AppCompatImageView upload_images;
    @BindView(R.id.loading_parent)
    RelativeLayout loading_parent;
    @BindView(R.id.state_spinner)
    AppCompatSpinner state_spinner;

    @BindView(R.id.model_name)
    AppCompatEditText model_name;
    @BindView(R.id.product_category_spinner)
    AppCompatSpinner product_category_spinner;

    @BindView(R.id.submit_tv)
    AppCompatTextView submit_tv;
    @BindView(R.id.state_spinner_image)
    AppCompatImageView state_spinner_image;
    /**
     * The inflated layout, also used as the anchor for every snackbar.
     */
    View rootView;
    /**
     * Uploads the selfie image; the result arrives in onImageUploadedDetail.
     */
    @Inject
    UploadContract.UploadPresenter imageUploadPresenter;
    private SpinnerAdapter stateAdapter;
    private SpinnerAdapter cityAdapter;
    private SpinnerAdapter categoryAdapter;
    /**
     * Told index 3 when the dialog is dismissed; may be null.
     */
    private IndexListener dismissListener;


    /**
     * Takes no arguments; the form starts empty on every show.
     */
    public static AssureLeadFormFragmentDialog newInstance() {
        AssureLeadFormFragmentDialog fragment = new AssureLeadFormFragmentDialog();

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog gets an empty placeholder root; DialogFragment later replaces it with the
        // view returned by onCreateView.
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // The window background and a match-parent layout are set after setContentView, which
        // makes the dialog cover the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        imageUploadPresenter.attachView(this);
        locationDataPresenter.attachView(this);
        // The lead presenter is registered through setView, not attachView.
        leadSubmitPresenter.setView(this);

    }

    /**
     * Set this before the dialog is dismissed; onDismiss reads it then.
     */
    public void setDismissListener(IndexListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_assure_lead_form_dialog, container, false);
        // Binding has to come first, because every view field used below stays null until it runs.
        ButterKnife.bind(this, rootView);
        back_image.setOnClickListener(this);
        upload_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        upload_images.setOnClickListener(this);
        tittle_text.setText(getResources().getString(R.string.home_assure_lead_form));
        state_spinner_image.setOnClickListener(this);
        city_spinner_image.setOnClickListener(this);
        product_category_spinner_image.setOnClickListener(this);
        date_chooser_image.setOnClickListener(this);
        // Removing the key listener stops typing in the date field, so a date can only be entered
        // through the picker.
        purchase_date.setKeyListener(null);
        purchase_date.setOnClickListener(this);
        // The adapters must exist before the loads start, because showStates and showCategories
        // write into them.
        setupSpinners();
        loadStates();
        loadCategories();

        return rootView;
    }

    /**
     * Created lazily by prepareLoading; keys 1, 2 and 3 are added by loadStates, loadCategories
     * and submitRequest, and each callback acknowledges its own key.
     */
    private RequestStateHolder requestStates = null;
    private RigidLoadingDialogFragment loadingDialog = null;

    /**
     * Calls prepareLoading before addRequest because the holder may not exist yet.
     */
    public void loadStates() {
        prepareLoading();
        requestStates.addRequest(new RequestState("Load States", false, false, 1));
        locationDataPresenter.loadStates();
    }

    /**
     * Reuses the loading dialog while it is still active, so overlapping requests share one
     * dialog. For example, onCreateView calls loadStates and then loadCategories: the second call
     * finds the dialog active and only adds key 2.
     */
    private void prepareLoading() {
        if (requestStates == null)
            requestStates = new RequestStateHolder();
        if (loadingDialog == null || !loadingDialog.isActive())
            loadingDialog = uiHelper.showRigidLoading(getChildFragmentManager());

    }

    /**
     * All three spinners share this object as selection listener, but onItemSelected acts only on
     * the state spinner.
     */
    private void setupSpinners() {
        stateAdapter = new SpinnerAdapter(getContext().getApplicationContext(), state_spinner);
        state_spinner.setAdapter(stateAdapter);
        state_spinner.setOnItemSelectedListener(this);
        cityAdapter = new SpinnerAdapter(getContext().getApplicationContext(), city_spinner);
        city_spinner.setAdapter(cityAdapter);
        city_spinner.setOnItemSelectedListener(this);
        categoryAdapter = new SpinnerAdapter(getContext().getApplicationContext(), product_category_spinner);
        product_category_spinner.setAdapter(categoryAdapter);
        product_category_spinner.setOnItemSelectedListener(this);
    }

    /**
     * Replaces the city list with the chosen state's cities and selects position 0, so a city from
     * the previously chosen state cannot stay selected.
     */
    private void loadCities(State state) {
        cityAdapter.setItems(City.getCities(state.getCities()));
        city_spinner.setSelection(0);
    }

    //Callback method when State is chosen
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Filtering by parent id is needed because the same listener is on all three spinners; the
        // city and category choices are only read at submit time.
        if (parent.getId() == R.id.state_spinner) {
            State state = (State) state_spinner.getItemAtPosition(position);
            loadCities(state);
            AppUtils.logDebug("AssureLeadFormFragmentDialog", "STATE:" + state);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onClick(View v) {
        // The arrow images forward to the spinners with performClick, and both the date field and
        // its icon open the same picker.
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
            case R.id.upload_tv:
                uploadImage();
                break;
            case R.id.submit_tv:
                // While a submit is pending the button only shows a wait message; onSubmitResult
                // clears the flag.
                if (submitting)
                    uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_wait));
                else
                    submitLead();
                break;
            case R.id.upload_images:
                captureImage();
                break;
            case R.id.state_spinner_image:
                state_spinner.performClick();
                break;
            case R.id.city_spinner_image:
                city_spinner.performClick();
                break;
            case R.id.product_category_spinner_image:
                product_category_spinner.performClick();
                break;
            case R.id.purchasedate:
                openDatePicker();
                break;
            case R.id.date_chooser_image:
                openDatePicker();
                break;
        }

    }

    @Override
    public void onPriceRangeSet(String date, int year, int month, int day) {
        // Compares the chosen date string with today's date formatted by the same helper, as
        // strings, and rejects any choice that sorts after it.
        if (date.compareTo(uiHelper.formatDate(System.currentTimeMillis())) > 0)
            uiHelper.showToast(getContext().getApplicationContext(), "Sorry you can't select date in future.");
        else
            purchase_date.setText(date);
    }

    private void openDatePicker() {
        // Passing this makes the chosen date come back through onPriceRangeSet.
        uiHelper.showDatePicker(getChildFragmentManager(), this, 0L, 0L);
    }


    /**
     * Runs the checks in a fixed order and shows only the first failure. For example, an empty
     * last name together with no chosen state reports only the last-name message.
     */
    public void submitLead() {
        String first = first_name.getText().toString();
        String last = last_name.getText().toString();
        String contactNumber = contact.getText().toString();
        String addr = address.getText().toString();
        State state = (State) state_spinner.getSelectedItem();
        City city = (City) city_spinner.getSelectedItem();
        Category category = (Category) product_category_spinner.getSelectedItem();
        String model = model_name.getText().toString();
        String date = purchase_date.getText().toString();
        String email = email_et.getText().toString();
        boolean homeAssureYes = invoice_yes.isChecked() ? true : false;
        boolean homeAssureNo = invoice_no.isChecked() ? true : false;

        // id 1222222222 means nothing was selected in that spinner
        if (AppUtils.isEmpty(first)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_first_name));
        } else if (AppUtils.isEmpty(last)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_last_name));
        } else if (AppUtils.isEmpty(contactNumber)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_contact));
        } else if (contactNumber.length() != 10) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_contact_in_correct_format));
        } else if (AppUtils.isEmpty(addr)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_address));
        } else if (state.getId() == SpinnerItem.SELECT_FILED) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_state));
        } else if (city.getId() == SpinnerItem.SELECT_FILED) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_city));
        } else if (category.getCatid() == SpinnerItem.SELECT_FILED) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_category));
        } else if (AppUtils.isEmpty(model)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_model_name));
        } else if (AppUtils.isEmpty(date)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_choose_purchase_date));
        } else if (!homeAssureYes && !homeAssureNo) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_one_choice_interseted_in_home_assure));
        } else if (uploadedImageUrl == null) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_upload_selfie_image_first));
        } else {
            // The yes/no choice is sent as 1 or 0; the city, state and category are sent by name
            // rather than by id.
            int invoice = homeAssureYes ? 1 : 0;
            LeadSubmitRequest request = new LeadSubmitRequest(first, last, city.getName(), state.getName(), addr, category.getName(), model, date, AppUtils.parseLongOrZero(contactNumber), email, uploadedImageUrl, invoice);
            submitRequest(request);
        }

    }

    private boolean submitting = false;

    /**
     * Sets the busy flag and registers key 3 before calling the presenter, so onSubmitResult
     * always finds its entry.
     */
    private void submitRequest(LeadSubmitRequest request) {
        submitting = true;
        prepareLoading();
        requestStates.addRequest(new RequestState("Submitting Lead", false, false, 3));
        leadSubmitPresenter.submitLead(request);
    }

    /**
     * Set after a capture; this file never reads it.
     */
    private boolean imageCaptured = false;
    private String imagePath = null;
    /**
     * The server URL of the uploaded photo; it is null until onImageUploadedDetail succeeds.
     */
    private String uploadedImageUrl = null;
    /**
     * Holds the camera output, then its compressed copy; it is cleared after a successful upload.
     */
    private File imageFile;

    /**
     * If the permissions are already held, the camera opens now; otherwise
     * onRequestPermissionsResult opens it under the same request code 10001. onActivityResult then
     * matches that code too.
     */
    private void captureImage() {
        if (uiHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_CAMERA)) {
            boolean hasPermission = uiHelper.requestPermissions(getActivity(), this, getChildFragmentManager(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, getResources().getString(R.string.camera_permission_explanation), 10001);
            if (hasPermission) {
                imageFile = uiHelper.openCamera(getActivity(), this, 10001, rootView, false);
            }
        } else {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_no_camera_feature));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            // Android passes an empty grantResults when the request is interrupted, which counts
            // as a denial here.
            if (grantResults.length > 0 && uiHelper.allGranted(grantResults)) {
                imageFile = uiHelper.openCamera(getActivity(), this, 10001, rootView, false);
            } else {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_camera_permission_denied));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null imageFile means no capture is pending, so that result is ignored.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && imageFile != null) {
            // Keeps the uncompressed original so it can be deleted once the compressed copy
            // replaces it.
            File extra = imageFile;
            imageFile = uiHelper.compressImage(imageFile);
            if (extra != null) {
                try {
                    if (extra.exists()) {
                        boolean deleted = extra.delete();
                        AppUtils.logDebug("AssureLeadFormFragmentDialog", "DELETED:" + deleted + "--" + imageFile.getAbsolutePath());
                    }
                } catch (Exception e) {

                }
            }
            imagePath = imageFile.getAbsolutePath();
            uiHelper.loadImage(imagePath, upload_images, getContext().getApplicationContext());
            imageCaptured = true;
            // Dropping the old URL forces the new photo to be uploaded before submitLead will
            // accept the form.
            uploadedImageUrl = null;
            upload_tv.setVisibility(View.VISIBLE);

            // The upload starts automatically; uploadImage hides the retry link again and shows
            // the progress view.
            uploadImage();
        }
    }

    /**
     * Disposes the presenter's pending work first, so only the newest upload reports back. Any
     * exception from building the part restores the retry link and shows the exception text.
     */
    public void uploadImage() {
        try {
            if (imageUploadPresenter != null) {
                imageUploadPresenter.dispose();
            }
            upload_tv.setVisibility(View.GONE);

            loading_parent.setVisibility(View.VISIBLE);
            MultipartBody.Part part = uiHelper.createImagePart(imageFile);
            imageUploadPresenter.uploadImageDetailed(part);
        } catch (Exception e) {
            loading_parent.setVisibility(View.GONE);
            upload_tv.setVisibility(View.VISIBLE);
            uiHelper.showSnackbar(rootView, e.toString());
        }

    }

    /**
     * Registers key 2 so showCategories can acknowledge it.
     */
    private void loadCategories() {
        prepareLoading();
        requestStates.addRequest(new RequestState("Category", false, false, 2));
        locationDataPresenter.loadCategories();
    }

    /**
     * Acknowledges key 1 and closes the shared loading dialog only when the holder reports that
     * every request is acknowledged. If categories are still loading, the dialog stays open. A
     * null or empty list leaves the state adapter as it was.
     */
    @Override
    public void showStates(boolean success, String errorMsg, ArrayList<State> data) {
        requestStates.getRequestState(1).setAcknowledged(true);
        if (requestStates.isAcknowledged() && loadingDialog != null && loadingDialog.isActive())
            loadingDialog.dismiss();
        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            if (data != null && data.size() > 0)
                stateAdapter.setItems(State.getStates(data));
        } else {
            if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext()))
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            else
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_cannot_load_state_data) + ":" + errorMsg);

        }
    }


    /**
     * The splash view also delivers kit, deleted-detail and lead-list results; this form does not
     * request them, so their callbacks are empty.
     */
    @Override
    public void showKitStatuses(boolean success, String errorMsg, ArrayList<KitStatus> data) {

    }

    @Override
    public void showKitItemStatuses(boolean success, String errorMsg, ArrayList<KitItemStatus> data) {

    }

    @Override
    public void showDeletedDetails(boolean success, String errorMsg, ArrayList<DeletedDetails> data) {

    }

    @Override
    public void onLeadListResult(boolean success, String errorMsg, int code, ArrayList<LeadListItemData> data) {

    }

    @Override
    public void showCategories(boolean success, String errorMsg, ArrayList<Category> categories) {
        // Acknowledges key 2. Unlike showStates, it does not check isActive before dismissing the
        // dialog.
        requestStates.getRequestState(2).setAcknowledged(true);
        if (requestStates.isAcknowledged() && loadingDialog != null)
            loadingDialog.dismiss();
        if (success) {
            requestStates.getRequestState(2).setSuccess(true);
            categoryAdapter.setItems(Category.getAllSpinnerItems(categories));
        } else {
            if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext()))
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            else
                uiHelper.showSnackbar(rootView, errorMsg);
        }
    }

    @Override
    public void showBrands(boolean success, String errorMsg, ArrayList<Brand> data) {

    }

    /**
     * This form calls uploadImageDetailed, whose result arrives in onImageUploadedDetail instead.
     */
    @Override
    public void onImageUploaded(boolean success, String errorMsg, String url) {

    }


    /**
     * Success stores the URL that submitLead requires, shows the uploaded marker and drops the
     * file reference. Failure shows the retry link again and reports either a network message or
     * the server's error.
     */
    @Override
    public void onImageUploadedDetail(boolean success, String errorMsg, UploadImage_ISD_RM_Response data) {
        loading_parent.setVisibility(View.GONE);
        if(!success){

            upload_tv.setVisibility(View.VISIBLE);
        }
        if (success) {
            uploadedImageUrl = data.getUrl();
            uploaded_image.setVisibility(View.VISIBLE);
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.image_uploaded_successfully));
            imageFile = null;
            AppUtils.runGarbageCollection();
        } else {
            if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext()))
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            else
                uiHelper.showSnackbar(rootView, errorMsg);
        }

    }

    /**
     * Both onDetach and onDestroy dispose all three presenters, so no callback reaches this
     * fragment after it leaves.
     */
    @Override
    public void onDetach() {
        active = false;
        imageUploadPresenter.dispose();
        locationDataPresenter.dispose();
        leadSubmitPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        active = false;
        imageUploadPresenter.dispose();
        locationDataPresenter.dispose();
        leadSubmitPresenter.dispose();
        super.onDestroy();
    }

    /**
     * Disposes the presenters before opening the login screen, so pending results cannot reach
     * this form.
     */
    public void logout() {
        imageUploadPresenter.dispose();
        locationDataPresenter.dispose();
        leadSubmitPresenter.dispose();
        uiHelper.openLogin(getActivity(), true);
    }

    @Override
    public void onSubmitResult(boolean success, String errorMsg, int code, NetworkResponseWithoutData data) {
        // The busy flag is cleared before the outcome is checked, so a failed submit can be
        // retried.
        submitting = false;
        requestStates.getRequestState(3).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();
        if (success) {
            requestStates.getRequestState(3).setSuccess(true);
            // On success, errorMsg carries the server's message, which is shown as a toast before
            // the dialog closes.
            uiHelper.showToast(getContext().getApplicationContext(), errorMsg);
            dismiss();
        } else {
            // Code 401 ends the session: a toast is shown, then logout runs.
            if (code == 401) {
                uiHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext()))
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            else
                uiHelper.showSnackbar(rootView, errorMsg);
        }
    }

    /**
     * Cleared on detach, destroy and dismiss, and exposed through isActive.
     */
    private boolean active = true;

    public boolean isActive() {
        return active;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            active = false;
            super.onDismiss(dialog);
            // After dismissal the listener, if one was set, is told index 3.
            if (dismissListener != null)
                dismissListener.onIndexSelected(3);
        } catch (Exception e) {

        }
    }

    /**
     * If showing throws, the exception is dropped and -1 is returned in place of a transaction id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {

        }
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {

        }
    }

}
