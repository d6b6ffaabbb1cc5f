/*
 * Runs a sales punch off the main thread and reports the outcome to the registered callback on the
 * main thread. A body with status 200 is a success; any other status, or an error, is a failure.
 * setCallback must be called before a result arrives, and dispose cancels pending work.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.SalesPunchRequest;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class PunchPresenterImpl implements PunchContract.PunchPresenter {
    private Disposable disposable;
    private Disposable loadDisposable;
    private PunchContract.PunchRepository repository;
    private PunchContract.PunchCallback callback;

    public PunchPresenterImpl(PunchContract.PunchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void punch(SalesPunchRequest request) {
        // Only the latest subscription is held in disposable, so a second punch replaces the
        // reference to the first and dispose cancels only that latest one.
        disposable = repository.submitPunch(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponseWithoutData>() {
            @Override
            public void onSuccess(NetworkResponseWithoutData responseWithoutData) {
                // Success is judged by the status field in the body, not the HTTP code. A body
                // with status 500 takes the else branch and passes 500 on. The stored server
                // message replaces the default text only when it is non-empty.
                if (responseWithoutData.getStatus()==200){
                    callback.onResult(true, AppUtils.isEmpty(repository.getMessage()) ? "Sales Punching Successful" : repository.getMessage(),200,responseWithoutData);
                }else{
                    callback.onResult(false, AppUtils.isEmpty(repository.getMessage()) ? "Sales Punching failed" : repository.getMessage(),responseWithoutData.getStatus(),responseWithoutData);
                }
            }
            @Override
            public void onError(Throwable e) {
                // The repository's message is not read here: the failed call never stored one, so it
                // would be left over from an earlier request.
                if (e instanceof HttpException) {
                    // An HTTP error reports its own code, such as 404. Any other error, such as a
                    // network failure, is reported as 400 with a null body.
                    HttpException responseBody=((HttpException)e);
                    callback.onResult(false, "Sales Punching failed",responseBody.code(),null);
                } else {
                    callback.onResult(false, "Sales Punching failed",400,null);
                }
            }
        });
    }

    @Override
    public void setCallback(PunchContract.PunchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        if (loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();
    }
}
