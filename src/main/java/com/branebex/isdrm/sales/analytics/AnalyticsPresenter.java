package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_StoreAnalyticsResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import retrofit2.HttpException;

public class AnalyticsPresenter implements AnalyticsContract.Presenter {

    private AnalyticsContract.Repository repository;
    private io.reactivex.b.c disposable;
    private AnalyticsContract.View2 view;

    public AnalyticsPresenter(AnalyticsContract.Repository repository){
        this.repository = repository;
    }

    @Override
    public void attachView(AnalyticsContract.View2 view) {
        this.view = view;
    }

    /**
     * Overwrites the disposable, so an earlier load still running is not disposed by detachView.
     */
    @Override
    public void loadAnalytics(RM_StoreAnalyticsRequest request) {
        disposable = repository.fetchAnalytics(request)
                .b(io.reactivex.g.a_2.a())
                .a(io.reactivex.a.b.a_2.a())
                .c(new io.reactivex.d.b_2<RM_StoreAnalyticsResponse>(){
                    @Override
                    public void a(RM_StoreAnalyticsResponse response){
                        // Read after the mapping step has stored the server's message, so it
                        // belongs to this response.
                        String msg = repository.getMessage();
                        view.onAnalyticsResult(true, AppUtils.isEmpty(msg) ? "Analytics data load successful" : repository.getMessage(), 200, response);
                    }

                    @Override
                    public void a(Throwable e){
                        String msg = repository.getMessage();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // Uses the HTTP status code; any other failure is reported as 400.
                            view.onAnalyticsResult(false,  AppUtils.isEmpty(msg) ? "Sorry loading analytics data failed" : msg, httpException.a(), null);
                        } else {
                            view.onAnalyticsResult(false, AppUtils.isEmpty(msg) ? "Sorry loading analytics data failed" : msg, 400, null);
                        }
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void detachView() {
        // Does not clear the view; a callback already running can still reach it.
        if ((disposable != null) && !disposable.isDisposed()) disposable.dispose();
    }
}
