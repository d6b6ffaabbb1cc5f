/*
 * Shows check-in history for a date range chosen with two radio buttons. onCreateView loads the
 * current month straight away. Choosing the date option opens a range dialog: confirming it loads
 * that range, and cancelling it rechecks the current-month button without a reload. loadCheckIns
 * shows a loading dialog, records a request under id 1 and calls the presenter, which answers
 * through onCheckInListLoaded. That callback relies on the RequestStateHolder created by the
 * earlier loadCheckIns call.
 */
package com.branebex.isdrm.sales.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.CheckInHistoryAdapter;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.ResultListener;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class CheckInHistoryFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CheckInContract.CheckInView {

    private final String tag = "AssureLeadFormListFragment";

    @Inject
    CheckInContract.CheckInPresenter presenter;

    @Inject
    SessionPrefs session;

    @Inject
    CommonHelper helper;

    @BindView(R.id.sold_kits_rcv)
    RecyclerView sold_kits_rcv;

    @BindView(R.id.duration_rg)
    RadioGroup duration_rg;

    @BindView(R.id.current_month)
    AppCompatRadioButton current_month;

    @BindView(R.id.select_date)
    AppCompatRadioButton select_date;

    View rootView;

    private CheckInHistoryAdapter adapter;

    FragmentManager childFragmentManager;

    /**
     * loading blocks radio changes while a request is pending. skipNextLoad lets one current-month
     * check pass without a reload after the range dialog is cancelled.
     */
    private boolean loading = false;
    private boolean skipNextLoad = false;

    /**
     * Created lazily in showLoadingDialog. onCheckInListLoaded reads it without a null check, so a
     * result must follow a loadCheckIns call.
     */
    private RequestStateHolder requestStates = null;
    private RigidLoadingDialogFragment loadingDialog = null;

    public CheckInHistoryFragment() {
        // Required empty public constructor
    }

    public static CheckInHistoryFragment newInstance() {
        CheckInHistoryFragment fragment = new CheckInHistoryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        (( BranebexApplication ) getActivity().getApplication()).getComponent().inject(this);
        presenter.attachView(this);
        AppUtils.runGarbageCollection();
    }
    private void setToolbarTitle(String title){
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if( activity != null ){
            activity.getSupportActionBar().setTitle( title );
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.check_in_history, container, false);
        ButterKnife.bind(this,rootView);
        childFragmentManager = getChildFragmentManager();

        setupRecyclerView();

        // The listener is attached after inflation and nothing here checks a button from code, so
        // the first load comes from the direct call below, not from this listener.
        duration_rg.setOnCheckedChangeListener(this);

        // Current month: from its first day up to today
        loadCheckIns(false, helper.formatDate(System.currentTimeMillis()).substring(0,8) + "01", helper.formatDate(System.currentTimeMillis()) );
        setToolbarTitle(getResources().getString(R.string.check_in_history));
        return rootView;
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.adapter = new CheckInHistoryAdapter( getContext().getApplicationContext() );
        sold_kits_rcv.setLayoutManager( layoutManager );
        sold_kits_rcv.setHasFixedSize(true);
        sold_kits_rcv.setAdapter( adapter );
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // While a request is pending, the change triggers no load and a please-wait snackbar is
        // shown instead.
        if( !loading ) {
            switch ( checkedId ) {
                case R.id.current_month:

                    if( current_month.isChecked() ) {

                        // This is the same month-start expression as in onCreateView.
                        // substring(0,8) drops only the day when formatDate puts a two-digit day
                        // at positions 8 and 9, so both copies must change together with that
                        // format.
                        if( !skipNextLoad )
                            loadCheckIns( false, helper.formatDate(System.currentTimeMillis()).substring(0,8) + "01", helper.formatDate(System.currentTimeMillis()) );
                        // Example: the user picks the date option and cancels the dialog. The
                        // listener sets skipNextLoad and checks current_month, so this pass skips
                        // the load and clears the flag, and the next real tap on current month
                        // reloads.
                        if( skipNextLoad ) {
                            // Skip once only
                            skipNextLoad = false;
                        }
                        AppUtils.logDebug("CURRENT", current_month.isChecked() + "," + skipNextLoad);
                    }

                    break;

                case R.id.select_date:

                    if( select_date.isChecked() ) {
                        // Runs later, when the date range dialog returns.
                        ResultListener listener = new ResultListener() {
                            @Override
                            public void onResult(boolean result, String startDate, String endDate) {
                                AppUtils.logDebug("Selected", "" + result);
                                if (result) {

                                    loadCheckIns(false, startDate, endDate);

                                } else {
                                    skipNextLoad = true;
                                    current_month.setChecked(true);
                                }
                            }
                        };

                        helper.showDateRangeDialog(getChildFragmentManager(), listener);

                    }
                    break;
            }
        } else {
            helper.showSnackbar(rootView, getResources().getString(R.string.please_wait));
        }

    }

    private void logout() {
        presenter.dispose();
        helper.openLogin(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        presenter.dispose();
        super.onDetach();
    }

    /**
     * Shows a new dialog only when none is active, so back-to-back loads share one dialog instead
     * of stacking several.
     */
    private void showLoadingDialog() {

        if ( requestStates == null ) {
            requestStates = new RequestStateHolder();
        }

        if ( loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = helper.showRigidLoading(getChildFragmentManager());
        }

    }

    /**
     * force is passed straight to the presenter. loading is set first so onCheckedChanged ignores
     * changes until the result arrives.
     */
    public void loadCheckIns( boolean force, String start, String end ) {
        loading = true;

        showLoadingDialog();
        // Stored under id 1, which onCheckInListLoaded looks up to mark the request acknowledged
        // and, on success, successful.
        RequestState rs = new RequestState("CheckInHisyory", false, false, 1);
        requestStates.addRequest(rs);

        presenter.loadCheckInList( force, start, end );
    }

    @Override
    public void onCheckInSubmitted(boolean status, String message, int statusCode, NetworkResponseWithoutData response) {

    }

    @Override
    public void onCheckInListLoaded(boolean result, String message, int statusCode, ArrayList<CheckInData> checkIns) {

        // Update request
        loading = false;
        // Request state 1 is marked acknowledged whether or not the load succeeded.
        RequestState rs1 = requestStates.getRequestState( 1 );
        rs1.setAcknowledged(true);

        // Loading dialog
        if( loadingDialog != null && loadingDialog.isActive() )
            loadingDialog.dismissLoading();

        if( result ) {
            // Set success
            rs1.setSuccess(true);

            // Show check ins
            showCheckIns(checkIns);

            // Show message
            helper.showToast(getContext().getApplicationContext(),message);
        } else {
            // A 401 status is treated as an expired session: a toast is shown, then logout
            // disposes the presenter and opens login.
            if ( statusCode == 401 ) {

                helper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();

            } else {

                boolean networkAvailable = helper.isNetworkAvailable(getContext().getApplicationContext());
                if (!networkAvailable) {
                    helper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
                } else {
                    helper.showSnackbar(rootView, message);
                }

            }
        }
    }

    private void showCheckIns(ArrayList<CheckInData> checkIns) {
        // Show check ins
        adapter.updateCheckIns(checkIns);
    }

    /**
     * Left empty: this screen acts only on check-in list results.
     */
    @Override
    public void onCheckInDetailLoaded(boolean status, String message, int statusCode, CheckInData checkInData) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean status, String message, int statusCode, ArrayList<RM_VisitHistory.VisitHistoryItem> data) {

    }
}
