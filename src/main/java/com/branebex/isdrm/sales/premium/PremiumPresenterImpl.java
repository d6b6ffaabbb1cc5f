/*
 * Runs a premium calculation on the io scheduler and delivers the outcome to the attached view on
 * the Android main thread. attachView must be called before a request finishes, because both
 * callbacks call the view directly. Success and failure both end in view.showResult. On failure
 * the message is the repository's last stored server message, with a fixed fallback text when that
 * is empty.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.pojos.CalcPremiumRequest;
import com.branebex.isdrm.sales.pojos.CalcPremiumResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class PremiumPresenterImpl implements PremiumContract.PremiumPresenter {

    private PremiumContract.PremiumRepository repository;
    /**
     * Set only by attachView.
     */
    private PremiumContract.PremiumView view;
    /**
     * Only the most recent request's subscription is kept, so dispose cancels that one and not
     * earlier ones still running.
     */
    private io.reactivex.disposables.Disposable disposable;

    public PremiumPresenterImpl(PremiumContract.PremiumRepository repository) {
        this.repository = repository;
    }

    @Override
    public void dispose() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void calculatePremium(CalcPremiumRequest request) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so the view can be updated.
        disposable = repository.calculatePremium(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<NetworkResponse<CalcPremiumResponse>>() {
                    @Override
                    public void onSuccess(NetworkResponse<CalcPremiumResponse> res) {
                        String message = res.getMessage();
                        // The status checked here is the status field of the parsed response
                        // object.
                        if (res.getStatus() == 200) {
                            view.showResult(true, AppUtils.isEmpty(message) ? "Calculating premium successful" : message, res, 200);
                        } else {
                            view.showResult(false, AppUtils.isEmpty(message) ? "Calculating premium successful" : message, res, 200);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An HttpException carries the server's HTTP code, so a 401 reply is
                        // reported as 401; any other failure, such as a network timeout, is
                        // reported as 400.
                        if ((e instanceof HttpException)) {
                            HttpException exception = (HttpException) e;
                            // The failing call never reaches the service's storeLastMessage, so
                            // this message is the one left by an earlier successful response, if
                            // any.
                            view.showResult(false,
                                    AppUtils.isEmpty(repository.getLastMessage()) ? "Calculating premium failed" : repository.getLastMessage(),
                                    null,
                                    exception.code());
                        } else {
                            view.showResult(false,
                                    AppUtils.isEmpty(repository.getLastMessage()) ? "Calculating premium failed" : repository.getLastMessage(),
                                    null,
                                    HttpURLConnection.HTTP_BAD_REQUEST);
                        }
                    }
                });
    }

    @Override
    public void attachView(PremiumContract.PremiumView premiumView) {
        view = premiumView;
    }
}
