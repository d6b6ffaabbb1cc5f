/*
 * Defines the three roles of the premium calculation flow: a view that shows a result, a presenter
 * that runs the request and reports back, and a repository that performs the call and remembers
 * the last server message.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.pojos.CalcPremiumRequest;
import com.branebex.isdrm.sales.pojos.CalcPremiumResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponse;

import io.reactivex.Single;

public interface PremiumContract {

    interface PremiumView {
        void showResult(boolean success, String message, NetworkResponse<CalcPremiumResponse> res, int status);
    }

    interface PremiumPresenter {
        void attachView(PremiumView view);
        void dispose();
        void calculatePremium(CalcPremiumRequest request);
    }

    interface PremiumRepository {
        String getLastMessage();
        Single<NetworkResponse<CalcPremiumResponse>> calculatePremium(CalcPremiumRequest request);
    }
}
