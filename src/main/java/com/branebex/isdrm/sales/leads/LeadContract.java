/*
 * Declares the three roles of the lead feature. The presenter takes requests from the screen, the
 * API answers with RxJava Singles and can report its last message, and the view receives each
 * outcome. Every outcome carries a success flag, a message, a numeric code and an optional
 * payload.
 */
package com.branebex.isdrm.sales.leads;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadSubmitRequest;

import io.reactivex.Single;

import java.util.ArrayList;

public interface LeadContract {

    interface LeadPresenter {
        void setView(LeadView view);

        void submitLead(LeadSubmitRequest request);

        void loadLeads(boolean forToday, String startDate, String endDate);

        /**
         * Cancels work still in flight. Call it when the view goes away so that no late result
         * reaches it.
         */
        void dispose();
    }

    interface LeadView {
        /**
         * On failure the response argument may be null, and code is either an HTTP status or a
         * fallback value.
         */
        void onSubmitResult(boolean success, String message, int code, NetworkResponseWithoutData response);

        void onLeadListResult(boolean success, String message, int code,
                              ArrayList<LeadListItemData> response);
    }

    interface LeadApi {
        Single<NetworkResponseWithoutData> submitLead(LeadSubmitRequest request);

        /**
         * When forToday is true, the date arguments may be ignored by implementations.
         */
        Single<NetworkResponse<ArrayList<LeadListItemData>>> getLeadList(boolean forToday, String startDate, String endDate);

        String getLastMessage();
    }

}
