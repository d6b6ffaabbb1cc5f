/*
 * Implements the repository by passing both submission and message lookup to one
 * PunchRemoteService, so getMessage reflects the last successful submit made through that same
 * service.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;

import io.reactivex.Single;

public class PunchRepositoryImpl implements PunchContract.PunchRepository{
    private PunchRemoteService service;

    public PunchRepositoryImpl(PunchRemoteService service) {
        this.service = service;
    }

    @Override
    public Single<NetworkResponseWithoutData> submitPunch(SalesPunchRequest request) {
        return service.submitPunch(request);
    }

    @Override
    public String getMessage() {
        return service.getMessage();
    }
}
