/*
 * Shows a user's sales report: a trend bar graph and, for a chosen period, the count and value of
 * kits sold. onCreateView asks the presenter once for the trend data, then selects the total tab,
 * which requests the summary. Each tab click goes through selectTab, which builds a date range and
 * calls loadSummary. The presenter answers through onTrendingLoaded and onSummaryLoaded; each
 * hides its loading overlay and then shows the data, logs the user out on code 401, or reports the
 * error. isLoading and selectedTab, shared by selectTab and onSummaryLoaded, make tab clicks be
 * ignored while a summary request is pending.
 */
package com.branebex.isdrm.sales.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.custom_view.SVC_BarGraphLayout;
import com.branebex.isdrm.sales.custom_view.SVC_CircleBgText;
import com.branebex.isdrm.sales.custom_view.SVC_Home_Tab_Text;
import com.branebex.isdrm.sales.flow.ResultListener;
import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class SaleReportFragment extends Fragment implements View.OnClickListener, SummaryContract.SummaryView {

    @Inject
    CommonHelper uiHelper;

    @Inject
    SummaryContract.SummaryPresenter salesReportPresenter;

    @Inject
    SessionPrefs preferences;


    @BindView(R.id.welcome_text)
    AppCompatTextView welcome_text;

    @BindView(R.id.day_tab)
    SVC_Home_Tab_Text day_tab;

    @BindView(R.id.month_tab)
    SVC_Home_Tab_Text month_tab;

    @BindView(R.id.month_6_tab)
    SVC_Home_Tab_Text month_6_tab;

    @BindView(R.id.total_tab)
    SVC_Home_Tab_Text total_tab;

    @BindView(R.id.custom_tab)
    SVC_Home_Tab_Text custom_tab;

    @BindView(R.id.graph_name)
    AppCompatTextView graph_name;

    @BindView(R.id.graph_small_name)
    AppCompatTextView graph_small_name;

    @BindView(R.id.graph_root_layout)
    SVC_BarGraphLayout graph_root_layout;


    @BindView(R.id.rejected_kits_circle_text)
    SVC_CircleBgText rejected_kits_circle_text;

    @BindView(R.id.fine_incured_circle_text)
    SVC_CircleBgText fine_incured_circle_text;

    @BindView(R.id.loading_graph_bar_root)
    RelativeLayout loading_graph_bar_root;

    @BindView(R.id.loading_tab_kits_list_circle_root)
    RelativeLayout loading_tab_kits_list_circle_root;

    /**
     * True from the moment a summary request is sent until onSummaryLoaded runs, whatever its
     * outcome; while it is true, selectTab ignores every tab.
     */
    private boolean isLoading = false;
    /**
     * Number of the highlighted tab, 1 to 5 for day, month, six months, total and custom; -1 means
     * none is highlighted.
     */
    private int selectedTab = -1;
    private String userId;
    View rootView;
    private final String logTag = "SaleReportFragment";

    public SaleReportFragment() {
        // Required empty public constructor
    }


    public static SaleReportFragment newInstance() {
        SaleReportFragment fragment = new SaleReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        salesReportPresenter.attachView(this);
        AppUtils.runGarbageCollection();
        setActionBarTitle("Sales Report");
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private void setActionBarTitle(String title) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null)
            appCompatActivity.getSupportActionBar().setTitle(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.runGarbageCollection();
    }


    /**
     * Clears the highlight on all five tabs before selectTab highlights one.
     */
    private void resetTabs(){
        day_tab.setSelected(false);
        month_tab.setSelected(false);
        month_6_tab.setSelected(false);
        total_tab.setSelected(false);
        custom_tab.setSelected(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sale_report, container, false);
        ButterKnife.bind(this, rootView);

        day_tab.setOnClickListener(this);
        month_tab.setOnClickListener(this);
        month_6_tab.setOnClickListener(this);
        total_tab.setOnClickListener(this);
        custom_tab.setOnClickListener(this);
        // Zero placeholders and fixed graph titles are shown until the first results arrive.
        setCircleValues(0, 0);
        setGraphTitles("Monthly Sales Trend", "Kits Sold Quantity");

        userId = preferences.getUserUniqueId();
        // The trend graph is requested once per created view, separately from the tab summaries.
        salesReportPresenter.loadTrending(userId);

        // Resetting to -1 makes the next call run even if this fragment instance already had tab 4
        // selected from an earlier created view.
        selectedTab = -1;
        selectTab(4);

        // Both overlays start visible; onTrendingLoaded hides the graph overlay and
        // onSummaryLoaded hides the summary overlay.
        loading_graph_bar_root.setVisibility(View.VISIBLE);
        loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);

        // Giving the overlays a click listener makes them consume taps, so views beneath them
        // cannot be clicked while loading; onClick has no case for their ids.
        loading_graph_bar_root.setOnClickListener(this);
        loading_tab_kits_list_circle_root.setOnClickListener(this);
        setWelcomeText(preferences.getUserId());
        return rootView;
    }

    /**
     * The parameters shadow the fields of the same names, hence the this. prefix.
     */
    private void setGraphTitles(String graph_name, String graph_small_name) {
        this.graph_name.setText(graph_name);
        this.graph_small_name.setText(graph_small_name);
    }

    /**
     * The first value is truncated to a whole number, so 12.7 shows as "12" Kits Sold. The second
     * is prefixed with "Rs." and formatted with two decimals as Kits Value.
     */
    private void setCircleValues(float inner_circle_value, float outer_circle_value) {
        fine_incured_circle_text.setTexts("" + (int) inner_circle_value, "Kits Sold");
        rejected_kits_circle_text.setTexts("Rs." + AppUtils.formatFloat(2, outer_circle_value), "Kits Value");
    }


    /**
     * Maps each tab view to its number: day 1, month 2, six months 3, total 4, custom 5.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_tab:
                selectTab(5);
                break;
            case R.id.day_tab:
                selectTab(1);
                break;
            case R.id.month_tab:
                selectTab(2);
                break;
            case R.id.month_6_tab:
                selectTab(3);
                break;
            case R.id.total_tab:
                selectTab(4);
                break;
        }
    }

    /**
     * Runs only when no summary is loading and the tab differs from the current one. The custom
     * tab is the exception: it always reopens the date dialog. For example, with month selected,
     * tapping month again does nothing, while tapping custom twice opens the dialog twice. Tabs 1
     * to 4 mark themselves selected and request the summary at once.
     */
    private void selectTab(final int tab) {
        if (!isLoading && (selectedTab != tab || tab == 5)) {
            switch (tab) {
                case 1:
                    loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                    isLoading = true;
                    selectedTab = tab;
                    resetTabs();
                    day_tab.setSelected(true);
                    // Start and end are both today, so the range covers a single day.
                    String startDate = uiHelper.formatDate(System.currentTimeMillis());
                    String endDate = uiHelper.formatDate(System.currentTimeMillis());
                    salesReportPresenter.loadSummary(userId, false, startDate, endDate);
                    break;

                case 2:
                    isLoading = true;
                    selectedTab = tab;
                    loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                    resetTabs();
                    month_tab.setSelected(true);
                    // The start comes from formatMonthYear and the end is today's date.
                    String start_month_year = uiHelper.formatMonthYear(System.currentTimeMillis());
                    String today_date = uiHelper.formatDate(System.currentTimeMillis());
                    salesReportPresenter.loadSummary(userId, false, start_month_year, today_date);
                    break;

                case 3:
                    isLoading = true;
                    selectedTab = tab;
                    loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                    resetTabs();
                    month_6_tab.setSelected(true);
                    // Six months is taken as 180 days, 6 × 30 × 24 × 60 × 60 × 1000 =
                    // 15,552,000,000 ms, which exceeds the int range. The 6L literal makes the
                    // product a long so it does not overflow.
                    String last_6_month = uiHelper.formatDate(System.currentTimeMillis() - 6L * 30 * 24 * 60 * 60 * 1000);
                    today_date = uiHelper.formatDate(System.currentTimeMillis());
                    salesReportPresenter.loadSummary(userId, false, last_6_month, today_date);
                    break;

                case 4:
                    isLoading = true;
                    selectedTab = tab;
                    loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                    resetTabs();
                    total_tab.setSelected(true);
                    // The total tab passes true and no dates.
                    salesReportPresenter.loadSummary(userId, true, null, null);
                    break;

                case 5:
                    // For the custom tab nothing changes until the dialog reports back. isLoading
                    // and selectedTab stay as they were, so a false status leaves the previous tab
                    // highlighted and sends no request.
                    ResultListener resultListener = new ResultListener() {
                        @Override
                        public void onResult(boolean status, String startDate, String endDate) {
                            // The overlay is hidden first and shown again only when status is true
                            // and a new request starts.
                            loading_tab_kits_list_circle_root.setVisibility(View.GONE);
                            if(status){
                                isLoading = true;
                                selectedTab = tab;
                                loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                                resetTabs();
                                custom_tab.setSelected(true);
                                salesReportPresenter.loadSummary(userId, false, startDate, endDate);
                            }
                        }
                    };
                    uiHelper.showDateRangeDialog(getChildFragmentManager(), resultListener);
                    break;
            }
        }
    }


    /**
     * The user id is wrapped in <B> tags so Html.fromHtml renders it bold after the welcome
     * string.
     */
    private void setWelcomeText(String userId) {
        welcome_text.setText(Html.fromHtml(getString(R.string.welcome) + " " + "<B>" + userId + "</B>"));
    }

    /**
     * Disposes the presenter before opening the login screen.
     */
    public void logoutUser() {
        salesReportPresenter.dispose();
        uiHelper.openLogin(getActivity(), true);
    }

    /**
     * Branches are checked in order: success draws the graph, and code 401 shows a session-expired
     * toast and logs out. After that, a missing network gives a connectivity snackbar and anything
     * else shows the presenter's message. This callback leaves isLoading untouched.
     */
    @Override
    public void onTrendingLoaded(boolean isSuccess, String message, int code, ArrayList<SVC_BarGraphItem> svc_barGraphItemArrayList) {
        loading_graph_bar_root.setVisibility(View.GONE);
        if (isSuccess) {
            graph_root_layout.setGraphValue(svc_barGraphItemArrayList);
        } else if (code == 401) {
            uiHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            logoutUser();
        } else if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext())) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            uiHelper.showSnackbar(rootView, message);
        }
    }

    /**
     * Clears isLoading on every outcome, so tabs accept clicks again even after an error. On
     * success, the kits-sold count and the amount fill the two circles.
     */
    @Override
    public void onSummaryLoaded(boolean isSuccess, String message, int code, SVC_PerformanceItem performance_data) {
        loading_tab_kits_list_circle_root.setVisibility(View.GONE);
        isLoading = false;
        if (isSuccess) {
            setCircleValues(performance_data.getKits_sold_count(), performance_data.getAmount());
        } else if (code == 401) {
            uiHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            logoutUser();
        } else if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext())) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            uiHelper.showSnackbar(rootView, message);
        }
    }


    /**
     * dispose runs here and again in onDetach, which follows onDestroy, so the presenter receives
     * two dispose calls.
     */
    @Override
    public void onDestroy() {
        salesReportPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        salesReportPresenter.dispose();
        super.onDetach();
    }
}
