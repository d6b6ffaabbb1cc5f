/*
 * Runs a full-screen check-in for one store. The store detail travels in the arguments, and the
 * general and location tabs each load a child fragment into content_holder with that detail and
 * this dialog as listener and holder. getCheckInRequest hands out the one CheckInSubmitRequest
 * that submitCheckIn sends. In onPageSelected, step 1 opens the location tab and step 2 submits
 * through the injected presenter. The presenter answers in onCheckInSubmitted, which hides the
 * loading dialog, then dismisses with a toast on success, logs out on code 401, or shows a
 * snackbar. Closing reports index 20001 to the listener.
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
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.CheckInRequestSupplier;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.fragments.RM_CheckInGeneralFragment;
import com.branebex.isdrm.sales.fragments.RM_CheckInLocationFragment;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class RM_CheckInFragmentDialog extends DialogFragment implements View.OnClickListener, CheckInContract.CheckInView, CheckInRequestSupplier, PageListener {

    /**
     * The detail goes in under "data", which onCreate reads back; a dialog made without this
     * factory has no arguments and fails in onCreate.
     */
    public static RM_CheckInFragmentDialog newInstance(GetStoreDetailResponse storeDetail) {
        RM_CheckInFragmentDialog fragment = new RM_CheckInFragmentDialog();
        Bundle b = new Bundle();
        b.putSerializable("data", storeDetail);
        fragment.setArguments(b);
        return fragment;
    }

    View rootView;
    @Inject
    CommonHelper dialogUtils;
    private BranebexApplication app;
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @Inject
    CheckInContract.CheckInPresenter presenter;
    /**
     * Created once in onCreate and returned by getCheckInRequest, so every caller and
     * submitCheckIn share the same instance.
     */
    private CheckInSubmitRequest submitRequest;
    @BindView(R.id.general)
    AppCompatTextView general;
    @BindView(R.id.location)
    AppCompatTextView location;
    private FragmentManager childFragmentManager;
    private IndexListener listener;
    private GetStoreDetailResponse storeDetail;
    /**
     * 0 means no tab yet, so the first showFragment(1) from onCreateView always commits a
     * transaction.
     */
    private int currentTab = 0;
    /**
     * Set by submitCheckIn and cleared in onCheckInSubmitted; onPageSelected checks it so a second
     * step 2 does not send another request while one is outstanding.
     */
    private boolean submitting = false;
    /**
     * Both stay null until showLoading first runs and creates the holder; onCheckInSubmitted
     * relies on that having happened.
     */
    private RequestStateHolder requestStateHolder = null;
    private RigidLoadingDialogFragment loadingDialog = null;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);


        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
        // Attaching here lets the presenter call back into the CheckInView methods below; dispose
        // is called from logout, onDetach and onDestroy.
        presenter.attachView(this);
        submitRequest = new CheckInSubmitRequest();
        storeDetail = (GetStoreDetailResponse) getArguments().getSerializable("data");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_check_in_dialog, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        ButterKnife.bind(this, rootView);
        childFragmentManager = getChildFragmentManager();

        tittle_text.setText(getResources().getString(R.string.check_in));
        back_image.setOnClickListener(this);
        general.setOnClickListener(this);
        location.setOnClickListener(this);
        // Opening tab 1 must follow ButterKnife.bind and the childFragmentManager assignment,
        // since showFragment uses both.
        showFragment(1);
        return rootView;
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.general:
                showFragment(1);
                break;
            case R.id.location:
                showFragment(2);
                break;
            case R.id.back_image:
                // Dismissing here runs onDismiss, which clears showing and reports 20001.
                dismiss();
                break;
        }
    }

    /**
     * A transaction is committed only when the tab changes, but the highlight is always redrawn.
     * For example, with currentTab 1, tapping general again commits nothing, while tapping
     * location sets currentTab to 2 and replaces the child with a new RM_CheckInLocationFragment.
     * A new child is built on every switch, so switching back gives a fresh general fragment.
     */
    private void showFragment(int tabNumber) {
        if (currentTab != tabNumber) {
            currentTab = tabNumber;
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            switch (tabNumber) {
                case 1:
                    RM_CheckInGeneralFragment generalFragment = RM_CheckInGeneralFragment.newInstance(storeDetail);
                    generalFragment.setCompletionListener(this);
                    generalFragment.setCheckInHolder(this);
                    // Each tab change replaces the child in content_holder, so earlier tabs do not
                    // stay underneath.
                    fragmentTransaction.replace(R.id.content_holder, generalFragment);
                    break;
                case 2:
                    RM_CheckInLocationFragment locationFragment = RM_CheckInLocationFragment.newInstance(storeDetail);
                    locationFragment.setActionListener(this);
                    locationFragment.setStoreHolder(this);
                    fragmentTransaction.replace(R.id.content_holder, locationFragment);
                    break;
            }
            fragmentTransaction.commit();
        }
        highlightTab(tabNumber);
    }

    @Override
    public CheckInSubmitRequest getCheckInRequest() {
        return submitRequest;
    }

    /**
     * Paints both tabs deselected with black text, then gives the chosen one the selected
     * background and white text; other numbers leave both deselected.
     */
    private void highlightTab(int tabNumber) {
        general.setBackgroundResource(R.drawable.selected_tab_bg_deselected);
        location.setBackgroundResource(R.drawable.selected_tab_bg_deselected);
        general.setTextColor(getResources().getColor(R.color.black));
        location.setTextColor(getResources().getColor(R.color.black));
        switch (tabNumber) {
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
     * showLoading must run first because it creates requestStateHolder, on which addRequest is
     * called next. The last RequestState argument, 2, is the number onCheckInSubmitted later looks
     * up with getRequestState.
     */
    private void submitCheckIn() {
        submitting = true;
        showLoading();
        requestStateHolder.addRequest(new RequestState("SubmitingCheckIn", false, false, 2));
        presenter.submitCheckIn(submitRequest);
    }

    private void logout() {
        presenter.dispose();
        dialogUtils.openLogin(getActivity(), true);
    }

    /**
     * Creates the holder on first use and shows a new rigid loading dialog only when none exists
     * or the previous one is no longer active, so repeated calls reuse one dialog.
     */
    private void showLoading() {
        if (requestStateHolder == null) {
            requestStateHolder = new RequestStateHolder();
        }
        if (loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = dialogUtils.showRigidLoading(getChildFragmentManager());
        }
    }


    /**
     * The list, detail and visit history callbacks do nothing here; only submission results are
     * handled.
     */
    @Override
    public void onCheckInListLoaded(boolean success, String message, int code, ArrayList<CheckInData> arrayList) {

    }

    @Override
    public void onCheckInDetailLoaded(boolean success, String message, int code, CheckInData data) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int code, ArrayList<RM_VisitHistory.VisitHistoryItem> visitHistoryItems) {

    }

    /**
     * Marks request 2 acknowledged, then dismisses the loading dialog only if it exists, is active
     * and the holder as a whole reports acknowledged. On success it records success, shows the
     * message and dismisses this dialog; on code 401 it shows an expiry toast and logs out.
     * Otherwise it shows a snackbar, naming the network when none is available and the given
     * message when one is. Needs requestStateHolder set, which submitCheckIn does through
     * showLoading.
     */
    @Override
    public void onCheckInSubmitted(boolean success, String message, int code, NetworkResponseWithoutData data) {
        submitting = false;
        requestStateHolder.getRequestState(2).setAcknowledged(true);
        if (loadingDialog != null && requestStateHolder.isAcknowledged() && loadingDialog.isActive()) {
            loadingDialog.dismiss();
        }
        if (success) {
            requestStateHolder.getRequestState(2).setSuccess(true);
            dialogUtils.showToast(getContext().getApplicationContext(), message);
            dismiss();
        } else {
            if (code == 401) {
                dialogUtils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else {
                if(!dialogUtils.isNetworkAvailable(getContext().getApplicationContext())){
                    dialogUtils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
                }else{
                    dialogUtils.showSnackbar(rootView, message);
                }
            }
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onDetach() {
        presenter.dispose();
        showing = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        showing = false;
        // Both onDestroy and onDismiss send 20001, so one closing can notify the listener twice.
        if (listener != null) {
            listener.onIndexSelected(20001);
        }
        super.onDestroy();
    }

    /**
     * Starts true, and no code here sets it true again; onDetach, onDestroy and onDismiss clear
     * it.
     */
    private boolean showing = true;

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Cleared before super.onDismiss; any exception from that call or from the listener is
            // swallowed.
            showing = false;
            super.onDismiss(dialog);
            if (listener != null) {
                listener.onIndexSelected(20001);
            }
        } catch (Exception ignore) {

        }

    }

    /**
     * Exceptions from showing are swallowed, this variant then returning -1, and neither show
     * override touches showing.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception ignore) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {

        }
    }

    boolean ready = false;

    /**
     * Step 1 moves to the location tab, and step 2 submits unless a submission is already
     * outstanding; other values are ignored. For example, calling onPageSelected(2) twice before
     * the reply sends one request.
     */
    @Override
    public void onPageSelected(int next) {
        switch (next) {
            case 1:
                showFragment(2);
                break;
            case 2:
                if(!submitting){
                    submitCheckIn();
                }
                break;
        }
    }

    @Override
    public void onPageRemoved(int removed) {

    }
}
