/*
 * Builds the store list from two requests started together in onCreateView: the executive's stores
 * from the store presenter and today's check-ins from the check-in presenter. Either result may
 * arrive first, so each callback stores its data and calls markCheckedInStores, which waits for
 * the store list and merges whatever check-ins are known. One shared RigidLoadingDialogFragment
 * covers every request, and a RequestStateHolder with ids 1 for stores, 2 for check-ins and 3 for
 * store detail decides when it closes. A row action first loads the store's detail, then opens the
 * matching child dialog, and child dialogs that report a change trigger a reload.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.branebex.isdrm.sales.adapters.RM_MyStoresAdapter;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.flow.StoreLoadListener;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInHistoryItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Full-screen dialog listing the executive's stores (store search by rm name), marking those
 * checked in today and opening edit, analytics, sales punch or check-in for a row.
 */
public class RM_My_StoresDialogFragment extends DialogFragment implements View.OnClickListener, StoreLoadListener, StoreContract.StoreView, CheckInContract.CheckInView, IndexListener {

    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.my_stores)
    RecyclerView my_stores;

    @Inject
    CommonHelper appUtils;
    /**
     * Besides the saved location, supplies the user id sent as rm_name in the store search.
     */
    @Inject
    SessionPrefs locationCache;
    @Inject
    StoreContract.StorePresenter storePresenter;
    @Inject
    CheckInContract.CheckInPresenter checkInPresenter;

    View rootView;
    private RM_MyStoresAdapter storesAdapter;
    private IndexListener dismissListener;
    private RigidLoadingDialogFragment loadingDialog = null;
    private RequestStateHolder requestStateHolder = null;
    /**
     * Last store list received; markCheckedInStores rewrites each store's checked-in flag in
     * place.
     */
    private ArrayList<StoreFullDataResponse> stores;
    /**
     * Last check-in list received. It is kept so that whichever of the two results arrives second
     * can complete the marking.
     */
    private ArrayList<CheckInData> checkInDataList;
    /**
     * Each flag blocks a second request of its kind while one is pending, and the matching
     * callback clears it on success and on failure.
     */
    private boolean isLoadingStores = false;
    private boolean isLoadingCheckIns = false;
    private boolean isLoadingStoreDetails = false;
    private boolean isShowing = true;
    /**
     * Child dialogs are kept so a second tap does not open a duplicate while one is still up.
     */
    private RM_CheckInFragmentDialog checkInDialog;
    private RM_SalesPunchFragmentDialog salesPunchDialog;
    private RM_StoreAnalyticsFragmentDialog storeAnalyticsDialog;
    private RM_CreateStoreFragmentDialog createStoreDialog;

    public static RM_My_StoresDialogFragment newInstance() {
        return new RM_My_StoresDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout containerLayout = new RelativeLayout(getActivity());
        containerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(containerLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The window is not dimmed behind, and the animation style applies when the dialog opens
        // and closes.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        storePresenter.attachView(this);
        checkInPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_view_near_by_store, container, false);
        // Touches outside do not close the dialog. The key listener below consumes nothing, so the
        // back key keeps its default handling.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        ButterKnife.bind(this, rootView);
        tittle_text.setText(getResources().getString(R.string.my_stores));
        back_image.setOnClickListener(this);
        setupRecyclerView();
        loadStores();
        loadCheckIns();
        return rootView;
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        storesAdapter = new RM_MyStoresAdapter(getContext().getApplicationContext(), 1);
        storesAdapter.setListener(this);
        // Distances are measured from the location saved by the other store screens, if any.
        MyLocation myLocation = appUtils.getLocation(locationCache);
        if (myLocation != null) {
            storesAdapter.setMyLocation(myLocation);
        }
        my_stores.setLayoutManager(llm);
        my_stores.setHasFixedSize(true);
        my_stores.setAdapter(storesAdapter);
    }

    public void setDismissListener(IndexListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
        }
    }

    /**
     * Creates the state holder lazily and reuses an active loading dialog, so all three request
     * kinds share one loader.
     */
    private void showLoader() {
        if (requestStateHolder == null) {
            requestStateHolder = new RequestStateHolder();
        }
        if (loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = appUtils.showRigidLoading(getChildFragmentManager());
        }
    }

    private void hideLoaderIfDone() {
        // Called only from result callbacks, after showLoader has created the holder. The loader
        // stays up until the holder's isAcknowledged reports true.
        if (loadingDialog != null && requestStateHolder.isAcknowledged() && loadingDialog.isActive()) {
            loadingDialog.dismiss();
        }
    }

    private void loadStores() {
        if (!isLoadingStores) {
            isLoadingStores = true;
            showLoader();
            // Id 1 must match the getRequestState(1) lookups in onStoreListResult.
            requestStateHolder.addRequest(new RequestState("RmMyStores", false, false, 1));
            StoreSearchRequest request = new StoreSearchRequest();
            request.setRm_name(locationCache.getUserId());
            storePresenter.loadStores(request, 2);
        }
    }

    /**
     * Today's check-ins only, to mark the stores already visited.
     */
    private void loadCheckIns() {
        if (!isLoadingCheckIns) {
            isLoadingCheckIns = true;
            // Today's date, in appUtils' format, is used as both start and end.
            // markCheckedInStores compares CheckInData dates against the same format.
            String today = appUtils.formatDate(System.currentTimeMillis());
            showLoader();
            // Id 2 must match the lookups in onCheckInListLoaded.
            requestStateHolder.addRequest(new RequestState("CheckInHistory", false, false, 2));
            checkInPresenter.loadCheckInList(false, today, today);
        }
    }

    private void loadStoreDetails(String slug, int taskType) {
        if (!isLoadingStoreDetails) {
            isLoadingStoreDetails = true;
            showLoader();
            // Id 3 must match the lookups in onStoreDetailResult; taskType travels with the
            // request and comes back in that callback.
            requestStateHolder.addRequest(new RequestState("RM_LoadStoreDetails", false, false, 3));
            storePresenter.loadStoreDetail(slug, taskType);
        }
    }

    /**
     * Flags each store that has a check-in recorded today, then shows the list.
     */
    private void markCheckedInStores() {
        // Nothing is shown until the store list exists. A check-in result that arrives first is
        // only kept for later.
        if (stores == null) {
            return;
        }
        ArrayList<CheckInHistoryItem> todayCheckIns = null;
        // Only the first CheckInData whose date equals today's formatted date supplies the
        // history; with entries for yesterday and today, today's history is used. If no list is
        // known or no entry matches, every store ends up marked as not checked in.
        if (checkInDataList != null) {
            String today = appUtils.formatDate(System.currentTimeMillis());
            for (CheckInData checkInData : checkInDataList) {
                if (checkInData != null && today.equals(checkInData.getDate())) {
                    todayCheckIns = checkInData.getCheckin_history();
                    break;
                }
            }
        }
        // Every flag is reset first, so a store marked on an earlier pass is cleared when today's
        // history no longer lists it. A store matches when a history item's store_id equals its
        // own; items with a null store_id never match.
        for (StoreFullDataResponse store : stores) {
            store.setCheckedIn(false);
            if (todayCheckIns != null) {
                for (CheckInHistoryItem item : todayCheckIns) {
                    if (item.getStore_id() != null && item.getStore_id().equals(store.getStore_id())) {
                        store.setCheckedIn(true);
                        break;
                    }
                }
            }
        }
        storesAdapter.updateStores(stores);
    }

    /**
     * A 401 ends the session: both presenters are disposed and the login screen opens. Otherwise
     * an offline device gets a network hint and any other failure shows the server's message.
     */
    private void handleFailure(int statusCode, String message) {
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            appUtils.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            storePresenter.dispose();
            checkInPresenter.dispose();
            appUtils.openLogin(getActivity(), true);
        } else if (!appUtils.isNetworkAvailable(getContext().getApplicationContext())) {
            appUtils.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            appUtils.showSnackbar(rootView, message);
        }
    }

    @Override
    public void onStoreListResult(boolean success, String message, int statusCode, ArrayList<StoreFullDataResponse> data) {
        // The flag and the acknowledgement are set before success is checked, so a failed load can
        // be retried and the loader still closes.
        isLoadingStores = false;
        requestStateHolder.getRequestState(1).setAcknowledged(true);
        hideLoaderIfDone();
        if (success) {
            requestStateHolder.getRequestState(1).setSuccess(true);
            // A successful response with a null list leaves the previous stores on screen.
            if (data != null) {
                stores = data;
                markCheckedInStores();
            }
        } else {
            handleFailure(statusCode, message);
        }
    }

    @Override
    public void onCheckInListLoaded(boolean success, String message, int statusCode, ArrayList<CheckInData> list) {
        isLoadingCheckIns = false;
        requestStateHolder.getRequestState(2).setAcknowledged(true);
        hideLoaderIfDone();
        if (success) {
            requestStateHolder.getRequestState(2).setSuccess(true);
            // Unlike the store list, a null check-in list replaces the stored one, which clears
            // every checked-in mark once stores are present.
            checkInDataList = list;
            markCheckedInStores();
        } else {
            handleFailure(statusCode, message);
        }
    }

    /**
     * Row actions: 1 edit, 2 analytics, 3 sales punch, 4 check in; each loads the store first.
     */
    @Override
    public void onStoreLoaded(int taskType, StoreFullDataResponse store) {
        // Only one detail request runs at a time, so a tap on another row while one is pending is
        // ignored.
        loadStoreDetails(store.getSlug(), taskType);
    }

    @Override
    public void onStoreDetailResult(boolean success, String message, int statusCode, GetStoreDetailResponse data, int taskType) {
        isLoadingStoreDetails = false;
        requestStateHolder.getRequestState(3).setAcknowledged(true);
        hideLoaderIfDone();
        if (success) {
            // A successful response without data only shows the message and opens nothing.
            if (data != null) {
                requestStateHolder.getRequestState(3).setSuccess(true);
                handleStoreAction(taskType, data);
            } else {
                appUtils.showSnackbar(rootView, message);
            }
        } else {
            handleFailure(statusCode, message);
        }
    }

    /**
     * Each case opens a new dialog only when none is kept or the kept one is no longer up, and the
     * check differs per dialog: isActive, isAttached or isShowing. Unknown task types do nothing.
     * The edit, sales punch and check-in dialogs report back to onIndexSelected; the analytics
     * dialog gets no listener.
     */
    private void handleStoreAction(int taskType, GetStoreDetailResponse storeDetail) {
        FragmentManager manager = getChildFragmentManager();
        switch (taskType) {
            case 1:
                if (createStoreDialog == null || !createStoreDialog.isActive()) {
                    createStoreDialog = RM_CreateStoreFragmentDialog.newInstance(true, storeDetail);
                    createStoreDialog.setDismissListener(this);
                    createStoreDialog.show(manager.beginTransaction(), "RM_CreateStoreDialog");
                }
                break;
            case 2:
                if (storeAnalyticsDialog == null || !storeAnalyticsDialog.isActive()) {
                    storeAnalyticsDialog = RM_StoreAnalyticsFragmentDialog.newInstance(storeDetail);
                    storeAnalyticsDialog.show(manager.beginTransaction(), "RM_AnalyticsDialog");
                }
                break;
            case 3:
                if (salesPunchDialog == null || !salesPunchDialog.isAttached()) {
                    salesPunchDialog = RM_SalesPunchFragmentDialog.newInstance(storeDetail);
                    salesPunchDialog.setDismissListener(this);
                    salesPunchDialog.show(manager.beginTransaction(), "RM_SalesPunchDialog");
                }
                break;
            case 4:
                if (checkInDialog == null || !checkInDialog.isShowing()) {
                    checkInDialog = RM_CheckInFragmentDialog.newInstance(storeDetail);
                    checkInDialog.setListener(this);
                    checkInDialog.show(manager.beginTransaction(), "RM_CheckInDialog");
                }
                break;
        }
    }

    /**
     * 93 (store edited) and 20001 (check-in closed) mean the list may have changed.
     */
    @Override
    public void onIndexSelected(int index) {
        // The loading flags still apply, so a reload asked for while one of the same kind is
        // pending is dropped.
        if (index == 93 || index == 20001) {
            loadStores();
            loadCheckIns();
        }
    }

    @Override
    public void onDetach() {
        storePresenter.dispose();
        checkInPresenter.dispose();
        isShowing = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        storePresenter.dispose();
        checkInPresenter.dispose();
        isShowing = false;
        // The dismiss listener receives 98 from both onDestroy and onDismiss.
        if (dismissListener != null) {
            dismissListener.onIndexSelected(98);
        }
        super.onDestroy();
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Exceptions from dismissing or from the listener are swallowed.
            isShowing = false;
            super.onDismiss(dialog);
            if (dismissListener != null) {
                dismissListener.onIndexSelected(98);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Showing fails quietly, returning -1 in place of a commit id.
        try {
            return super.show(transaction, tag);
        } catch (Exception ignored) {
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

    /**
     * The remaining StoreView and CheckInView callbacks have empty bodies on this screen.
     */
    @Override
    public void onSearchResult(boolean success, String message, int code, ArrayList<StoreSearchResponse> data) {
    }

    @Override
    public void onCreateResult(boolean success, String message, int code) {
    }

    @Override
    public void onUpdateResult(boolean success, String message, int code) {
    }

    @Override
    public void onCheckInSubmitted(boolean success, String message, int code, NetworkResponseWithoutData response) {
    }

    @Override
    public void onCheckInDetailLoaded(boolean success, String message, int code, CheckInData checkInData) {
    }

    @Override
    public void onVisitHistoryLoaded(boolean success, String message, int code, ArrayList<RM_VisitHistory.VisitHistoryItem> list) {
    }
}
