package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Fulfils the check-in API contract by handing each call straight to the injected service. It adds
 * no threading, caching or error handling, and the returned Single values reach the caller
 * unsubscribed.
 */
public class CheckInApiImpl implements CheckInContract.CheckInApi {
    private CheckInService service;
    public CheckInApiImpl(CheckInService service) {
        this.service = service;
    }

    @Override
    public Single<ArrayList<CheckInData>> fetchCheckInDetail(String start, String end) {
        return service.fetchCheckInList(start, end);
    }

    @Override
    public Single<ArrayList<RM_VisitHistory.VisitHistoryItem>> fetchVisitHistory(int visitId) {
        return service.fetchVisitHistory(visitId);
    }

    /**
     * Runs the same service fetch as fetchCheckInDetail, so summary and detail receive identical
     * lists; the presenter decides what each one keeps.
     */
    @Override
    public Single<ArrayList<CheckInData>> fetchCheckInSummary(String start, String end) {
        return service.fetchCheckInList(start, end);
    }

    @Override
    public Single<NetworkResponseWithoutData> submitCheckIn(CheckInSubmitRequest checkInSubmitRequest) {
        return service.submitCheckIn(checkInSubmitRequest);
    }

    @Override
    public String getCheckInMessage() {
        // Returns the text the service stored during its most recent list fetch, or null until one
        // has completed.
        return service.getCheckInMessage();
    }
}
