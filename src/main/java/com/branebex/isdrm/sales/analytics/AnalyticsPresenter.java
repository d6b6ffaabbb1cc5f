/*
 * Loads store analytics off the main thread and reports the result to the attached view on the
 * main thread. The message shown comes from the repository, which reads it back from the remote
 * source after the response is processed; a fixed fallback text is used when AppUtils.isEmpty
 * reports it empty.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import retrofit2.HttpException;

public class AnalyticsPresenter implements AnalyticsContract.Presenter {

    private AnalyticsContract.Repository repository;
    private io.reactivex.disposables.Disposable disposable;
    private AnalyticsContract.AnalyticsView view;

    public AnalyticsPresenter(AnalyticsContract.Repository repository){
        this.repository = repository;
    }

    /**
     * Must be called before a load finishes, since both callbacks call view without a null check.
     */
    @Override
    public void attachView(AnalyticsContract.AnalyticsView view) {
        this.view = view;
    }

    /**
     * Overwrites the disposable, so an earlier load still running is not disposed by dispose.
     */
    @Override
    public void loadAnalytics(RM_StoreAnalyticsRequest request) {
        disposable = repository.fetchAnalytics(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<RM_StoreAnalyticsResponse>(){
                    @Override
                    public void onSuccess(RM_StoreAnalyticsResponse response){
                        String msg = repository.getMessage();
                        // Example: a server message of "OK" is passed through, and an empty one
                        // becomes the fixed success text; the status is always 200.
                        view.onAnalyticsResponse(true, AppUtils.isEmpty(msg) ? "Analytics data load successful" : repository.getMessage(), 200, response);
                    }

                    @Override
                    public void onError(Throwable e){
                        String msg = repository.getMessage();
                        // An HttpException carries the HTTP status, for example 404; any other
                        // error, such as a network failure, is reported as 400.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            view.onAnalyticsResponse(false,  AppUtils.isEmpty(msg) ? "Sorry loading analytics data failed" : msg, httpException.code(), null);
                        } else {
                            view.onAnalyticsResponse(false, AppUtils.isEmpty(msg) ? "Sorry loading analytics data failed" : msg, 400, null);
                        }
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void dispose() {
        // The null check covers dispose being called before any load.
        if ((disposable != null) && !disposable.isDisposed()) disposable.dispose();
    }
}
