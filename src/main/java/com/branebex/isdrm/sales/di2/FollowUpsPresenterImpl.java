/*
 * Presenter that asks the repository for the follow-ups of a given date and reports each outcome
 * to the attached view through onFollowUpsLoaded, passing a success flag, a message, a status code
 * and the items. The message is read back from the repository after the load finishes, so it
 * reflects that request. attachView must run before a result arrives, because both callbacks call
 * the view field directly. dispose cancels the subscription kept from the latest load.
 */
package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.HttpException;

/**
 * Loads follow-ups on the io scheduler and delivers the result to the view on the main thread.
 */
public class FollowUpsPresenterImpl implements FollowUpsContract.FollowUpsPresenter {

    private FollowUpsContract.FollowUpsView view;
    private FollowUpsContract.FollowUpsRepository repository;
    /**
     * Holds the subscription from the most recent loadFollowUps call; dispose acts on this one.
     */
    private Disposable disposable;

    public FollowUpsPresenterImpl(FollowUpsContract.FollowUpsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(FollowUpsContract.FollowUpsView view) {
        this.view = view;
    }

    @Override
    public void loadFollowUps(String date) {
        disposable = repository.loadFollowUps(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<RM_FollowUpsItem>>() {
                    @Override
                    public void onSuccess(ArrayList<RM_FollowUpsItem> items) {
                        // The repository's message takes precedence over the default text, which
                        // is sent only when AppUtils.isEmpty judges the message empty. Success is
                        // always reported with status 200 and the received items.
                        String message = repository.getMessage();
                        view.onFollowUpsLoaded(true, AppUtils.isEmpty(message) ? "Follow-ups loaded successfully" : message, 200, items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = AppUtils.isEmpty(repository.getMessage()) ? "Loading follow-ups failed" : repository.getMessage();
                        // An HTTP failure passes on the server's status code, so a 401 response
                        // reaches the view as 401. Any other error, such as one thrown before a
                        // response exists, is reported as 400. Failures always send null items.
                        if (e instanceof HttpException) {
                            view.onFollowUpsLoaded(false, message, ((HttpException) e).code(), null);
                        } else {
                            view.onFollowUpsLoaded(false, message, 400, null);
                        }
                    }
                });
    }

    @Override
    public void dispose() {
        // Does nothing before the first load or once the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
