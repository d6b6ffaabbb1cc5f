/*
 * Shows a home screen with three action rows (check-in, sales punch, lead) and enables them
 * according to the current check-in record. When the view is created, every row is disabled and
 * loadCheckInDetails asks the injected presenter for the check-in detail of the current time. The
 * presenter answers through onCheckInDetailLoaded, which dismisses the loading dialog and then
 * either applies the data or reports the error. Tapping an enabled row opens its dialog as a child
 * fragment, and dialogListener reruns the disable-and-load cycle when a dialog reports index 3, 5
 * or 6. requestInProgress, requestStateHolder and loadingDialog carry state from the request to
 * its callback.
 */
package com.branebex.isdrm.sales.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_CheckInFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_SalesPunchFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;


/**
 * Acts both as click handler for the three rows and as the check-in view that the presenter calls
 * back.
 */
public class ISD_HomeFragment extends Fragment implements View.OnClickListener , CheckInContract.CheckInView{


    /**
     * Filled by the application component in onCreate; these injected fields are null before that.
     */
    @Inject
    SessionPrefs userManager;

    @Inject
    CommonHelper appUtils;

    /**
     * Receives this fragment as its view in onCreate and is disposed in onDetach, onDestroy and on
     * session expiry.
     */
    @Inject
    CheckInContract.CheckInPresenter presenter;

    private View rootView ;


    private ISD_CheckInFragmentDialog checkInDialog;
    private ISD_SalesPunchFragmentDialog salesPunchDialog ;
    private AssureLeadFormFragmentDialog assureLeadDialog;


    /**
     * Each flag is true only while its show method builds and shows a dialog, and is reset before
     * that method returns.
     */
    private boolean checkInDialogShowing = false;
    private boolean salesPunchDialogShowing = false;
    private boolean assureLeadDialogShowing = false;

    @BindView(R.id.check_in_ll)
    LinearLayout check_in_ll;
    @BindView(R.id.check_in_icon)
    AppCompatImageView check_in_icon ;
    @BindView(R.id.check_in_arrow)
    AppCompatImageView check_in_arrow ;
    @BindView(R.id.check_in_tv)
    AppCompatTextView check_in_tv ;

    @BindView(R.id.sales_punch_ll)
    LinearLayout sales_punch_ll;
    @BindView(R.id.sales_punch_icon)
    AppCompatImageView sales_punch_icon ;
    @BindView(R.id.sales_punch_arrow)
    AppCompatImageView sales_punch_arrow ;
    @BindView(R.id.sales_punch_tv)
    AppCompatTextView sales_punch_tv ;

    @BindView(R.id.lead_ll)
    LinearLayout lead_ll;
    @BindView(R.id.lead_icon)
    AppCompatImageView lead_icon ;
    @BindView(R.id.lead_arrow)
    AppCompatImageView lead_arrow ;
    @BindView(R.id.lead_tv)
    AppCompatTextView lead_tv ;

    @BindView(R.id.user_name)
    AppCompatTextView user_name;


    public static ISD_HomeFragment newInstance() {
        return new ISD_HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity's application must be a BranebexApplication, or this cast throws.
        BranebexApplication application = (BranebexApplication) getActivity().getApplication();
        application.getComponent().inject(this);
        // Attaching here means the presenter already has its view when onCreateView starts the
        // first load.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_isd_home, container, false);
        // Every @BindView field stays null until this call, so it must come before any row is
        // touched.
        ButterKnife.bind(this, rootView);

        check_in_ll.setOnClickListener(this);
        sales_punch_ll.setOnClickListener(this);
        lead_ll.setOnClickListener(this);

        // Puts the stored user id, not a display name, into the user_name view.
        user_name.setText(userManager.getUserId());

        // Keeps all rows locked until the check-in detail arrives and applyCheckInData decides
        // which ones to enable.
        disableAllButtons();

        loadCheckInDetails();

        setActionBarTitle("ISD - "+getResources().getString(R.string.app_name));

        return rootView;
    }

    private void setActionBarTitle(String title) {
        // The cast assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        if (activity != null)
            activity.getSupportActionBar().setTitle(title);
    }

    /**
     * Creates and shows a new check-in dialog only when none exists yet or the last one is no
     * longer showing, so taps while it is open do nothing.
     */
    public void showCheckInDialog() {
        if(!checkInDialogShowing) {

            if(checkInDialog == null || !checkInDialog.isShowing()){
                checkInDialogShowing = true;
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                checkInDialog = ISD_CheckInFragmentDialog.newInstance();
                // The listener is set before show so that the dialog can report indexes back to
                // dialogListener.
                checkInDialog.setListener(dialogListener);
                checkInDialog.show(ft,"ISD_CheckInFragmentDialog");
                checkInDialogShowing = false;
            }
        }
    }

    /**
     * Same pattern as the check-in dialog, but it tests isActive and registers dialogListener
     * through setDismissListener.
     */
    public void showSalesPunchDialog() {
        if(!salesPunchDialogShowing) {

            if(salesPunchDialog == null || !salesPunchDialog.isActive()){
                salesPunchDialogShowing = true;
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                salesPunchDialog = ISD_SalesPunchFragmentDialog.newInstance();
                salesPunchDialog.setDismissListener(dialogListener);
                salesPunchDialog.show(ft,"ISD_SalesPunchFragmentDialog");
                salesPunchDialogShowing = false;
            }
        }
    }

    /**
     * Same pattern for the lead form dialog, which also reports to dialogListener.
     */
    public void showAssureLeadDialog() {
        if(!assureLeadDialogShowing) {

            if(assureLeadDialog == null || !assureLeadDialog.isActive()){
                assureLeadDialogShowing = true;
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                assureLeadDialog = AssureLeadFormFragmentDialog.newInstance();
                assureLeadDialog.setDismissListener(dialogListener);
                assureLeadDialog.show(ft,"ISD_SalesPunchFragmentDialog");
                assureLeadDialogShowing = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three rows register this listener, and any other id falls through the switch
        // with no action.
        switch (v.getId()){
            case R.id.check_in_ll :
                showCheckInDialog();
                break ;
            case R.id.sales_punch_ll :
                showSalesPunchDialog();
                break ;
            case R.id.lead_ll :
                showAssureLeadDialog();
                break ;
        }
    }


    // reloads the check-in state when a dialog reports one of these indexes
    IndexListener dialogListener = new IndexListener() {
        @Override
        public void onIndexSelected(int index) {
            // Disabling first keeps the rows locked until the reload answers; any index other than
            // 3, 5 or 6 leaves the screen unchanged.
            switch (index) {
                case 3 :
                    disableAllButtons();
                    loadCheckInDetails();
                    break ;
                case 5:
                    disableAllButtons();
                    loadCheckInDetails();
                    break ;
                case 6:
                    disableAllButtons();
                    loadCheckInDetails();
                    break ;
            }
        }
    };

    /**
     * Blocks overlapping loads; onCheckInDetailLoaded clears it whether or not the request
     * succeeded.
     */
    private boolean requestInProgress = false;
    /**
     * Created lazily by initLoadingDialog, so it stays null until the first load.
     */
    private RequestStateHolder requestStateHolder = null ;
    private NormalLoadingDialogFragment loadingDialog = null ;

    /**
     * Does nothing while an earlier request is still unanswered or if the presenter is null. Both
     * date bounds come from the current time passed through formatDate.
     */
    public void loadCheckInDetails() {
        if(!requestInProgress && presenter !=null) {
            requestInProgress = true ;

            initLoadingDialog();
            // The id 1 is the one that onCheckInDetailLoaded looks up with getRequestState(1), so
            // the two must change together.
            requestStateHolder.addRequest(new RequestState("CheckInDetails", false, false, 1));
            presenter.loadCheckInDetail(appUtils.formatDate(System.currentTimeMillis()), appUtils.formatDate(System.currentTimeMillis()));
        }
    }

    /**
     * Must run before addRequest, which needs the holder to exist. A new loading dialog is shown
     * only when none is currently showing.
     */
    private void initLoadingDialog() {
        if (requestStateHolder == null)
            requestStateHolder = new RequestStateHolder();
        if(loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = appUtils.showNormalLoading(getChildFragmentManager());
    }

    @Override
    public void onDetach() {
        presenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * Reached on a 401 answer: it disposes the presenter first, then passes the activity to
     * openLogin.
     */
    private void onSessionExpired(){
        presenter.dispose();
        appUtils.openLogin(getActivity(),true);
    }


    /**
     * No action on this screen, which only requests the check-in detail.
     */
    @Override
    public void onCheckInListLoaded(boolean success, String message, int code, ArrayList<CheckInData> data) {

    }

    @Override
    public void onCheckInDetailLoaded(boolean success, String message, int code, CheckInData data) {

        // Cleared before anything else, so a later load can start even after an error.
        requestInProgress = false ;
        requestStateHolder.getRequestState(1).setAcknowledged(true);
        
        // The loading dialog closes only once the holder reports that its requests are
        // acknowledged.
        if(loadingDialog!= null && requestStateHolder.isAcknowledged() && loadingDialog.isShowing())
            loadingDialog.dismiss();
        
        // On success the data may still be null, which applyCheckInData treats as not checked in.
        if(success){

            requestStateHolder.getRequestState(1).setSuccess(true);
            applyCheckInData(data);

        }else {
            // A 401 shows a toast and sends the user to login. Other failures show a snackbar: the
            // network message when offline, otherwise the presenter's message.
            if(code == 401){
                appUtils.showToast(getContext().getApplicationContext(),"Sorry your session has been expired, please login again");
                onSessionExpired();
            }else {
                if(!appUtils.isNetworkAvailable(getContext().getApplicationContext()))
                    appUtils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
                else
                    appUtils.showSnackbar(rootView,message);
            }
        }
    }

    @Override
    public void onCheckInSubmitted(boolean success, String message, int code, NetworkResponseWithoutData data) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int code, ArrayList<RM_VisitHistory.VisitHistoryItem> data) {

    }

    /**
     * Non-null data locks the check-in row and enables the sales punch and lead rows in white.
     * Null data does the reverse, so only check-in can be tapped.
     */
    private void applyCheckInData(CheckInData data){
        if(data != null){

            // Labels the row only when the history has a first entry with a non-empty time. For a
            // first time of "09:30", the label is the check_in string, three spaces, then "09:30";
            // otherwise the row keeps its layout text.
            if(data.getCheckin_history() !=null && data.getCheckin_history().size() !=0 && !AppUtils.isEmpty(data.getCheckin_history().get(0).getCheckin_time()))
                check_in_tv.setText(getResources().getString(R.string.check_in)+ "   "+data.getCheckin_history().get(0).getCheckin_time());

            // The slot comes from appUtils, not from the loaded data, and it replaces the sales
            // punch label only when non-empty.
            String time = appUtils.getTimeSlot();
            if(!AppUtils.isEmpty(time))
                sales_punch_tv.setText(getResources().getString(R.string.sales_punch) + "   "+time);

            check_in_ll.setEnabled(false);
            check_in_ll.setBackgroundResource(R.drawable.isd_home_buttons_disabled);
            check_in_tv.setTextColor(getResources().getColor(R.color.black));
            check_in_arrow.setColorFilter(getResources().getColor(R.color.black));
            check_in_icon.setColorFilter(getResources().getColor(R.color.black));

            sales_punch_ll.setEnabled(true);
            sales_punch_ll.setBackgroundResource(R.drawable.isd_home_button_bg);
            sales_punch_tv.setTextColor(getResources().getColor(R.color.white));
            sales_punch_arrow.setColorFilter(getResources().getColor(R.color.white));
            sales_punch_icon.setColorFilter(getResources().getColor(R.color.white));

            lead_ll.setEnabled(true);
            lead_ll.setBackgroundResource(R.drawable.isd_home_button_bg);
            lead_tv.setTextColor(getResources().getColor(R.color.white));
            lead_icon.setColorFilter(getResources().getColor(R.color.white));
            lead_arrow.setColorFilter(getResources().getColor(R.color.white));
        }
        else{

            check_in_ll.setEnabled(true);
            check_in_ll.setBackgroundResource(R.drawable.isd_home_button_bg);
            check_in_tv.setTextColor(getResources().getColor(R.color.white));
            check_in_arrow.setColorFilter(getResources().getColor(R.color.white));
            check_in_icon.setColorFilter(getResources().getColor(R.color.white));

            sales_punch_ll.setEnabled(false);
            sales_punch_ll.setBackgroundResource(R.drawable.isd_home_buttons_disabled);
            sales_punch_tv.setTextColor(getResources().getColor(R.color.black));
            sales_punch_arrow.setColorFilter(getResources().getColor(R.color.black));
            sales_punch_icon.setColorFilter(getResources().getColor(R.color.black));

            lead_ll.setEnabled(false);
            lead_ll.setBackgroundResource(R.drawable.isd_home_buttons_disabled);
            lead_tv.setTextColor(getResources().getColor(R.color.black));
            lead_icon.setColorFilter(getResources().getColor(R.color.black));
            lead_arrow.setColorFilter(getResources().getColor(R.color.black));
        }

    }



    /**
     * Puts all three rows into the disabled look (disabled background, black text and tints) and
     * makes them untappable while a load is pending.
     */
    private void disableAllButtons(){
        check_in_ll.setEnabled(false);
        check_in_ll.setBackgroundResource(R.drawable.isd_home_buttons_disabled);
        check_in_tv.setTextColor(getResources().getColor(R.color.black));
        check_in_arrow.setColorFilter(getResources().getColor(R.color.black));
        check_in_icon.setColorFilter(getResources().getColor(R.color.black));

        sales_punch_ll.setEnabled(false);
        sales_punch_ll.setBackgroundResource(R.drawable.isd_home_buttons_disabled);
        sales_punch_tv.setTextColor(getResources().getColor(R.color.black));
        sales_punch_arrow.setColorFilter(getResources().getColor(R.color.black));
        sales_punch_icon.setColorFilter(getResources().getColor(R.color.black));

        lead_ll.setEnabled(false);
        lead_ll.setBackgroundResource(R.drawable.isd_home_buttons_disabled);
        lead_tv.setTextColor(getResources().getColor(R.color.black));
        lead_icon.setColorFilter(getResources().getColor(R.color.black));
        lead_arrow.setColorFilter(getResources().getColor(R.color.black));
    }
}
