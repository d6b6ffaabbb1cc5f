/*
 * Repository that forwards each analytics call to the remote source, adding no caching or mapping.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;

import io.reactivex.Single;

public class AnalyticsRepositoryImpl implements AnalyticsContract.Repository {

    private AnalyticsRemoteSource source;

    public AnalyticsRepositoryImpl(AnalyticsRemoteSource source){
        this.source = source;
    }

    @Override
    public Single<RM_StoreAnalyticsResponse> fetchAnalytics(RM_StoreAnalyticsRequest request) {
        return source.fetchAnalytics(request);
    }

    @Override
    public String getMessage() {
        // Returns whatever the remote source last stored, so read it after a fetch has emitted.
        return source.getMessage();
    }
}
