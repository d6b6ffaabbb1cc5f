/*
 * Contract for loading store analytics: the presenter asks the repository for a Single and reports
 * each outcome to the view through one callback.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;

import io.reactivex.Single;

public interface AnalyticsContract {

    interface Repository{
        Single<RM_StoreAnalyticsResponse> fetchAnalytics(RM_StoreAnalyticsRequest request);
        String getMessage();
    }

    interface Presenter{
        void attachView(AnalyticsView view);
        void loadAnalytics(RM_StoreAnalyticsRequest request);
        void dispose();
    }

    interface AnalyticsView{
        /**
         * On failure the presenter passes a null response.
         */
        void onAnalyticsResponse(boolean success, String message, int status, RM_StoreAnalyticsResponse response);
    }
}
