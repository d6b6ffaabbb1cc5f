/*
 * The auth values are read once from SessionPrefs in the constructor. Each request sends the same
 * header, user id and tenant id. The "tenant" is whatever session.getRole returns. A later change
 * of token in the session is not seen by an existing instance.
 */
package com.branebex.isdrm.sales.leads;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LeadApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadSubmitRequest;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;

/**
 * Wraps LeadApi, adding auth headers and keeping the status and message of the last replies.
 */
public class LeadRepository {
    String authHeader, userId, tenantId;
    int lastSubmitStatus, lastListStatus;
    String lastSubmitMessage, lastListMessage;
    SessionPrefs session;
    LeadApi api;

    public LeadRepository(SessionPrefs session, LeadApi api) {
        this.session = session;
        this.api = api;
        // The header is the fixed "Token " prefix followed by the stored user token.
        this.authHeader = "Token " + session.getUserToken();
        this.userId = session.getUserId();
        this.tenantId = session.getRole();
    }

    public Single<NetworkResponseWithoutData> submitLead(LeadSubmitRequest request) {
        return api.submitLead(authHeader, userId, tenantId, request)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        return handleSubmitResult((NetworkResponseWithoutData) o);
                    }

                    public SingleSource<NetworkResponseWithoutData> handleSubmitResult(NetworkResponseWithoutData response) {
                        lastSubmitMessage = response.getMessage();
                        lastSubmitStatus = response.getStatus();
                        return Single.just(response);
                    }
                });
    }

    public Single<NetworkResponse<ArrayList<LeadListItemData>>> getLeadList(boolean forToday, String startDate, String endDate) {
        // For today, fetchLeads is called and the date arguments are not sent. Otherwise the start
        // and end dates are forwarded to fetchLeadsByDate.
        return (forToday ? api.fetchLeads(authHeader, userId, tenantId) : api.fetchLeadsByDate(authHeader, userId, tenantId, startDate, endDate))
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        return handleListResult((NetworkResponse<ArrayList<LeadListItemData>>) o);
                    }

                    public SingleSource<NetworkResponse<ArrayList<LeadListItemData>>> handleListResult(NetworkResponse<ArrayList<LeadListItemData>> response) {
                        lastListMessage = response.getMessage();
                        lastListStatus = response.getStatus();
                        return Single.just(response);
                    }
                });
    }

    /**
     * Returns the message recorded from the most recent submit reply, or null if no submit reply
     * has been received yet.
     */
    public String getLastMessage() {
        return lastSubmitMessage;
    }
}
