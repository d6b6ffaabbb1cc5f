/*
 * Shows a full-screen sales report dialog for the signed-in user: a bar graph of the sales trend,
 * plus two circle figures for kits sold and their value over a chosen period. When the view is
 * created it binds the layout, asks the injected presenter for trending data once and selects the
 * Total tab, which requests a summary. The presenter answers through onTrendingLoaded and
 * onSummaryLoaded. Tab taps go from onClick to selectTab, which builds a date range and calls
 * loadSummary; the loading flag blocks new requests until a summary reply arrives. A 401 reply to
 * either request disposes the presenter and opens the login screen.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.KeyEvent;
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
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.ResultListener;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;
import com.branebex.isdrm.sales.summary.SummaryContract.SummaryPresenter;
import com.branebex.isdrm.sales.summary.SummaryContract.SummaryView;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class RM_SaleReportFragmentDialog extends DialogFragment implements View.OnClickListener, SummaryView {

    @Inject
    SessionPrefs userSession;
    @Inject
    CommonHelper commonUtils;
    private FragmentManager childManager;
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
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
    @BindView(R.id.rejected_kits_circle_text)
    SVC_CircleBgText rejected_kits_circle_text;
    @BindView(R.id.fine_incured_circle_text)
    SVC_CircleBgText fine_incured_circle_text;
    @BindView(R.id.graph_name)
    AppCompatTextView graph_name;
    @BindView(R.id.graph_small_name)
    AppCompatTextView graph_small_name;
    @BindView(R.id.graph_root_layout)
    SVC_BarGraphLayout graph_root_layout;
    @Inject
    SummaryPresenter reportPresenter;
    @BindView(R.id.loading_graph_bar_root)
    RelativeLayout loading_graph_bar_root;
    @BindView(R.id.loading_tab_kits_list_circle_root)
    RelativeLayout loading_tab_kits_list_circle_root;
    @BindView(R.id.welcome_text)
    AppCompatTextView welcome_text;

    private BranebexApplication app;
    private RequestStateHolder requestState = null;
    private IndexListener dismissListener;
    private RigidLoadingDialogFragment loadingDialog = null;
    /**
     * Set true when a summary request starts and false only in onSummaryLoaded; while true,
     * selectTab ignores every tab.
     */
    private boolean loading = false;
    private int selectedTab = -1; //Not Selected 1 for Day, 2 for Month, 3 for 6 Month, 4 for Total , 5 for Custom
    private String userId;
    View rootView;
    /**
     * Starts true and is set false by onDismiss, onDetach and onDestroy; nothing sets it back.
     */
    private boolean active = true;

    /**
     * Takes no arguments, so the dismiss listener has to be set afterwards through
     * setDismissListener.
     */
    public static RM_SaleReportFragmentDialog newInstance() {
        return new RM_SaleReportFragmentDialog();
    }

    /**
     * Builds a plain dialog whose content is an empty RelativeLayout; -1 in the layout params and
     * in setLayout is MATCH_PARENT, so the window fills the screen. DialogFragment later replaces
     * this placeholder content with the view returned by onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout rootView = new RelativeLayout(getActivity());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Dialog dialog = new Dialog(getActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(rootView);
        // The int -1, read as ARGB, is opaque white.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        dialog.getWindow().setLayout(-1, -1);
        // Flag 2 is FLAG_DIM_BEHIND, so the screen behind the dialog is not dimmed.
        dialog.getWindow().clearFlags(2);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);
        return dialog;
    }

    /**
     * Injection has to run before attachView, because reportPresenter is only set by inject. The
     * presenter is attached before any view exists; its first requests are made from onCreateView,
     * after binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
        reportPresenter.attachView(this);
        AppUtils.runGarbageCollection();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.runGarbageCollection();
    }

    /**
     * Deselects all five tabs, so that after each selectTab branch marks its own tab, exactly one
     * tab shows as selected.
     */
    private void clearTabSelection() {
        day_tab.setSelected(false);
        month_tab.setSelected(false);
        month_6_tab.setSelected(false);
        total_tab.setSelected(false);
        custom_tab.setSelected(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_report, container, false);

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves every key, back included, to the dialog's default
                // handling.
                return false;
            }
        });
        // Binding has to come before every use of the annotated view fields below.
        ButterKnife.bind(this, rootView);
        childManager = getChildFragmentManager();
        tittle_text.setText(getResources().getString(R.string.reports));
        back_image.setOnClickListener(this);
        day_tab.setOnClickListener(this);
        month_tab.setOnClickListener(this);
        month_6_tab.setOnClickListener(this);
        total_tab.setOnClickListener(this);
        custom_tab.setOnClickListener(this);
        // Shows zeros until the first summary reply arrives.
        setCircleValues(0, 0);
        setGraphTitles("Monthly Sales Trend", "Kits Sold Quantity");
        userId = userSession.getUserUniqueId();
        // Trending data is requested only here, once per view creation; the graph titles set above
        // never change.
        reportPresenter.loadTrending(userId);
        // selectedTab starts at -1 and loading at false, so Total passes the guard and requests
        // the all-time summary.
        selectTab(4);
        loading_graph_bar_root.setVisibility(View.VISIBLE);
        loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
        // Giving the overlays a click listener makes them clickable, so they take taps meant for
        // the views beneath them. onClick has no case for their ids, so those taps do nothing.
        loading_graph_bar_root.setOnClickListener(this);
        loading_tab_kits_list_circle_root.setOnClickListener(this);
        setWelcomeText(userSession.getUserId());
        return rootView;
    }

    private void setGraphTitles(String string, String string2) {
        graph_name.setText(string);
        graph_small_name.setText(string2);
    }

    /**
     * The kits count is truncated to an int, so 12.7 shows as 12. The value is passed to
     * AppUtils.formatFloat with 2 and prefixed with Rs. The count goes into
     * fine_incured_circle_text and the value into rejected_kits_circle_text.
     */
    private void setCircleValues(float kitsSold, float kitsValue) {
        fine_incured_circle_text.setTexts("" + (int) kitsSold, "Kits Sold");
        rejected_kits_circle_text.setTexts("Rs." + AppUtils.formatFloat(2, kitsValue), "Kits Value");
    }


    /**
     * The listener receives 98 from onDismiss and again from onDestroy.
     */
    public void setDismissListener(IndexListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                dismiss();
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
            case R.id.custom_tab:
                selectTab(5);
                break;
        }
    }

    /**
     * Picking the tab that is already current is ignored, except for Custom, which reopens the
     * date picker each time; while a summary request is pending, no tab is handled. Tabs 1 to 4
     * compute their range at once from the current time, mark the tab and set loading before
     * calling loadSummary.
     */
    private void selectTab(final int i) {
        if ((selectedTab != i) || i == 5)
            if (!loading) {
                switch (i) {
                    case 1:
                        loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                        loading = true;
                        selectedTab = i;
                        clearTabSelection();
                        day_tab.setSelected(true);
                        // Today's date is used for both bounds, so the day tab covers a single
                        // date.
                        String to = commonUtils.formatDate(System.currentTimeMillis());
                        String from = commonUtils.formatDate(System.currentTimeMillis());
                        reportPresenter.loadSummary(userId, false, to, from);
                        break;
                    case 2:
                        loading = true;
                        selectedTab = i;
                        loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                        clearTabSelection();
                        month_tab.setSelected(true);
                        String monthStart = commonUtils.formatMonthYear(System.currentTimeMillis());
                        String monthEnd = commonUtils.formatDate(System.currentTimeMillis());
                        reportPresenter.loadSummary(userId, false, monthStart, monthEnd);
                        break;
                    case 3:
                        loading = true;
                        selectedTab = i;
                        loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                        clearTabSelection();
                        month_6_tab.setSelected(true);
                        // 180 days back
                        String sixMonthsStart = commonUtils.formatDate(System.currentTimeMillis() - 15552000000L);
                        String sixMonthsEnd = commonUtils.formatDate(System.currentTimeMillis());
                        reportPresenter.loadSummary(userId, false, sixMonthsStart, sixMonthsEnd);
                        break;
                    case 4:
                        loading = true;
                        selectedTab = i;
                        loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                        clearTabSelection();
                        total_tab.setSelected(true);
                        // true with null bounds asks for the summary without any date range.
                        reportPresenter.loadSummary(userId, true, null, null);
                        break;
                    case 5:
                        // loading is not set until the picker reports back, so other tabs stay
                        // usable while it is open. A cancelled or failed pick hides the overlay
                        // and leaves the previous tab and figures as they were.
                        ResultListener resultListener = new ResultListener() {
                            @Override
                            public void onResult(boolean success, String resultMessage, String response) {
                                loading_tab_kits_list_circle_root.setVisibility(View.GONE);
                                if (success) {
                                    loading = true;
                                    selectedTab = i;
                                    loading_tab_kits_list_circle_root.setVisibility(View.VISIBLE);
                                    clearTabSelection();
                                    custom_tab.setSelected(true);
                                    // The two strings from the picker are passed, in the order
                                    // received, as the start and end of the range.
                                    reportPresenter.loadSummary(userId, false, resultMessage, response);
                                }
                            }
                        };
                        commonUtils.showDateRangeDialog(getChildFragmentManager(), resultListener);
                        break;
                }
            }
    }

    private void setWelcomeText(String userId) {
        // Html.fromHtml renders the id in bold after the localized welcome string.
        welcome_text.setText(Html.fromHtml(getString(R.string.welcome) + " <B>" + userId + "</B>"));
    }

    //Logout from here;
    public void logout() {
        // The presenter is disposed before the login screen is opened through commonUtils.
        reportPresenter.dispose();
        commonUtils.openLogin(getActivity(), true);
    }

    /**
     * Hides the graph overlay whatever the outcome, and leaves the loading flag alone because only
     * summary requests set it. On failure, 401 (HTTP Unauthorized) leads to logout. Otherwise the
     * snackbar shows a connectivity message when no network is available, or else the returned
     * message.
     */
    @Override
    public void onTrendingLoaded(boolean success, String resultMessage, int resultCode, ArrayList<SVC_BarGraphItem> trendingValues) {
        loading_graph_bar_root.setVisibility(View.GONE);
        if (success) {
            //Show graph
            graph_root_layout.setGraphValue(trendingValues);
        } else {
            if (resultCode == 401) {
                commonUtils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else {
                if (!commonUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    commonUtils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
                } else {
                    commonUtils.showSnackbar(rootView, resultMessage);
                }
            }
        }
    }

    /**
     * Clearing loading here is what lets tabs be selected again, whether the request succeeded or
     * not. A failure is handled the same way as a failed trending reply.
     */
    @Override
    public void onSummaryLoaded(boolean success, String resultMessage, int resultCode, SVC_PerformanceItem performanceItem) {
        loading_tab_kits_list_circle_root.setVisibility(View.GONE);
        loading = false;
        if (success) {
            setCircleValues(performanceItem.getKits_sold_count(), performanceItem.getAmount());
        } else {
            if (resultCode == 401) {
                commonUtils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else {
                if (!commonUtils.isNetworkAvailable(getContext().getApplicationContext())) {
                    commonUtils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
                } else {
                    commonUtils.showSnackbar(rootView, resultMessage);
                }
            }
        }
    }

    /**
     * onDetach and onDestroy both mark the dialog inactive and dispose the presenter, so disposal
     * happens whichever of the two runs first.
     */
    @Override
    public void onDetach() {
        active = false;
        reportPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        active = false;
        reportPresenter.dispose();
        if (dismissListener != null) {
            dismissListener.onIndexSelected(98);
        }
        super.onDestroy();
    }

    /**
     * True from construction until onDismiss, onDetach or onDestroy runs.
     */
    public boolean isActive() {
        return active;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any exception from the superclass or from the listener is swallowed, so dismissing never
        // throws out of this method.
        try {
            active = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(98);
            }
        } catch (Exception e) {
        }
    }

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
