/*
 * Shows a list of leads that the user can sort, limit to a date window and search by a chosen
 * field. Dependencies are injected in onCreate and views are bound in onCreateView. The three
 * spinners and the search icon all lead into refreshLeads. The first refresh asks the presenter
 * for the list and shows a blocking loading dialog. The presenter answers through
 * onLeadListResult, which stores the list in leads. Later refreshes reuse that stored list and
 * only rerun applyFilters, which sorts, then date-filters, then text-filters it before handing the
 * result to the adapter.
 */
package com.branebex.isdrm.sales.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.AssureLeadsRcvAdapter;
import com.branebex.isdrm.sales.adapters.SpinnerAdapter;
import com.branebex.isdrm.sales.flow.LeadSelectListener;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormDetailDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.leads.LeadContract;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the adapter's lead-selection callback, so the presenter
 * and the adapter both call back into this instance.
 */
public class AssureLeadFormListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, LeadSelectListener, LeadContract.LeadView {

    private final String tag = "AssureLeadFormListFragment";

    /**
     * Attached with setView in onCreate and disposed in onDestroy, onDetach and logout.
     */
    @Inject
    LeadContract.LeadPresenter presenter;

    @Inject
    SessionPrefs session;

    @Inject
    CommonHelper helper;

    @BindView(R.id.spinner_sort)
    AppCompatSpinner spinner_sort;

    @BindView(R.id.spinner_duration)
    AppCompatSpinner spinner_duration;

    @BindView(R.id.spinner_filter)
    AppCompatSpinner spinner_filter;

    @BindView(R.id.svc_search_image)
    AppCompatImageView svc_search_image;

    @BindView(R.id.svc_search_edit_text)
    AppCompatEditText svc_search_edit_text;

    @BindView(R.id.sort_arrow)
    AppCompatImageView sort_arrow;

    @BindView(R.id.filter_arrow)
    AppCompatImageView filter_arrow;

    @BindView(R.id.duration_arrow)
    AppCompatImageView duration_arrow;

    @BindView(R.id.sold_kits_rcv)
    RecyclerView sold_kits_rcv;

    /**
     * Kept as the anchor view for every snackbar this fragment shows.
     */
    View rootView;

    private AssureLeadsRcvAdapter adapter;

    FragmentManager childFragmentManager;

    private RigidLoadingDialogFragment loadingDialog;

    /**
     * Set while a lead request is in flight. refreshLeads does nothing while it is true, and
     * onLeadListResult clears it.
     */
    boolean loading = false;

    /**
     * Last list handed back by the presenter. When it is null or empty, the next refreshLeads
     * fetches from the presenter instead of filtering locally.
     */
    private List<LeadListItemData> leads;

    public AssureLeadFormListFragment() {
        // Required empty public constructor
    }

    public static AssureLeadFormListFragment newInstance() {
        AssureLeadFormListFragment fragment = new AssureLeadFormListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        (( BranebexApplication ) getActivity().getApplication()).getComponent().inject(this);
        // Injection on the line above must come first, because presenter stays null until the
        // component fills it.
        presenter.setView(this);
        AppUtils.runGarbageCollection();
        setToolbarTitle("Leads");
    }
    /**
     * Does nothing when the fragment has no activity, and otherwise expects an AppCompatActivity
     * that has a support action bar.
     */
    private void setToolbarTitle(String title){
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if( activity != null ){
            activity.getSupportActionBar().setTitle( title );
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lead_list, container, false);
        ButterKnife.bind(this,rootView);
        childFragmentManager = getChildFragmentManager();

        sort_arrow.setOnClickListener(this);
        duration_arrow.setOnClickListener(this);
        filter_arrow.setOnClickListener(this);
        svc_search_image.setOnClickListener(this);

        // Android reports each spinner's initial selection once it is laid out, so the first load
        // is started from onItemSelected rather than from here.
        setupSpinners(buildSortItems(),buildDurationItems(),buildFilterItems());
        setupRecyclerView();

        return rootView;
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter gets this fragment as its LeadSelectListener, so taps on a row arrive in
        // onLeadSelected.
        this.adapter = new AssureLeadsRcvAdapter( this, helper );
        sold_kits_rcv.setLayoutManager(layoutManager);
        sold_kits_rcv.setHasFixedSize(true);
        sold_kits_rcv.setAdapter( adapter );
    }

    private void setupSpinners( ArrayList<SpinnerItem2> sort_items, ArrayList<SpinnerItem2> duration_items, ArrayList<SpinnerItem2> filter_items ) {

        SpinnerAdapter sortAdapter = new SpinnerAdapter(getContext().getApplicationContext(), sort_items, spinner_sort);
        spinner_sort.setAdapter(sortAdapter);
        spinner_sort.setOnItemSelectedListener(this);

        SpinnerAdapter durationAdapter = new SpinnerAdapter(getContext().getApplicationContext(), duration_items, spinner_duration);
        spinner_duration.setAdapter(durationAdapter);
        spinner_duration.setOnItemSelectedListener(this);

        SpinnerAdapter filterAdapter = new SpinnerAdapter(getContext().getApplicationContext(), filter_items, spinner_filter);
        spinner_filter.setAdapter(filterAdapter);
        spinner_filter.setOnItemSelectedListener(this);

    }

    /**
     * Each builder adds SpinnerItem instances, and applyFilters and onSearchClicked cast the
     * selected items back to SpinnerItem, so these lists should hold only that type.
     */
    private ArrayList<SpinnerItem2> buildSortItems() {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();
        spinnerItems.add(new SpinnerItem("Oldest First", SpinnerItem.OLDEST_FIRST));
        spinnerItems.add(new SpinnerItem("Latest First", SpinnerItem.LATEST_FIRST));
        spinnerItems.add(new SpinnerItem("Status", SpinnerItem.STATUS));
        return spinnerItems;
    }

    private ArrayList<SpinnerItem2> buildDurationItems() {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();
        spinnerItems.add(new SpinnerItem("Total", SpinnerItem.TOTAL));
        spinnerItems.add(new SpinnerItem("Day", SpinnerItem.DAY));
        spinnerItems.add(new SpinnerItem("Month", SpinnerItem.MONTH));
        return spinnerItems;
    }

    /**
     * The first entry, whose value is FILTER, means no search field is chosen; while it is
     * selected, applyFilters ignores the search text.
     */
    private ArrayList<SpinnerItem2> buildFilterItems() {
        ArrayList<SpinnerItem2> spinnerItems = new ArrayList<>();
        spinnerItems.add(new SpinnerItem("Filter", SpinnerItem.FILTER));
        spinnerItems.add(new SpinnerItem("Customer Name", SpinnerItem.CUSTOMER_NAME));
        spinnerItems.add(new SpinnerItem("Contact", SpinnerItem.CONTACT));
        return spinnerItems;
    }

    @Override
    public void onClick(View v) {

        // Each arrow icon opens its spinner's dropdown through performClick; the search icon runs
        // the search.
        switch ( v.getId() ) {
            case R.id.sort_arrow:
                spinner_sort.performClick();
                break;

            case R.id.duration_arrow:
                spinner_duration.performClick();
                break;

            case R.id.filter_arrow:
                spinner_filter.performClick();
                break;

            case R.id.svc_search_image:
                onSearchClicked();
                break;
        }

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called by the adapter. A null lead shows a snackbar instead of opening the detail dialog.
     */
    @Override
    public void onLeadSelected(LeadListItemData lead) {
        if (lead != null) {
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            AssureLeadFormDetailDialog detailDialog = AssureLeadFormDetailDialog.newInstance(lead);
            detailDialog.show(childFragmentManager.beginTransaction(), "AssureLeadFormDetailDialog");
        } else {
            helper.showSnackbar(rootView, getContext().getResources().getString(R.string.no_product_found_message_text));
        }
    }

    /**
     * The snackbars only inform the user, and refreshLeads runs in every branch. applyFilters
     * itself drops the text filter when no field or no text is chosen.
     */
    private void onSearchClicked() {
        SpinnerItem item = (SpinnerItem) spinner_filter.getSelectedItem();
        String query = svc_search_edit_text.getText().toString();
        if (item.getValue() == SpinnerItem.FILTER) {
            helper.showSnackbar(rootView, getResources().getString(R.string.please_select_valid_filter_option));
        } else if (query == null || "".equalsIgnoreCase(query)) {
            helper.showSnackbar(rootView, getResources().getString(R.string.please_enter_filter));
        }
        refreshLeads();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // All three spinners trigger the same refresh, because applyFilters reads the current
        // selection of every spinner. On first layout the three initial selections arrive one
        // after another. The first call sets loading, so the other two return at once until the
        // result comes back.
        switch ( parent.getId() ) {

            case R.id.spinner_sort:
                refreshLeads();
                break;

            case R.id.spinner_duration:
                refreshLeads();
                break;

            case R.id.spinner_filter:
                refreshLeads();
                break;

            default:
                break;
        }

    }

    /**
     * Fetches only when no leads are held; otherwise it refilters the held list with no request.
     * The loading check covers both branches, so a selection made while a request is pending is
     * not applied by this call. onLeadListResult later runs applyFilters with whatever is selected
     * by then.
     */
    public void refreshLeads(){
        if ( !loading ) {
            if( leads == null || leads.size() == 0 ) {
                loading = true;
                // Dismisses any earlier dialog before the reference is replaced, so that dialog
                // cannot be left on screen with nothing pointing to it.
                if( loadingDialog != null )
                    loadingDialog.dismissLoading();
                loadingDialog = helper.showRigidLoading( getChildFragmentManager() );

                presenter.loadLeads(true,"","");
            } else
                applyFilters();
        }
    }

    /**
     * Reads all three spinners and the search box on every call, so its output depends only on
     * their state and the held leads.
     */
    public void applyFilters() {
        SpinnerItem sort_select = (SpinnerItem) spinner_sort.getSelectedItem();
        List<LeadListItemData> leadsSorted = helper.sortLeads( sort_select, leads );

        String from_date = null;
        String to_date = null;

        SpinnerItem duration_select = (SpinnerItem) spinner_duration.getSelectedItem();
        boolean skipTimeFilter = false;
        // DAY uses today for both ends. MONTH starts 30 days earlier. TOTAL skips date filtering.
        // Any other value leaves both dates null and still filters by them.
        switch( duration_select.getValue() ) {

            case SpinnerItem.DAY:
                to_date = helper.formatDate(System.currentTimeMillis());
                from_date = helper.formatDate(System.currentTimeMillis());
                break;
            case SpinnerItem.MONTH:
                to_date = helper.formatDate(System.currentTimeMillis());
                // 30*24*60*60 is 2,592,000 as an int. Multiplying by the long 1000L gives
                // 2,592,000,000 ms as a long, a value that would overflow the int limit of
                // 2,147,483,647.
                from_date = helper.formatDate(System.currentTimeMillis() - 30*24*60*60*1000L);
                break;
            case SpinnerItem.TOTAL:
                skipTimeFilter = true;
                break;

            default:
                break;
        }

        List<LeadListItemData> leadsTimeFiltered = leadsSorted;
        if( !skipTimeFilter )
            leadsTimeFiltered = helper.filterLeadsByDate(leadsSorted, from_date, to_date);

        SpinnerItem filter_select = (SpinnerItem) spinner_filter.getSelectedItem();
        String searchText = svc_search_edit_text.getText().toString();
        // The FILTER placeholder or empty text turns the search off by setting searchText to null.
        if (filter_select.getValue() == SpinnerItem.FILTER || searchText == null || "".equalsIgnoreCase(searchText))
            searchText = null;
        List<LeadListItemData> leadsFiltered = leadsTimeFiltered;
        if( searchText != null ) {
            leadsFiltered = helper.filterLeads(leadsTimeFiltered,filter_select,searchText);
        }

        // The adapter always gets the final list, even when no filter changed it.
        adapter.updateLeads(leadsFiltered);


    }

    /**
     * Disposes the presenter before opening login through the helper.
     */
    private void logout() {
        presenter.dispose();
        helper.openLogin(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    /**
     * dispose also runs in onDestroy, so a normal teardown calls it on the presenter twice.
     */
    @Override
    public void onDetach() {
        presenter.dispose();
        super.onDetach();
    }

    @Override
    public void onSubmitResult(boolean success, String message, int statusCode, NetworkResponseWithoutData result) {

    }

    /**
     * Runs for both success and failure. leads, loading and the dialog are updated before
     * branching, so the next event can start another request.
     */
    @Override
    public void onLeadListResult(boolean success, String message, int statusCode, ArrayList<LeadListItemData> result) {

        leads = result;
        AppUtils.logDebug("Leads", "" + leads);
        loading = false;
        if( loadingDialog != null && loadingDialog.isActive() )
            loadingDialog.dismissLoading();

        if( success ) {

            // Apply filters
            applyFilters();

            helper.showToast(getContext().getApplicationContext(),message);
        } else {
            // A 401 status is treated as an expired session: the user is told and sent to login.
            // Other failures show a network message when offline, and the server's message
            // otherwise.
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
}
