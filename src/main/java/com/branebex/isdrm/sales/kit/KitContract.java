/*
 * Defines the roles in kit submission. The View receives one result callback. The Presenter is
 * attached to a view, starts a submit and can cancel it. The Repository sends the request and
 * exposes, through getToken, a string that the shown implementation takes from the last server
 * message.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.FinalKitSubmitResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;

import io.reactivex.Single;

public interface KitContract {

    interface View {

        /**
         * In KitPresenter, result is true only when the body status is 200, and the response
         * argument is null when the request failed outright.
         */
        void onSubmitResult(boolean result, String message, NetworkResponse<FinalKitSubmitResponse> kitSubmitResponse, int status);

    }

    interface Presenter {

        void attachView(View view);

        void dispose();

        void submit(SellKitFullStep.Upload_FinalSubmissionData uploadFinalSubmissionData);

    }

    interface Repository {

        Single<NetworkResponse<FinalKitSubmitResponse>> submitKit(SellKitFullStep.Upload_FinalSubmissionData uploadFinalSubmissionData);

        String getToken();

    }

}
