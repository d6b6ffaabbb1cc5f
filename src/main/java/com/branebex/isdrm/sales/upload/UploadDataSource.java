/*
 * Calls UploadApi with an authorization header built at construction as "Token " plus the
 * session's user token; for example, token abc123 gives "Token abc123". uploadImage unwraps the
 * URL from the generic response and stores its message for getMessage. uploadImageDetailed returns
 * the API's typed response as is and also sends the user id.
 */
package com.branebex.isdrm.sales.upload;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.UploadApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Sends images with the session's credentials, read once when it is built, and serves as the
 * upload repository.
 */
public class UploadDataSource implements UploadContract.UploadRepository {

    private UploadApi api;
    /**
     * message is shared across calls and holds only the text from the latest uploadImage response;
     * uploadImageDetailed never changes it.
     */
    private String authToken, clientKey, message;

    public UploadDataSource(UploadApi api, SessionPrefs session) {
        this.api = api;
        authToken = "Token " + session.getUserToken();
        clientKey = session.getUserId();
    }

    /**
     * Emits the "url" entry of the response data.
     */
    @Override
    public Single<String> uploadImage(MultipartBody.Part part) {
        return api.uploadMedia("chunked", authToken, part)
                .flatMap(new Function<NetworkResponse<HashMap<String, String>>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(NetworkResponse<HashMap<String, String>> response) {
                        message = response.getMessage();
                        // A missing data map or a missing url entry makes this throw, and flatMap
                        // turns that into an error for the subscriber.
                        return Single.just(response.getData().get("url"));
                    }
                });
    }

    @Override
    public Single<UploadImage_ISD_RM_Response> uploadImageDetailed(MultipartBody.Part part) {
        return api.uploadImage("chunked", authToken, clientKey, part);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
