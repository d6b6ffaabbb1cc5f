/*
 * Forwards kit submissions unchanged to one KitDataSource, adding no caching or mapping, so the
 * Single it returns has the same timing and errors as the data source's. getToken reads state from
 * that same data source.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.FinalKitSubmitResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;

import io.reactivex.Single;

public class KitRepositoryImpl implements KitContract.Repository {

    private KitDataSource dataSource;

    public KitRepositoryImpl(KitDataSource dataSource) {
        this.dataSource = dataSource;
    }

    // Returns the last message received from the server
    @Override
    public String getToken() {
        return dataSource.getMessage();
    }

    @Override
    public Single<NetworkResponse<FinalKitSubmitResponse>> submitKit(SellKitFullStep.Upload_FinalSubmissionData uploadFinalSubmissionData) {
        return dataSource.submitKit(uploadFinalSubmissionData);
    }
}
