package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Defines the three roles of the check-in screen. The presenter takes user requests, calls the API
 * layer and reports back to the view through callbacks carrying a success flag, a message, an
 * HTTP-style code and a payload. attachView must come before any load, because results are
 * delivered to that view. dispose should be called when the screen goes away, to cancel pending
 * requests.
 */
public interface CheckInContract {
    interface CheckInPresenter {
        void attachView(CheckInView view);
        void loadCheckInList(boolean showLoading, String startDate, String endDate);
        void submitCheckIn(CheckInSubmitRequest checkInSubmitRequest);
        void loadCheckInDetail(String startDate, String endDate);
        void loadVisitHistory(int visitId);
        void dispose();
    }

    interface CheckInView {
        /**
         * On failure the list is null, so implementations must null-check it whenever status is
         * false.
         */
        void onCheckInListLoaded(boolean status, String message, int code, ArrayList<CheckInData> list);
        void onCheckInSubmitted(boolean status, String message, int code, NetworkResponseWithoutData response);
        /**
         * checkInData can be null even when status is true, when the first record has no check-in
         * history.
         */
        void onCheckInDetailLoaded(boolean status, String message, int code, CheckInData checkInData);
        void onVisitHistoryLoaded(boolean status, String message, int code, ArrayList<RM_VisitHistory.VisitHistoryItem> list);
    }

    interface CheckInApi {
        Single<ArrayList<CheckInData>> fetchCheckInSummary(String start, String end);
        Single<ArrayList<CheckInData>> fetchCheckInDetail(String start, String end);
        Single<NetworkResponseWithoutData> submitCheckIn(CheckInSubmitRequest checkInSubmitRequest);

        String getCheckInMessage();
        Single<ArrayList<RM_VisitHistory.VisitHistoryItem>> fetchVisitHistory(int visitId);
    }
}
