/*
 * Passes premium requests and last-message lookups straight through to PremiumService, so the
 * presenter reads the service's lastMessage without depending on the service type itself.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.pojos.CalcPremiumRequest;
import com.branebex.isdrm.sales.pojos.CalcPremiumResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;

public class PremiumRepositoryImpl implements PremiumContract.PremiumRepository {

    private PremiumService service;

    public PremiumRepositoryImpl(PremiumService service) {
        this.service = service;
    }

    @Override
    public Single<NetworkResponse<CalcPremiumResponse>> calculatePremium(CalcPremiumRequest request) {
        return service.calculatePremium(request);
    }

    @Override
    public String getLastMessage() {
        return service.getLastMessage();
    }
}
