/*
 * Loads one sold kit's details through the model on the io scheduler and reports to the view on
 * the main thread. On success the view gets the first item received with an empty message. On
 * failure it gets null with the model's message, or a fixed apology when that message is empty.
 * attachView must come before any result, because the callbacks use view without a null check.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.pojos.SVC_KitDetailsItem;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class KitDetailsPresenterImpl implements KitDetailsContract.KitDetailsPresenter {

    KitDetailsContract.KitDetailsView view;
    private io.reactivex.disposables.Disposable disposable;
    private KitDetailsContract.KitDetailsModel interactor;

    public KitDetailsPresenterImpl(KitDetailsContract.KitDetailsModel interactor) {
        this.interactor = interactor;
    }

    @Override
    public void attachView(KitDetailsContract.KitDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadKitDetails(int soldKitId) {
        // A new list is made per load, and onComplete reads index 0, so it relies on the stream
        // emitting at least one item before completing.
        final ArrayList<SVC_KitDetailsItem> items = new ArrayList<>();
        disposable = interactor.loadKitDetails(soldKitId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<SVC_KitDetailsItem>() {
            @Override
            public void onNext(SVC_KitDetailsItem item) {
                addItem(item);
            }

            public void addItem(SVC_KitDetailsItem item) {
                items.add(item);
            }

            @Override
            public void onError(Throwable throwable) {
                // The model message is whatever the interactor stored on its last successful zip,
                // so after a failed request it may be null or left from an earlier load.
                view.showKitDetails(false,!AppUtils.isEmpty(interactor.getMessage()) ? interactor.getMessage() : "Sorry error occurred in getting product details",null);
            }

            @Override
            public void onComplete() {
                view.showKitDetails(true,"",items.get(0));
            }
        });
    }

    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
