/*
 * A full-screen dialog that guides the user through a two-tab store form, general details then
 * location, and sends one CreateStoreRequest to the injected store presenter. onCreate builds the
 * request and, in edit mode, fills it from a store detail passed in the arguments. Each tab
 * fragment reads and writes that same request through getCreateStoreRequest and reports its step
 * through onPageSelected. Step 1 opens the location tab, and step 2 sends an update in edit mode
 * or a create otherwise, with an inProgress guard and a loading dialog. The presenter's result
 * callbacks close the loading dialog and either dismiss on success or show the failure, where a
 * 401 sends the user to login.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.flow.CreateStoreRequestSupplier;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.fragments.RM_CreateStoreGeneralFragment;
import com.branebex.isdrm.sales.fragments.RM_CreateStoreLocationFragment;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class RM_CreateStoreFragmentDialog extends DialogFragment implements
        View.OnClickListener,
        CreateStoreRequestSupplier,
        PageListener,
        StoreContract.StoreView {

    /**
     * Injected in onCreate and attached to this view there; onDetach, onDestroy and logoutUser
     * each call dispose on it.
     */
    @Inject
    StoreContract.StorePresenter storePresenter;
    @Inject
    CommonHelper appHelper;

    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.general)
    AppCompatTextView general;
    @BindView(R.id.location)
    AppCompatTextView location;

    /**
     * Holds whichever tab fragment currently fills content_holder; it is set in onCreateView
     * before the first showTab call.
     */
    private FragmentManager childFragmentManager;
    View rootView;

    private BranebexApplication app;

    /**
     * Starts at 0, which matches no tab, so the first showTab(1) always commits a transaction.
     */
    private int currentTab = 0;

    //request data holders
    private CreateStoreRequest request;

    //request states
    private RequestStateHolder requestStates = null;
    /**
     * Reused while it reports active; showLoading opens a new one only when this is null or no
     * longer active.
     */
    private RigidLoadingDialogFragment loadingDialog = null;
    /**
     * Cleared on detach, destroy and dismiss, and read by callers through isActive.
     */
    private boolean active = true;
    /**
     * Set by createStore or updateStore and cleared by either result callback, so a second submit
     * made while one is pending is dropped.
     */
    boolean inProgress = false;
    private IndexListener dismissListener;
    private boolean isEdit;
    private GetStoreDetailResponse storeDetail;

    /**
     * The store detail goes into the arguments only when isEdit is true, so in create mode there
     * is no "store" key, and onCreate never reads it because it checks is_edit first.
     */
    public static RM_CreateStoreFragmentDialog newInstance(boolean isEdit, GetStoreDetailResponse storeDetail){
        RM_CreateStoreFragmentDialog createDirectPoFragment = new RM_CreateStoreFragmentDialog();
        Bundle bundle=new Bundle();
        bundle.putBoolean("is_edit",isEdit);
        if(isEdit)
            bundle.putSerializable("store",storeDetail);
        createDirectPoFragment.setArguments(bundle);
        return createDirectPoFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Plain untitled Dialog with a white full-screen window, no dimming behind it and a custom
        // enter and exit animation; the real content comes from onCreateView.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity's application must be a BranebexApplication, and inject must run
        // before attachView because storePresenter is null until then.
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
        storePresenter.attachView(this);

        // A new request is built on every onCreate, and the tab fragments edit this one instance,
        // so the form data lives here rather than in the fragments.
        request = new CreateStoreRequest();

        // Relies on the arguments bundle set in newInstance.
        Bundle b=getArguments();
        isEdit=b.getBoolean("is_edit");

        // Edit mode copies the stored name, state, city, pincode, address, phones and email into
        // the request before any tab reads it.
        if(isEdit){
            storeDetail=(GetStoreDetailResponse) b.getSerializable("store");
            request.setEdit(isEdit);
            request.setName(storeDetail.getName());
            request.setState(storeDetail.getState());
            request.setCity(storeDetail.getCity());
            request.setPincode(storeDetail.getPincode());
            request.setAddress(storeDetail.getAddress());
            request.setAddress(storeDetail.getAddress());
            request.setPhone_nos(storeDetail.getPhone_nos());
            request.setEmail(storeDetail.getEmail());
            AppUtils.logDebug("StoreDetail",""+storeDetail.toString());
            // Payment fields are copied only when the store detail and the request both have a
            // payment_details object.
            if(storeDetail.payment_details!=null && request.payment_details!=null){
                // Both branches copy the cheque scan id, which is stored in string form through
                // concatenation, along with its URL, and they mark the image choice as made. They
                // differ only in the flag: setImage(false) when the URL contains "temp_upload" and
                // setImage(true) otherwise.
                if(!AppUtils.isEmpty(storeDetail.payment_details.cheque_scan_url) && storeDetail.payment_details.cheque_scan_url.contains("temp_upload")){
                    request.payment_details.cheque_scan=""+storeDetail.payment_details.cheque_scan;
                    request.setImage(storeDetail.payment_details.cheque_scan_url);
                    request.setImageId(storeDetail.payment_details.cheque_scan);
                    request.setImageYesOrNoChoosen(true);
                    request.setImage(false);
                }
                else {
                    request.payment_details.cheque_scan=""+storeDetail.payment_details.cheque_scan;
                    request.setImage(storeDetail.payment_details.cheque_scan_url);
                    request.setImageId(storeDetail.payment_details.cheque_scan);
                    request.setImage(true);
                    request.setImageYesOrNoChoosen(true);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_create_store_dialog, container, false);
        // Outside taps do not close the form, and the key listener returns false, so every key,
        // including back, keeps its default handling.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // Must run before the bound views below are used, because they stay null until bind
        // assigns them.
        ButterKnife.bind(this, rootView);

        childFragmentManager = getChildFragmentManager();
        if(isEdit)
            tittle_text.setText(getResources().getString(R.string.edit_store));
        else
            tittle_text.setText(getResources().getString(R.string.create_store));

        //click listeners

        back_image.setOnClickListener(this);
        // Only the general tab opens freely; onClick gates the location tab.
        general.setOnClickListener(this);
        location.setOnClickListener(this);

        //set default tab to be selected
        showTab(1);
        // The general tab is already shown and highlighted here, because showTab(1) ran just
        // above.
        return rootView;
    }

    /**
     * The listener is told when the dialog is dismissed or destroyed.
     */
    public void setDismissListener(IndexListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The location tab opens only from the general tab once isAllGeneralDataDone is true. For
        // example, with currentTab 2, tapping location again shows the snackbar because currentTab
        // is not 1.
        switch (view.getId()) {
            case R.id.back_image:
                dismiss();
                break;
            case R.id.general:
                showTab(1);
                break;
            case R.id.location:
                if(currentTab == 1 && request != null && request.isAllGeneralDataDone()){
                    showTab(2);
                }else{
                    appHelper.showSnackbar(rootView, getResources().getString(R.string.please_click_on_save_save_next_to_save_data));
                }
                break;
        }
    }

    /**
     * A new fragment is created and swapped in only when the tab changes, while the highlight is
     * refreshed every time. Fragments are rebuilt on each switch, so the data they show comes from
     * request.
     */
    private void showTab(int tabIndex){
        if(this.currentTab != tabIndex){
            this.currentTab = tabIndex;
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            switch (tabIndex){
                case 1:
                    // The general fragment reports through the navigation listener and the
                    // location fragment through the step listener; both arrive at onPageSelected.
                    RM_CreateStoreGeneralFragment generalFragment =RM_CreateStoreGeneralFragment.newInstance(isEdit);
                    generalFragment.setNavigationListener(this);
                    generalFragment.setStoreRequestProvider(this);

                    ft.replace(R.id.content_holder, generalFragment);
                    break;
                case 2:
                    RM_CreateStoreLocationFragment locationFragment = RM_CreateStoreLocationFragment.newInstance(isEdit);
                    locationFragment.setStepListener(this);
                    locationFragment.setStoreRequestProvider(this);

                    ft.replace(R.id.content_holder, locationFragment);
                    break;
            }
            ft.commit();
        }
        updateTabs(tabIndex);
    }

    /**
     * Returns the live request, not a copy, so changes made by the tab fragments are what
     * createStore and updateStore send.
     */
    @Override
    public CreateStoreRequest getCreateStoreRequest() {
        return request;
    }

    /**
     * Both tabs are reset to the deselected style first, so exactly one is highlighted for index 1
     * or 2, and neither is for any other value.
     */
    private void updateTabs(int selectedTab){
        general.setBackgroundResource(R.drawable.selected_tab_bg_deselected);
        location.setBackgroundResource(R.drawable.selected_tab_bg_deselected);
        general.setTextColor(getResources().getColor(R.color.black));
        location.setTextColor(getResources().getColor(R.color.black));
        switch (selectedTab){
            case 1:
                general.setBackgroundResource(R.drawable.selected_tab_bg);
                general.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                location.setBackgroundResource(R.drawable.selected_tab_bg);
                location.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
    /**
     * Stops the presenter before opening login, so no further results reach this view.
     */
    private void logoutUser() {
        storePresenter.dispose();
        appHelper.openLogin(getActivity(), true);
    }

    /**
     * Creates requestStates on first use, and the result callbacks need it, so a submit must go
     * through here before its result arrives.
     */
    private void showLoading(){
        if(requestStates == null)
            requestStates = new RequestStateHolder();

        if(loadingDialog == null || !loadingDialog.isActive()){
            loadingDialog = appHelper.showRigidLoading(getChildFragmentManager());
        }
    }

    /**
     * Marks the create request, tag 2, as acknowledged. The loading dialog closes only once the
     * holder's isAcknowledged reports true.
     */
    @Override
    public void onCreateResult(boolean success, String message, int errorCode) {
        requestStates.getRequestState(2).setAcknowledged(true);
        if(loadingDialog != null && requestStates.isAcknowledged()){
            if(loadingDialog.isActive())
                loadingDialog.dismiss();
        }
        inProgress = false;
        if(success){
            requestStates.getRequestState(2).setSuccess(true);
            appHelper.showToast(getContext().getApplicationContext(), message);
            dismiss();
        }else{
            showFailure(message, errorCode);
        }
    }

    /**
     * Checks in order: a 401 means an expired session and logs the user out; no network gives the
     * connection message; anything else shows the server's message.
     */
    private void showFailure(String message, int errorCode) {
        if(errorCode == 401){
            appHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            logoutUser();
        }else if(!appHelper.isNetworkAvailable(getContext().getApplicationContext())){
            appHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        }else{
            appHelper.showSnackbar(rootView, message);
        }
    }

    /**
     * Same flow as onCreateResult, but it uses the update tag 3 and a fixed success text.
     */
    @Override
    public void onUpdateResult(boolean success, String message, int errorCode) {
        requestStates.getRequestState(3).setAcknowledged(true);
        if(loadingDialog != null && requestStates.isAcknowledged()){
            if(loadingDialog.isActive())
                loadingDialog.dismiss();
        }
        inProgress = false;
        // On success the state is recorded and the dialog closes; failures are handled as in onCreateResult.
        if(success){
            requestStates.getRequestState(3).setSuccess(true);
            appHelper.showToast(getContext().getApplicationContext(), "Store updated successfully");
            dismiss();
        }else{
            showFailure(message, errorCode);
        }
    }

    /**
     * This dialog ignores search, store list and store detail results.
     */
    @Override
    public void onSearchResult(boolean success, String message, int errorCode, ArrayList<StoreSearchResponse> filtered) {

    }

    @Override
    public void onStoreListResult(boolean success, String message, int errorCode, ArrayList<StoreFullDataResponse> list) {

    }

    @Override
    public void onStoreDetailResult(boolean success, String message, int errorCode, GetStoreDetailResponse response, int flag) {

    }

    /**
     * Disposes the presenter here as well as in onDestroy, so a detach on its own also stops
     * results.
     */
    @Override
    public void onDetach() {
        storePresenter.dispose();
        active = false;
        super.onDetach();
    }

    /**
     * Notifies the dismiss listener with the same index that onDismiss uses.
     */
    @Override
    public void onDestroy() {
        storePresenter.dispose();
        active = false;
        if (dismissListener != null) {
            dismissListener.onIndexSelected(93);
        }
        super.onDestroy();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Any exception from the dismiss or the listener is swallowed, and active is cleared first so
     * it changes even then.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            active = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(93);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns -1 in place of the commit id when the base show throws.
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

    /**
     * Tag 2 here matches the state that onCreateResult looks up.
     */
    private void createStore(){
        if(!inProgress){
            inProgress = true;
            showLoading();
            RequestState state = new RequestState("CreatingStore", false, false, 2);
            requestStates.addRequest(state);
            storePresenter.createStore(request);
        }
    }

    /**
     * Uses tag 3 to match onUpdateResult and the slug from storeDetail, which is set only in edit
     * mode; onPageSelected calls this only when isEdit is true.
     */
    private void updateStore(){
        if(!inProgress){
            inProgress = true;
            showLoading();
            RequestState state=new RequestState("UpdatingStore",false,false,3);
            requestStates.addRequest(state);
            storePresenter.updateStore(request,storeDetail.getSlug());
        }
    }

    @Override
    public void onPageRemoved(int index) {

    }

    /**
     * Index 1 opens the location tab directly, without the isAllGeneralDataDone check that onClick
     * applies, and index 2 submits; other indices do nothing.
     */
    @Override
    public void onPageSelected(int index) {
        switch (index){
            case 1:
                showTab(2);
                break;
            case 2:
                if(isEdit)
                    updateStore();
                else
                    createStore();
                break;
        }
    }


    @Override
    public void onFinished() {

    }
}
