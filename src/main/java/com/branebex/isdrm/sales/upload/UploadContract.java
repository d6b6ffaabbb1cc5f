package com.branebex.isdrm.sales.upload;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;

import io.reactivex.Single;

import okhttp3.MultipartBody;

/**
 * Image upload: the repository sends the multipart image, the presenter reports the outcome to the
 * screen that attached itself.
 */
public interface UploadContract {

    interface UploadView {
        /**
         * imageUrl is the server URL of the stored image, null on failure.
         */
        void onImageUploaded(boolean success, String message, String imageUrl);

        /**
         * response is null on failure.
         */
        void onImageUploadedDetail(boolean success, String message, UploadImage_ISD_RM_Response response);
    }

    interface UploadPresenter {
        /**
         * The view attached here is the one that receives the callbacks for the uploads that
         * follow.
         */
        void attachView(UploadView view);

        void uploadImage(MultipartBody.Part part);

        void uploadImageDetailed(MultipartBody.Part part);

        void dispose();
    }

    interface UploadRepository {
        /**
         * Emits only the image URL, and the server message is kept for getMessage.
         */
        Single<String> uploadImage(MultipartBody.Part part);

        /**
         * Emits the whole response object, with no separate message kept.
         */
        Single<UploadImage_ISD_RM_Response> uploadImageDetailed(MultipartBody.Part part);

        /**
         * Server message from the latest media upload response, or null before one arrives.
         */
        String getMessage();
    }
}
