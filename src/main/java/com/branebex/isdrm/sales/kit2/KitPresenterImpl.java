/*
 * Loads kits on the io scheduler and reports to the attached view on the main thread. On success
 * it reads the status and message the data source kept from the response body to choose success or
 * failure; errors report the HTTP code, or 400 for anything else. attachView must come before
 * loadKits, and dispose cancels only the latest request.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.kit2.KitContracts.KitDataSource;
import com.branebex.isdrm.sales.kit2.KitContracts.KitPresenter;
import com.branebex.isdrm.sales.kit2.KitContracts.KitView;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;

import retrofit2.HttpException;

public class KitPresenterImpl implements KitPresenter {
    private KitView view;
    private io.reactivex.disposables.Disposable disposable;
    private KitDataSource dataSource;

    public KitPresenterImpl(KitDataSource dataSource) {
        this.dataSource = dataSource;
    }


    @Override
    public void attachView(KitView view) {
        this.view = view;
    }

    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void loadKits(int minPrice, int maxPrice, int storeId) {
        // Each call replaces the stored subscription without disposing the previous one, so an
        // earlier request still running can also reach the view.
        disposable = dataSource.loadKitPriceRanges(minPrice, maxPrice, storeId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<KitItemForStorePriceRange>>() {
            @Override
            public void onSuccess(ArrayList<KitItemForStorePriceRange> kits) {
                // The status and message come from the response body, not the HTTP layer
                if (dataSource.getStatus() == 200) {
                    view.showKits(true, AppUtils.isEmpty(dataSource.getMessage()) ? "Kits loaded successfully" : dataSource.getMessage(), 200, kits);
                } else {
                    // A body status other than 200 counts as failure even though the HTTP call
                    // succeeded, so the code passed is 200; e.g. body status 404 with an empty
                    // message gives showKits(false, "Kits loading failed", 200, null).
                    view.showKits(false, AppUtils.isEmpty(dataSource.getMessage()) ? "Kits loading failed" : dataSource.getMessage(), 200, null);

                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    // The message here comes from the last response the repository unwrapped, if
                    // any, because a failed request stores none.
                    view.showKits(false, AppUtils.isEmpty(dataSource.getMessage()) ? "Kits loading failed" : dataSource.getMessage(), exception.code(), null);
                } else {
                    view.showKits(false, AppUtils.isEmpty(dataSource.getMessage()) ? "Kits loading failed" : dataSource.getMessage(), 400, null);
                }
            }
        });
    }

}
