/*
 * Drives the check-in screen. It runs each API request on the IO scheduler, receives the result on
 * the Android main thread, and turns it into a single view callback. On success the callback
 * carries code 200. On failure it carries the HTTP status for HttpException and 400 for any other
 * error. Each message is the repository's stored text, or a fixed default when AppUtils.isEmpty
 * reports that text empty. One Disposable per request kind is kept so that dispose can cancel
 * outstanding work.
 */
package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInSubmitRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.HttpException;

public class CheckInPresenterImpl implements CheckInContract.CheckInPresenter {

    /**
     * Set only by attachView and never cleared; callbacks dereference it, so a result arriving
     * before attachView would throw.
     */
    private CheckInContract.CheckInView view;
    private CheckInContract.CheckInApi repository;

    /**
     * Each field holds only the latest subscription of its kind, because a new load overwrites it
     * without disposing the previous one.
     */
    private Disposable listDisposable;
    private Disposable detailDisposable;
    private Disposable submitDisposable;
    private Disposable historyDisposable;

    public CheckInPresenterImpl(CheckInContract.CheckInApi repository) {
        this.repository = repository;
    }

    /**
     * forceLoad is not consulted; every call starts a new request.
     */
    @Override public void loadCheckInList(boolean forceLoad, String start, String end) {
        listDisposable = repository.fetchCheckInSummary(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<CheckInData>>() {
                    @Override
                    public void onSuccess(ArrayList<CheckInData> checkInList) {
                        // The message is read from the repository after the fetch completes, so it
                        // reflects what the service stored while parsing this response.
                        view.onCheckInListLoaded(true, AppUtils.isEmpty(repository.getCheckInMessage()) ? "Check in data load successful" : repository.getCheckInMessage(), 200, checkInList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Read once here so both branches use the same value.
                        String msg = repository.getCheckInMessage();
                        // Non-2xx HTTP replies arrive as HttpException, which exposes the real
                        // status code; network or parsing errors have none.
                        if (t instanceof HttpException) {
                            HttpException ex = (HttpException) t;
                            view.onCheckInListLoaded(false, AppUtils.isEmpty(msg) ? "Sorry getting check in data failed" : msg, ex.code(), null);
                        } else {
                            // For a non-HTTP error, such as an IOException from a dropped
                            // connection, the view sees code 400.
                            view.onCheckInListLoaded(false, AppUtils.isEmpty(msg) ? "Sorry getting check in data failed" : msg, 400, null);
                        }

                        // Only the list and history loads print the stack trace; the submit and
                        // detail error paths do not.
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void loadVisitHistory(int visitId) {
        historyDisposable = repository.fetchVisitHistory(visitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<RM_VisitHistory.VisitHistoryItem>>() {
                    @Override
                    public void onSuccess(ArrayList<RM_VisitHistory.VisitHistoryItem> historyList) {
                        // The message comes from getCheckInMessage, which the history fetch does
                        // not update, so it holds the text left by the last list fetch or is null.
                        view.onVisitHistoryLoaded(true, AppUtils.isEmpty(repository.getCheckInMessage()) ? "Getting visit history successful" : repository.getCheckInMessage(), 200, historyList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        String msg = repository.getCheckInMessage();
                        if (t instanceof HttpException) {
                            HttpException ex = (HttpException) t;
                            view.onVisitHistoryLoaded(false, AppUtils.isEmpty(msg) ? "Sorry getting visit history failed" : msg, ex.code(), null);
                        } else {
                            view.onVisitHistoryLoaded(false, AppUtils.isEmpty(msg) ? "Sorry getting visit history failed" : msg, 400, null);
                        }

                        t.printStackTrace();
                    }
                });
    }

    @Override public void submitCheckIn(CheckInSubmitRequest checkInSubmitRequest) {
        // The service chooses the endpoint from the request's isISD flag; this method sees only
        // the common response type.
        submitDisposable = repository.submitCheckIn(checkInSubmitRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<NetworkResponseWithoutData>() {
                    @Override
                    public void onSuccess(NetworkResponseWithoutData response) {
                        // A successfully received response is still judged by its body status:
                        // only 201 counts as checked in.
                        if (response.getStatus() == 201) {
                            // The callback code is 200 in both branches, so the view must rely on
                            // the status flag, not the code, to tell success from rejection.
                            view.onCheckInSubmitted(true, AppUtils.isEmpty(repository.getCheckInMessage()) ? "Checked In Successfully" : repository.getCheckInMessage(), 200, response);
                        } else {
                            // For example, a body status of 400 lands here with status false, code
                            // 200 and the response object, so the view can inspect it.
                            view.onCheckInSubmitted(false, AppUtils.isEmpty(repository.getCheckInMessage()) ? "CheckIn submission failed" : repository.getCheckInMessage(), 200, response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        String msg = repository.getCheckInMessage();
                        if (t instanceof HttpException) {
                            HttpException ex = (HttpException) t;
                            // Unlike the success path, failures pass a null response.
                            view.onCheckInSubmitted(false, AppUtils.isEmpty(msg) ? "CheckIn submission failed" : msg, ex.code(), null);
                        } else {
                            view.onCheckInSubmitted(false, AppUtils.isEmpty(msg) ? "CheckIn submission failed" : msg, 400, null);
                        }
                    }
                });
    }

    @Override public void loadCheckInDetail(String start, String end) {
        detailDisposable = repository.fetchCheckInDetail(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<CheckInData>>() {
                    @Override
                    public void onSuccess(ArrayList<CheckInData> response) {
                        // Only the first record is examined. Example: a list of two records whose
                        // first has an empty checkin_history goes to the else branch.
                        if (response.size() != 0 && (response.get(0).getCheckin_history()!= null && response.get(0).getCheckin_history().size()>0)){
                            view.onCheckInDetailLoaded(true,  AppUtils.isEmpty(repository.getCheckInMessage()) ? "Check in data load successful" : repository.getCheckInMessage(), 200, response.get(0));
                        }
                        else {
                            // Still reports status true with the success message; a null payload
                            // means "loaded, but no history" rather than an error.
                            view.onCheckInDetailLoaded(true,  AppUtils.isEmpty(repository.getCheckInMessage()) ? "Check in data load successful" : repository.getCheckInMessage(), 200, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        String msg = repository.getCheckInMessage();
                        if (t instanceof HttpException) {
                            HttpException ex = (HttpException) t;
                            view.onCheckInDetailLoaded(false, AppUtils.isEmpty(msg) ? "Sorry getting check in data failed" : msg, ex.code(), null);
                        } else {
                            view.onCheckInDetailLoaded(false, AppUtils.isEmpty(msg) ? "Sorry getting check in data failed" : msg, 400, null);
                        }
                    }
                });
    }

    /**
     * Replacing the view redirects results of requests that are still pending, because the
     * callbacks read this field when they fire.
     */
    @Override public void attachView(CheckInContract.CheckInView view) {
        this.view = view;
    }

    /**
     * Cancels only the most recent subscription of each kind; disposed observers skip their
     * callbacks, so the view is not touched afterwards.
     */
    @Override public void dispose() {
        if (listDisposable != null && !listDisposable.isDisposed()) listDisposable.dispose();
        if (detailDisposable != null && !detailDisposable.isDisposed()) detailDisposable.dispose();
        if (submitDisposable != null && !submitDisposable.isDisposed()) submitDisposable.dispose();
        if (historyDisposable != null && !historyDisposable.isDisposed()) historyDisposable.dispose();
    }
}
