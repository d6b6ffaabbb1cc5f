/*
 * Runs each store request from the screen as an RxJava subscription. The work runs on the io
 * scheduler and the result comes back on the Android main thread, where it is passed to one
 * StoreView callback. Each operation keeps its own Disposable so that dispose() can cancel any
 * that are still pending. attachView must be called before results arrive, because every callback
 * uses the view field directly.
 */
package com.branebex.isdrm.sales.store;

import com.branebex.isdrm.sales.pojos.NetworkResponseForStoreCreation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.HttpException;

public class StorePresenterImpl implements StoreContract.StorePresenter {

    /**
     * The view is read when a callback fires, not when the request starts, so a later attachView
     * call receives the results of requests already in flight.
     */
    private StoreContract.StoreView view;
    private StoreContract.StoreRepository repository;
    /**
     * There is one field per operation. Starting the same operation again overwrites its field, so
     * dispose can only cancel the latest subscription of each kind.
     */
    private Disposable createDisposable, updateDisposable, searchDisposable, listDisposable, detailDisposable;

    public StorePresenterImpl(StoreContract.StoreRepository repository) {
        this.repository = repository;
    }

    @Override
    public void searchStores(StoreSearchRequest request, int fetchType) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so the view can update the UI.
        searchDisposable = repository.searchStores(request, fetchType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<StoreSearchResponse>>() {
                    @Override
                    public void onNext(ArrayList<StoreSearchResponse> value) {
                        // The data source set this text inside the same chain just before
                        // emitting, so it matches this response unless another search or list ran
                        // at the same time.
                        String message = repository.getMessage();
                        view.onSearchResult(true, AppUtils.isEmpty(message)? "Loading searched stores successful": message, 200, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // An HttpException carries the server's status code, for example 404.
                            // Any other error, such as a connection failure, is reported with 400
                            // on the else branch.
                            view.onSearchResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Loading searched stores failed.", exception.code(), null);
                        } else {
                            view.onSearchResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Loading searched stores failed.", 400, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void loadStores(StoreSearchRequest request, int fetchType) {
        listDisposable = repository.fetchStores(request, fetchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<StoreFullDataResponse>>() {
                    @Override
                    public void onNext(ArrayList<StoreFullDataResponse> value) {
                        String message = repository.getMessage();
                        if (value != null) {
                            // Sorts the list in place by name before it reaches the view.
                            // String.compareTo is case-sensitive, so "Zeta" comes before "alpha"
                            // because uppercase letters have lower code points.
                            Collections.sort(value, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareByName((StoreFullDataResponse) o1, (StoreFullDataResponse) o2);
                                }

                                public int compareByName(StoreFullDataResponse o1, StoreFullDataResponse o2) {
                                    // If either item or either name is null, the pair counts as
                                    // equal.
                                    if (o1 != null && o2 != null && o1.getName() != null && o2.getName() != null) {
                                        return o1.getName().compareTo(o2.getName());
                                    } else
                                        return 0;
                                }
                            });
                        }
                        view.onStoreListResult(true, AppUtils.isEmpty(message)? "Loading searched stores successful": message, 200, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            view.onStoreListResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Loading searched stores failed.", exception.code(), null);
                        } else {
                            view.onStoreListResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Loading searched stores failed.", 400, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void createStore(CreateStoreRequest request) {
        createDisposable = repository.createStore(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NetworkResponseForStoreCreation>() {
                    @Override
                    public void onNext(NetworkResponseForStoreCreation value) {
                        // The server's action text is used as the message, with a default when it
                        // is empty. isStatus decides between 200 and 400, so a refusal from the
                        // server still arrives through onNext rather than onError.
                        String message = value.getAction();
                        if(value.isStatus()) {
                            view.onCreateResult(value.isStatus(), !AppUtils.isEmpty(message)? message: "Store created successfully", 200);
                        } else {
                            view.onCreateResult(value.isStatus(), !AppUtils.isEmpty(message)? message: "Store created failed", 400);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Create calls never set the data source message, so any text shown
                            // here comes from an earlier search or list, or else this default.
                            view.onCreateResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Store creation failed.", exception.code());
                        } else {
                            view.onCreateResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Store creation failed.", 400);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void updateStore(CreateStoreRequest request, String id) {
        updateDisposable = repository.updateStore(request, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NetworkResponseForStoreCreation>() {
                    @Override
                    public void onNext(NetworkResponseForStoreCreation value) {
                        // Update handles its result the same way as create: the action text is the
                        // message and isStatus picks 200 or 400.
                        String message = value.getAction();
                        if(value.isStatus()) {
                            view.onUpdateResult(value.isStatus(), !AppUtils.isEmpty(message)? message: "Store updating successful", 200);
                        } else {
                            view.onUpdateResult(value.isStatus(), !AppUtils.isEmpty(message)? message: "Store updating failed", 400);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            view.onUpdateResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Store updating failed.", exception.code());
                        } else {
                            view.onUpdateResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Store updating failed.", 400);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void loadStoreDetail(String id, int option) {
        detailDisposable = repository.getStoreDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GetStoreDetailResponse>() {
                    @Override
                    public void onNext(GetStoreDetailResponse value) {
                        // The message is a fixed non-empty text, so the fallback in the next line
                        // is never chosen.
                        String message = "Store details loaded successfully";
                        view.onStoreDetailResult(true, AppUtils.isEmpty(message)? "Getting store details successful": message, 200, value, option);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // The option passed to loadStoreDetail is sent back unchanged on
                            // failure as well as on success.
                            view.onStoreDetailResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Getting store details failed.", exception.code(), null, option);
                        } else {
                            view.onStoreDetailResult(false, !AppUtils.isEmpty(repository.getMessage())? repository.getMessage(): "Getting store details failed", 400, null, option);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void attachView(StoreContract.StoreView view) {
        this.view = view;
    }

    @Override
    public void dispose() {
        // Each disposal stops its callback from reaching the view. Fields that are null because
        // the operation never started, or that are already disposed, are skipped. The view
        // reference is kept.
        if(searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();
        if(listDisposable != null && !listDisposable.isDisposed())
            listDisposable.dispose();
        if(createDisposable != null && !createDisposable.isDisposed())
            createDisposable.dispose();
        if(updateDisposable != null && !updateDisposable.isDisposed())
            updateDisposable.dispose();
        if(detailDisposable != null && !detailDisposable.isDisposed())
            detailDisposable.dispose();
    }

}
