/*
 * Runs lead submission and lead listing for a LeadView. Each API Single is subscribed on the IO
 * scheduler, and the reply is delivered on the Android main thread. Every outcome, success or
 * failure, becomes one view callback. setView must be called before any reply arrives, because the
 * observers dereference view without a null check. The disposables held in fields let dispose
 * cancel calls that are still in flight.
 */
package com.branebex.isdrm.sales.leads;

import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadSubmitRequest;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;

import retrofit2.HttpException;

public class LeadPresenterImpl implements LeadContract.LeadPresenter {
    private LeadContract.LeadApi api;
    private LeadContract.LeadView view;
    /**
     * Each new call overwrites its field, so dispose only cancels the most recent submit and the
     * most recent list call.
     */
    private io.reactivex.disposables.Disposable submitDisposable, listDisposable, pendingDisposable;

    public LeadPresenterImpl(LeadContract.LeadApi api) {
        this.api = api;
    }

    @Override
    public void setView(LeadContract.LeadView view) {
        this.view = view;
    }

    @Override
    public void submitLead(LeadSubmitRequest request) {
        submitDisposable = api.submitLead(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponseWithoutData>() {
                    @Override
                    public void onSuccess(NetworkResponseWithoutData response) {
                        // Only status 201 counts as a successful submit. Success is reported to
                        // the view with code 200, and a blank server message is replaced by a
                        // default text.
                        if (response.getStatus() == 201) {
                            view.onSubmitResult(
                                    true,
                                    (AppUtils.isEmpty(response.getMessage()) ? "Lead submission successful" : response.getMessage()),
                                    200,
                                    response
                            );
                        } else {
                            // Any other status is passed through unchanged. For example, a 200
                            // reply here is reported as a failure with code 200.
                            view.onSubmitResult(
                                    false,
                                    (AppUtils.isEmpty(response.getMessage()) ? "Lead submission failed" : response.getMessage()),
                                    response.getStatus(),
                                    response
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Prefers the message the API layer last recorded, and falls back to a
                        // fixed text when it is empty.
                        String lastText = api.getLastMessage();
                        // HTTP errors report their real status code, such as 401. Any other
                        // throwable, for example an IO failure, is reported with code 400.
                        if (t instanceof HttpException) {
                            HttpException error = (HttpException) t;
                            view.onSubmitResult(
                                    false,
                                    (AppUtils.isEmpty(lastText) ? "Lead submit failed, your session is expired" : lastText),
                                    error.code(),
                                    null
                            );
                        } else {
                            view.onSubmitResult(
                                    false,
                                    (AppUtils.isEmpty(lastText) ? "Lead submitting failed" : lastText),
                                    400,
                                    null
                            );
                        }
                    }
                });
    }

    @Override
    public void loadLeads(boolean forToday, String startDate, String endDate) {
        listDisposable = api.getLeadList(forToday, startDate, endDate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponse<ArrayList<LeadListItemData>>>() {
                    @Override
                    public void onSuccess(NetworkResponse<ArrayList<LeadListItemData>> response) {
                        // Only status 200 counts as a successful list load, and only then is the
                        // data passed on. Failures pass null as the list.
                        if (response.getStatus() == 200) {
                            view.onLeadListResult(
                                    true,
                                    (AppUtils.isEmpty(response.getMessage()) ? "Getting Lead list successful" : response.getMessage()),
                                    200,
                                    response.getData()
                            );
                        } else {
                            view.onLeadListResult(
                                    false,
                                    (AppUtils.isEmpty(response.getMessage()) ? "Getting Lead list failed" : response.getMessage()),
                                    response.getStatus(),
                                    null
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same fallback rule as for submit applies here: a recorded message
                        // wins over the default text.
                        String lastText = api.getLastMessage();
                        // An HTTP error keeps its real status code, while a non-HTTP error is
                        // mapped to 400.
                        if (t instanceof HttpException) {
                            HttpException error = (HttpException) t;
                            view.onLeadListResult(
                                    false,
                                    (AppUtils.isEmpty(lastText) ? "Getting Lead list failed" : lastText),
                                    error.code(),
                                    null
                            );
                        } else {
                            view.onLeadListResult(
                                    false,
                                    (AppUtils.isEmpty(lastText) ? "Getting Lead list failed" : lastText),
                                    400,
                                    null
                            );
                        }
                    }
                });
    }

    @Override
    public void dispose() {
        // Each check skips a field that is null or already disposed, so calling dispose
        // repeatedly, or before any request, is harmless.
        if (submitDisposable != null && !submitDisposable.isDisposed()) submitDisposable.dispose();
        if (listDisposable != null && !listDisposable.isDisposed()) listDisposable.dispose();
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) pendingDisposable.dispose();
    }
}
