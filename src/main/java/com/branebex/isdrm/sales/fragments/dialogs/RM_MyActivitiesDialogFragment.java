/*
 * A full-screen dialog that shows the user's check-in history for one chosen date. onCreateView
 * puts today's date in a read-only field, sets up the list and loads history with that date as
 * both the start and the end. Picking a date from the picker, opened by the field or its icon,
 * loads that date in the same way. Loads go through the injected check-in presenter, guarded by
 * inProgress and covered by a loading dialog. onCheckInListLoaded fills the list from the first
 * result's history on success, or reports the failure, where a 401 logs the user out.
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
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.branebex.isdrm.sales.adapters.RM_MyActivityCheckInHistoryAdapter;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class RM_MyActivitiesDialogFragment extends DialogFragment implements
        View.OnClickListener,
        CheckInContract.CheckInView {

    @Inject
    CheckInContract.CheckInPresenter checkInPresenter;
    @Inject
    CommonHelper appHelper;

    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    /**
     * Bound to the my_stores id but holds the check-in history list.
     */
    @BindView(R.id.my_stores)
    RecyclerView my_check_in_history;
    @BindView(R.id.date_chooser_image)
    AppCompatImageView date_chooser_image;
    @BindView(R.id.follow_up_date)
    AppCompatEditText follow_up_date;

    private FragmentManager childFragmentManager;
    View rootView;

    private BranebexApplication app;
    private RM_MyActivityCheckInHistoryAdapter adapter;

    //request states
    private RequestStateHolder requestStates = null;
    /**
     * Opened by showLoading and closed by onCheckInListLoaded.
     */
    private RigidLoadingDialogFragment loadingDialog = null;
    private boolean active = true;
    /**
     * Set when a load starts and cleared when its result arrives, so only one load runs at a time.
     */
    private boolean inProgress = false;

    private IndexListener dismissListener;

    public static RM_MyActivitiesDialogFragment newInstance(){
        RM_MyActivitiesDialogFragment rM_MyActivitiesDialogFragment = new RM_MyActivitiesDialogFragment();
        return rM_MyActivitiesDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);
        return dialog;
    }

    /**
     * Injection must come before attachView, since checkInPresenter is null until inject runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
        checkInPresenter.attachView(this);
        AppUtils.runGarbageCollection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_my_activities_dialog, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        ButterKnife.bind(this, rootView);

        childFragmentManager = getChildFragmentManager();
        tittle_text.setText(getResources().getString(R.string.my_activity));

        //click listeners
        back_image.setOnClickListener(this);
        // A null key listener blocks typing, so the date changes only through the picker, while
        // taps still reach onClick.
        follow_up_date.setKeyListener(null);
        follow_up_date.setOnClickListener(this);
        date_chooser_image.setOnClickListener(this);

        // The same formatted date is read twice, so the first load covers a single day, with from
        // equal to to.
        follow_up_date.setText(appHelper.formatDate(System.currentTimeMillis()));
        String dateFrom = follow_up_date.getText().toString();
        String dateTo = follow_up_date.getText().toString();

        // The adapter is created before the load starts, so displayHistory has a list to fill when
        // the result arrives.
        setupRecyclerView();
        loadCheckInHistory(false,dateFrom,dateTo);

        return rootView;
    }

    /**
     * Creates requestStates on first use, and onCheckInListLoaded needs it, so each load must pass
     * through here first.
     */
    private void showLoading(){
        if(requestStates == null)
            requestStates = new RequestStateHolder();

        if(loadingDialog == null || !loadingDialog.isActive()){
            loadingDialog = appHelper.showRigidLoading(getChildFragmentManager());
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new RM_MyActivityCheckInHistoryAdapter(getContext().getApplicationContext());
        my_check_in_history.setLayoutManager(mLayoutManager);
        // Fixed size tells the RecyclerView that changes to its content do not change its own
        // size.
        my_check_in_history.setHasFixedSize(true);
        my_check_in_history.setAdapter(adapter);
    }

    /**
     * An empty date from the picker is ignored; a valid one replaces the field's text and reloads
     * with that day as both ends.
     */
    private void showDatePicker(){
        Calendar now = Calendar.getInstance();
        appHelper.showDatePicker(getChildFragmentManager(), new PriceRangeListener() {
            @Override
            public void onPriceRangeSet(String date, int year, int month, int day) {
                if(RM_MyActivitiesDialogFragment.this.follow_up_date != null && !AppUtils.isEmpty(date)){
                    RM_MyActivitiesDialogFragment.this.follow_up_date.setText(date);
                    String dateFrom = follow_up_date.getText().toString();
                    String dateTo = follow_up_date.getText().toString();

                    loadCheckInHistory(false,dateFrom,dateTo);
                }
            }
        } , 0, 0);
    }

    public void setDismissListener(IndexListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_up_date:
            case R.id.date_chooser_image:
                showDatePicker();
                break;
            case R.id.back_image:
                dismiss();
                break;

        }
    }

    @Override
    public void onDetach() {
        active = false;
        checkInPresenter.dispose();
        super.onDetach();
    }

    /**
     * Notifies the dismiss listener with the same index that onDismiss uses.
     */
    @Override
    public void onDestroy() {
        active = false;
        checkInPresenter.dispose();
        if (dismissListener != null) {
            dismissListener.onIndexSelected(98);
        }
        super.onDestroy();
    }

    private void logoutUser() {
        checkInPresenter.dispose();
        appHelper.openLogin(getActivity(), true);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Exceptions from the dismiss or the listener are swallowed, and active is cleared first so it
     * changes even then.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            active = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(98);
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
     * A call made while a load is pending is dropped, not queued. State tag 1 matches the lookup
     * in onCheckInListLoaded.
     */
    public void loadCheckInHistory(boolean isEdit,String dateFromString,String dateToString){
        if(!inProgress){
            inProgress = true;
            showLoading();
            RequestState state = new RequestState("CheckInHisyory", false, false, 1);
            requestStates.addRequest(state);
            checkInPresenter.loadCheckInList(isEdit,dateFromString,dateToString);
        }
    }

    /**
     * Only the first element's checkin_history is shown; null or empty data empties the list, so
     * a date without check-ins shows none.
     */
    private void displayHistory(ArrayList<CheckInData> data){
        if(data != null && !data.isEmpty() && data.get(0) != null && data.get(0).getCheckin_history() != null)
            adapter.replaceItems(data.get(0).getCheckin_history());
        else
            adapter.replaceItems(new ArrayList<>());
    }

    @Override
    public void onCheckInSubmitted(boolean success, String message, int errorCode,  NetworkResponseWithoutData data) {

    }

    /**
     * Closes the loading dialog whenever it is active, without checking other request states, and
     * on success shows the server message as a toast after filling the list.
     */
    @Override
    public void onCheckInListLoaded(boolean success, String message, int errorCode, ArrayList<CheckInData> data) {
        inProgress = false;
        requestStates.getRequestState(1).setAcknowledged(true);
        if(loadingDialog != null){
            if(loadingDialog.isActive())
                loadingDialog.dismiss();
        }
        if(success){
            requestStates.getRequestState(1).setSuccess(true);
            displayHistory(data);
            appHelper.showToast(getContext().getApplicationContext(), message);
        }else{
            // Same order as elsewhere: a 401 logs out, then no network shows the connection
            // message, and otherwise the server message is shown.
            if(errorCode == 401){
                appHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logoutUser();
            }else if(!appHelper.isNetworkAvailable(getContext().getApplicationContext())){
                appHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            }else{
                appHelper.showSnackbar(rootView, message);
            }
        }
    }

    @Override
    public void onCheckInDetailLoaded(boolean success, String message, int errorCode, CheckInData data) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int errorCode, ArrayList<RM_VisitHistory.VisitHistoryItem> data) {

    }
}
