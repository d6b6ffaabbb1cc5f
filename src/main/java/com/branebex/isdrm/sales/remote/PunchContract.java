/*
 * Defines the three roles in a punch: a repository that submits a request and exposes the last
 * server message, a presenter that starts and cancels submissions, and a callback that receives
 * the outcome with its status and body.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;

import io.reactivex.Single;

public interface PunchContract {
    interface PunchRepository{
        Single<NetworkResponseWithoutData> submitPunch(SalesPunchRequest request);

        String getMessage();
    }
    interface PunchPresenter{
        void setCallback(PunchCallback callback);
        void punch(SalesPunchRequest request);
        void dispose();
    }
    interface PunchCallback{
        void onResult(boolean resultFlag, String resultMessage, int status, NetworkResponseWithoutData response);
    }
}
