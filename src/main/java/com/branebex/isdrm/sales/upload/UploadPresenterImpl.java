/*
 * Turns repository uploads into view callbacks. Each upload call subscribes once and stores its
 * subscription in the single disposable field, overwriting any earlier one, so dispose reaches
 * only the newest upload. Success and failure each end in exactly one call to the attached view.
 */
package com.branebex.isdrm.sales.upload;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * Uploads on a background scheduler and reports on the main thread; attachView must come first.
 */
public class UploadPresenterImpl implements UploadContract.UploadPresenter {

    private UploadContract.UploadRepository repository;
    private UploadContract.UploadView view;
    private Disposable disposable;

    public UploadPresenterImpl(UploadContract.UploadRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(UploadContract.UploadView view) {
        this.view = view;
    }

    @Override
    public void uploadImage(MultipartBody.Part part) {
        disposable = repository.uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // The repository's server message is used when AppUtils.isEmpty reports it
                        // non-empty; otherwise the fixed text is shown. For example, a stored
                        // message "Saved" is passed on, while an empty one gives "Image uploaded
                        // successfully".
                        view.onImageUploaded(true, AppUtils.isEmpty(repository.getMessage()) ? "Image uploaded successfully" : repository.getMessage(), url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped; the view gets a fixed failure text and a null
                        // URL.
                        view.onImageUploaded(false, "Sorry image upload failed", null);
                    }
                });
    }

    @Override
    public void uploadImageDetailed(MultipartBody.Part part) {
        disposable = repository.uploadImageDetailed(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UploadImage_ISD_RM_Response>() {
                    @Override
                    public void onSuccess(UploadImage_ISD_RM_Response response) {
                        // The detailed path always reports the fixed text and never reads
                        // repository.getMessage.
                        view.onImageUploadedDetail(true, "Image uploaded successfully", response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onImageUploadedDetail(false, "Sorry image upload failed", null);
                    }
                });
    }

    /**
     * Cancels the latest upload; a later upload still runs.
     */
    @Override
    public void dispose() {
        // The null check covers a dispose before any upload, and the isDisposed check makes
        // repeated calls do nothing.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
