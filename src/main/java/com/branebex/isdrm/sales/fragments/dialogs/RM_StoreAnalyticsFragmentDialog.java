/*
 * Shows a store's analytics for one of the last three calendar months, along with its visit
 * history, in a full-screen dialog. onCreate injects two presenters and attaches this dialog as
 * their view. onCreateView then binds the layout, requests the visit history, works out the first
 * and last day of the current month and of the two months before it, and clicks the current-month
 * tab. Each tab click sends one analytics request for its date range behind a blocking loader;
 * onAnalyticsResponse clears the in-progress flag, hides the loader, and either fills the kit
 * summary or reports the error. A 401 from either call shows a toast and logs out.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.analytics.AnalyticsContract;
import com.branebex.isdrm.sales.custom_view.SVC_Home_Tab_Text;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class RM_StoreAnalyticsFragmentDialog extends DialogFragment implements View.OnClickListener, AnalyticsContract.AnalyticsView, CheckInContract.CheckInView {
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.last_month)
    SVC_Home_Tab_Text last_month;
    @BindView(R.id.mid_month)
    SVC_Home_Tab_Text mid_month;
    @BindView(R.id.first_month)
    SVC_Home_Tab_Text first_month;
    @BindView(R.id.visit_history)
    AppCompatTextView visit_history;
    @BindView(R.id.all_visit_history_data_parent)
    LinearLayout all_visit_history_data_parent;
    @BindView(R.id.value_of_kits_present)
    AppCompatTextView value_of_kits_present;
    @BindView(R.id.total_kits_present)
    AppCompatTextView total_kits_present;
    @BindView(R.id.value_of_kits_sold)
    AppCompatTextView value_of_kits_sold;
    @BindView(R.id.total_kits_sold)
    AppCompatTextView total_kits_sold;
    @BindView(R.id.total_visits)
    AppCompatTextView total_visits;
    View rootView;
    @BindView(R.id.store_name)
    AppCompatTextView store_name;
    @BindView(R.id.store_address)
    AppCompatTextView store_address;
    /**
     * Year-month-day strings with a two-digit month and day. They are set in onCreateView and read
     * by onClick to build requests, so they must be set before any tab is clicked.
     */
    private String currentMonthStart, currentMonthEnd, previousMonthStart, previousMonthEnd, olderMonthStart, olderMonthEnd;
    /**
     * Created on the first request by ensureLoadingDialog. onAnalyticsResponse reads it, which
     * assumes a request was sent first.
     */
    private RequestStateHolder requestStates = null;
    private RigidLoadingDialogFragment loadingDialog = null;
    private LayoutInflater inflater;
    /**
     * True from a tab click until onAnalyticsResponse runs. While it is set, further tab clicks
     * are ignored, so at most one analytics request is outstanding.
     */
    private boolean requestInProgress = false;

    private GetStoreDetailResponse storeDetail;

    @Inject
    AnalyticsContract.Presenter analyticsPresenter;
    @Inject
    CheckInContract.CheckInPresenter visitHistoryPresenter;
    @Inject
    CommonHelper dialogHelper;

    private BranebexApplication app;
    /**
     * Cleared in onDetach, onDestroy and onDismiss, and reported through isActive.
     */
    private boolean active = true;


    /**
     * Passes the store in the arguments Bundle under the key "data", so it survives re-creation of
     * the fragment; onCreate reads it back from there.
     */
    public static RM_StoreAnalyticsFragmentDialog newInstance(GetStoreDetailResponse storeDetail) {
        RM_StoreAnalyticsFragmentDialog dialog = new RM_StoreAnalyticsFragmentDialog();
        Bundle arg = new Bundle();
        arg.putSerializable("data", storeDetail);
        dialog.setArguments(arg);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The RelativeLayout is only a placeholder content view, because DialogFragment later
        // replaces the content with the view returned by onCreateView. The window is untitled,
        // white, sized to match its parent and not dimmed behind, so the dialog covers the screen
        // like a page.
        RelativeLayout rootLayout = new RelativeLayout(getActivity());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because the presenter fields stay null until the
        // component fills them.
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
        analyticsPresenter.attachView(this);
        visitHistoryPresenter.attachView(this);
        storeDetail = ((GetStoreDetailResponse) getArguments().getSerializable("data"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_store_analytics, container, false);
        // Kept for addVisitHistory, which inflates one row per visit when the history callback
        // arrives.
        this.inflater = inflater;
        ButterKnife.bind(this, rootView);

        back_image.setOnClickListener(this);

        tittle_text.setText(getResources().getString(R.string.analytics));

        if(storeDetail != null){
            store_name.setText(storeDetail.getName());
            store_name.setVisibility(View.VISIBLE);
            store_address.setText(storeDetail.getAddress());
            store_address.setVisibility(View.VISIBLE);
        }

        first_month.setOnClickListener(this);
        mid_month.setOnClickListener(this);
        last_month.setOnClickListener(this);

        // The visit history is requested once per view creation, with the store id converted to an
        // int. Its result arrives in onVisitHistoryLoaded.
        visitHistoryPresenter.loadVisitHistory(AppUtils.parseIntOrZero(storeDetail.getStore_id()));

        /* Populating Date */

        Calendar cal = Calendar.getInstance();
        // Current Month
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        currentMonthEnd = "";
        // Calendar.MONTH counts from zero, hence the +1 above. Month and day get a leading zero
        // when below 10. getActualMaximum(DATE) is the number of days in the month, so for month 4
        // the end is year-04-30. The start uses getActualMinimum, which is 1, so it always ends in
        // 01.
        currentMonthEnd += cal.get(Calendar.YEAR) + "-" + ((currentMonth < 10) ? "0" : "") + currentMonth + "-" + ((cal.getActualMaximum(cal.DATE) < 10) ? "0" : "") + cal.getActualMaximum(cal.DATE);
        currentMonthStart = "";
        currentMonthStart += cal.get(Calendar.YEAR) + "-" + ((currentMonth < 10) ? "0" : "") + currentMonth + "-" + ((cal.getActualMinimum(cal.DATE) < 10) ? "0" : "") + cal.getActualMinimum(cal.DATE);
        first_month.setTextViewText(dialogHelper.getMonthName(currentMonth));
        AppUtils.logDebug("Date:", currentMonthStart + " / " + currentMonthEnd);
        // Previous Month
        cal.add(Calendar.MONTH, -1);
        // Stepping the calendar back one month also rolls the year, so from month 1 the previous
        // month is 12 of the year before. Today's day is clamped to the shorter month's length:
        // the 31st of month 3 becomes the last day of month 2. The month field therefore stays
        // correct.
        int preMonth = cal.get(Calendar.MONTH) + 1;
        previousMonthEnd = "";
        previousMonthEnd += cal.get(Calendar.YEAR) + "-" + ((preMonth < 10) ? "0" : "") + preMonth + "-" + ((cal.getActualMaximum(cal.DATE) < 10) ? "0" : "") + cal.getActualMaximum(cal.DATE);
        previousMonthStart = "";
        previousMonthStart += cal.get(Calendar.YEAR) + "-" + ((preMonth < 10) ? "0" : "") + preMonth + "-" + ((cal.getActualMinimum(cal.DATE) < 10) ? "0" : "") + cal.getActualMinimum(cal.DATE);
        mid_month.setTextViewText(dialogHelper.getMonthName(preMonth));
        AppUtils.logDebug("Date:", previousMonthStart + " / " + previousMonthEnd);

        // Month before the previous one
        cal.add(Calendar.MONTH, -1);
        // After the second step back this is two months before the current one; from month 1 it is
        // month 11 of the previous year.
        int oldMon = cal.get(Calendar.MONTH) + 1;
        olderMonthEnd = "";
        olderMonthEnd += cal.get(Calendar.YEAR) + "-" + ((oldMon < 10) ? "0" : "") + oldMon + "-" + ((cal.getActualMaximum(cal.DATE) < 10) ? "0" : "") + cal.getActualMaximum(cal.DATE);
        olderMonthStart = "";
        olderMonthStart += cal.get(Calendar.YEAR) + "-" + ((oldMon < 10) ? "0" : "") + oldMon + "-" + ((cal.getActualMinimum(cal.DATE) < 10) ? "0" : "") + cal.getActualMinimum(cal.DATE);
        last_month.setTextViewText(dialogHelper.getMonthName(oldMon));
        AppUtils.logDebug("Date:", olderMonthStart + " / " + olderMonthEnd);

        // Must run after the date strings are set, since onClick reads them. It loads the current
        // month's analytics and highlights its tab when the dialog opens.
        first_month.performClick();

        return rootView;
    }

    /**
     * Creates the request holder on first use. A new blocking loader is shown only when there is
     * none or the previous one is no longer active, so repeated requests don't stack loaders.
     */
    private void ensureLoadingDialog() {
        if (requestStates == null) {
            requestStates = new RequestStateHolder();
        }
        if (loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = dialogHelper.showRigidLoading(getChildFragmentManager());
        }
    }

    /**
     * Unselects all three tabs so that the one selected next is the only highlighted tab.
     */
    private void clearMonthSelection() {
        first_month.setSelected(false);
        mid_month.setSelected(false);
        last_month.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;

            case R.id.first_month:
                // The flag is set before the request, so a second tap before the response does
                // nothing. The highlight moves only when a request is actually sent.
                if (!requestInProgress) {
                    requestInProgress = true;
                    requestAnalytics(new RM_StoreAnalyticsRequest(storeDetail.getStore_id(), currentMonthStart, currentMonthEnd));
                    clearMonthSelection();
                    first_month.setSelected(true);
                }
                break;

            case R.id.mid_month:
                if (!requestInProgress) {
                    requestInProgress = true;
                    requestAnalytics(new RM_StoreAnalyticsRequest(storeDetail.getStore_id(), previousMonthStart, previousMonthEnd));
                    clearMonthSelection();
                    mid_month.setSelected(true);
                }
                break;

            case R.id.last_month:
                if (!requestInProgress) {
                    requestInProgress = true;
                    requestAnalytics(new RM_StoreAnalyticsRequest(storeDetail.getStore_id(), olderMonthStart, olderMonthEnd));
                    clearMonthSelection();
                    last_month.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        // Marks the dialog inactive and disposes both presenters. onDestroy does the same, and
        // isActive reports false after either one.
        active = false;
        analyticsPresenter.dispose();
        visitHistoryPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        active = false;
        analyticsPresenter.dispose();
        visitHistoryPresenter.dispose();
        super.onDestroy();
    }

    private void requestAnalytics(RM_StoreAnalyticsRequest request) {
        ensureLoadingDialog();
        // Registers the request with 1 as its last argument, the same number onAnalyticsResponse
        // uses to look the state up.
        requestStates.addRequest(new RequestState("AnalyticsData", false, false, 1));
        analyticsPresenter.loadAnalytics(request);
    }

    private void logout() {
        analyticsPresenter.dispose();
        visitHistoryPresenter.dispose();
        // Both presenters are disposed before the login screen is opened.
        dialogHelper.openLogin(getActivity(), true);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * active is cleared before the superclass dismissal, so it is false even if that call throws;
     * any exception is caught and ignored.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            active = false;
            super.onDismiss(dialog);
        } catch (Exception ex) {
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception ex) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ex) {
        }
    }

    /**
     * Appends one inflated row per item in list order, and a null list adds nothing. The container
     * is not cleared first, so each call adds to any existing rows.
     */
    private void addVisitHistory(ArrayList<RM_VisitHistory.VisitHistoryItem> values) {
        for (int i = 0; values != null && i < values.size(); i++) {
            RM_VisitHistory.VisitHistoryItem currentHistoryItem = values.get(i);
            LinearLayout historyItemLayout = (LinearLayout) inflater.inflate(R.layout.rm_visit_history_item, null);
            AppCompatTextView historyDate = historyItemLayout.findViewById(R.id.history_date);

            String time = currentHistoryItem.getTime();
            if (!AppUtils.isEmpty(time)) {
                // The first two characters of the time are read as the hour. A time starting with
                // "09" gives 9 and is shown in green; one starting with "14" gives 14 and is shown
                // in red. When isEmpty reports the time empty, it is appended without a colour.
                if (AppUtils.parseIntOrZero(currentHistoryItem.getTime().substring(0, 2)) < 12) {
                    time = " - <font color=\"#02923D\">" + currentHistoryItem.getTime() + "</font>";
                } else {
                    time = " - <font color=\"red\">" + currentHistoryItem.getTime() + "</font>";
                }
            }
            historyDate.setText(Html.fromHtml(currentHistoryItem.getDate() + "<b>" + time + "</b>"));

            // Even indices get white and odd indices light grey, so the rows alternate, starting
            // with white.
            if (i % 2 == 0)
                historyItemLayout.setBackgroundColor(getResources().getColor(R.color.white));
            else
                historyItemLayout.setBackgroundColor(getResources().getColor(R.color.grey_lighter));

            all_visit_history_data_parent.addView(historyItemLayout);
        }
    }

    /**
     * Each line is a localized label, then " : ", then the number in bold, rendered from HTML. For
     * example, 7 visits shows the total_visits label followed by " : " and a bold 7.
     */
    private void showKitSummary(int totalVisit, int totalKitsSold, int valueOfKitsSold, int totalKitsLeft, int valueOfKitsLeft) {
        total_visits.setText(Html.fromHtml(getResources().getString(R.string.total_visits) + " : <b> " + totalVisit + "</b>"));
        total_kits_sold.setText(Html.fromHtml(getResources().getString(R.string.total_kits_sold) + " : <b> " + totalKitsSold + "</b>"));
        value_of_kits_sold.setText(Html.fromHtml(getResources().getString(R.string.value_of_kits_sold) + " : <b> " + valueOfKitsSold + "</b>"));
        total_kits_present.setText(Html.fromHtml(getResources().getString(R.string.total_kits_present) + " : <b> " + totalKitsLeft + "</b>"));
        value_of_kits_present.setText(Html.fromHtml(getResources().getString(R.string.value_of_kits_present) + " : <b> " + valueOfKitsLeft + "</b>"));
    }

    @Override
    public void onAnalyticsResponse(boolean success, String message, int responseCode, RM_StoreAnalyticsResponse response) {
        // Cleared first, so the tabs accept clicks again whatever the outcome.
        requestInProgress = false;
        // Marks the state registered under 1 as acknowledged. The loader is closed only when the
        // holder's isAcknowledged returns true and the loader is still active.
        requestStates.getRequestState(1).setAcknowledged(true);
        if (loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();
        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            showKitSummary(response.getTotal_visits(), response.getTotal_kits_sold(),
                    response.getTotal_kit_sold_value(), response.getTotal_kits_left(),
                    response.getTotal_kits_left_value());

        } else {
            // Errors are checked in this order. A 401 means the session has ended, so the user is
            // told and logged out. Otherwise, if the network is unavailable, the generic network
            // message is shown; any other failure shows the server's message in a snackbar.
            if (responseCode == 401) {
                dialogHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            } else if (!dialogHelper.isNetworkAvailable(getContext().getApplicationContext())) {
                dialogHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                dialogHelper.showSnackbar(rootView, message);
            }
        }
    }


    @Override
    public void onCheckInSubmitted(boolean b, String s, int i, NetworkResponseWithoutData networkResponseWithoutData) {

    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int responseCode, ArrayList<RM_VisitHistory.VisitHistoryItem> visitHistoryItems) {
        // On failure, only a 401 is reported (a toast and a logout). Other errors leave the
        // history section empty with no message.
        if (success) {
            addVisitHistory(visitHistoryItems);
        } else {
            if (responseCode == 401) {
                dialogHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
                logout();
            }
        }
    }

    @Override
    public void onCheckInDetailLoaded(boolean b, String s, int i, CheckInData checkInData) {

    }

    @Override
    public void onCheckInListLoaded(boolean b, String s, int i, ArrayList<CheckInData> checkInDataList) {

    }

}
