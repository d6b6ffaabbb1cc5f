/*
 * Calls the check-in endpoints with credentials taken from the session and reshapes the responses.
 * The list fetch flattens a date-keyed map into records for the current user, the submit call
 * picks an endpoint by request type, and the history fetch flattens the entries stored under the
 * requested visit id. Each response's message is kept in a field, and the presenter reads the list
 * message back through getCheckInMessage.
 */
package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.CheckInApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISDCheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckInService {
    SessionPrefs session;
    CheckInApi api;
    /**
     * Captured once in the constructor and sent with every request; later session changes are not
     * seen by this instance.
     */
    String authorization, userId, clientId;
    /**
     * Written from inside the Rx chains, which run on the IO scheduler, and read from the main
     * thread.
     */
    String checkInMessage, submitMessage, historyMessage;
    int historyStatus;

    public CheckInService(SessionPrefs session, CheckInApi api) {
        this.session = session;
        this.api = api;
        // The Authorization header value is the session token prefixed with "Token ".
        this.authorization = "Token " + session.getUserToken();
        this.userId = session.getUserId();
        // The role from the session is sent in the client id argument of each endpoint.
        this.clientId = session.getRole();
    }

    public Single<ArrayList<CheckInData>> fetchCheckInList(String start, String end) {
        return api.fetchCheckIns(authorization, userId, clientId, start, end)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toCheckIns((NetworkResponse<HashMap<String, HashMap<String, CheckInData>>>) o);
                    }

                    public SingleSource<ArrayList<CheckInData>> toCheckIns(NetworkResponse<HashMap<String, HashMap<String, CheckInData>>> nw) {
                        // Stored before parsing, so the message is updated even when data is null
                        // or empty.
                        checkInMessage = nw.getMessage();
                        CheckInData checkin;
                        ArrayList<CheckInData> list = new ArrayList<>();
                        HashMap<String, HashMap<String, CheckInData>> data = nw.getData();
                        // A null or empty data map yields an empty list rather than an error.
                        if (data != null && data.size() >0){
                        // HashMap iteration order is unspecified, so the list is not sorted by
                        // date. Example: {"d1": {userId: A}, "d2": {other: B}} yields [A with date
                        // "d1"].
                        for (Map.Entry<String, HashMap<String, CheckInData>> entry : data.entrySet()) {
                            String key = entry.getKey();
                            // Each date key maps user ids to data; a date with no entry for this
                            // user is skipped.
                            checkin = entry.getValue().get(userId);
                            if (checkin == null) {
                                continue;
                            }
                            // The record itself does not carry its date, so the map key is copied
                            // into it.
                            checkin.setDate(key); // setting the date
                            list.add(checkin);
                            AppUtils.logDebug("CHECK_IN_DATA: ", checkin + "");
                        }}
                        AppUtils.logDebug("CHECK_IN_DATA_ARRAY: ", list+ "");
                        return Single.just(list);
                    }
                });
    }

    public Single<NetworkResponseWithoutData> submitCheckIn(CheckInSubmitRequest checkInSubmitRequest) {
        Single<NetworkResponseWithoutData> single;

        // ISD requests are wrapped in ISDCheckInSubmitRequest and go to a separate endpoint; both
        // paths return the same response type.
        if (checkInSubmitRequest.isISD()) {
            single = api.submitIsdCheckIn(authorization, userId, clientId, new ISDCheckInSubmitRequest(checkInSubmitRequest));
        } else {
            single = api.submitCheckIn(authorization, userId, clientId, checkInSubmitRequest);
        }

        return single
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toSubmitResult((NetworkResponseWithoutData) o);
                    }

                    // Records the message and passes the response through unchanged, so the
                    // presenter still sees its status.
                    public SingleSource<NetworkResponseWithoutData> toSubmitResult(NetworkResponseWithoutData response) {
                        submitMessage = response.getMessage();
                        return Single.just(response);
                    }
                });
    }

    public String getCheckInMessage() {
        return checkInMessage;
    }

    /**
     * Package-private: reached through CheckInApiImpl in the same package.
     */
    Single<ArrayList<RM_VisitHistory.VisitHistoryItem>> fetchVisitHistory(final int visitId) {
        return api.fetchVisitHistory(authorization, userId, clientId, visitId)
                .flatMap(new Function() {
                        @Override
                        public Object apply(Object o) {
                            return toVisitHistory((NetworkResponse<ArrayList<HashMap<String, RM_VisitHistory>>>) o);
                        }

                        public SingleSource<ArrayList<RM_VisitHistory.VisitHistoryItem>> toVisitHistory(NetworkResponse<ArrayList<HashMap<String, RM_VisitHistory>>> nw) {
                            historyMessage = nw.getMessage();
                            // Stored but not returned; the list itself does not carry the response
                            // status.
                            historyStatus  = nw.getStatus();
                            RM_VisitHistory historyHashMap;
                            ArrayList<RM_VisitHistory.VisitHistoryItem> list = new ArrayList<>();
                            // getData() is re-checked on every iteration, so a null data field
                            // yields an empty list.
                            for(int i=0; nw.getData()!= null && i < nw.getData().size();i++){
                                // Each element of data is a map keyed by the visit id as a string.
                                // Example: visitId 42 looks up "42", and elements without that key
                                // are skipped.
                                historyHashMap = nw.getData().get(i).get(visitId+"");
                                // All history items from every matching element are appended in
                                // order, so two matches holding 2 and 3 items give 5.
                                for(int j=0;historyHashMap != null && j<historyHashMap.getVisit_history().size();j++){
                                    list.add(historyHashMap.getVisit_history().get(j));
                                }
                            }
                            return Single.just(list);
                        }
                    });
    }
}
