/*
 * Adapts LeadRepository to the presenter-facing LeadContract.LeadApi by forwarding every call
 * unchanged. Replies, errors and the last message come straight from the repository, so the status
 * and message it records along the way stay visible through getLastMessage.
 */
package com.branebex.isdrm.sales.leads;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadSubmitRequest;

import io.reactivex.Single;

import java.util.ArrayList;

public class LeadApiAdapter implements LeadContract.LeadApi {
    private LeadRepository repository;

    public LeadApiAdapter(LeadRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<NetworkResponseWithoutData> submitLead(LeadSubmitRequest request) {
        return repository.submitLead(request);
    }

    @Override
    public Single<NetworkResponse<ArrayList<LeadListItemData>>> getLeadList(boolean forToday, String startDate, String endDate) {
        return repository.getLeadList(forToday, startDate, endDate);
    }

    @Override
    public String getLastMessage() {
        // Reads whatever message the repository recorded most recently, which is only updated once
        // a reply has been received.
        return repository.getLastMessage();
    }
}
