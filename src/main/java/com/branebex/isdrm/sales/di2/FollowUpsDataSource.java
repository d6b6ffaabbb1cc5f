/*
 * Wraps the follow-up API call. The session's token, user id and role are read once in the
 * constructor and sent with every request. Each response is split into its data, which the
 * returned Single emits, and its message, which is kept for getMessage. Because the values are
 * captured at construction, an instance keeps sending the session it was built with.
 */
package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.FollowUpApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Calls the follow-up API with the session headers and keeps the message of the last response.
 */
public class FollowUpsDataSource {

    private FollowUpApi api;
    /**
     * message is null until the first response is mapped and is overwritten by each later one.
     */
    private String authHeader, userId, role, message;

    public FollowUpsDataSource(FollowUpApi api, SessionPrefs session) {
        this.api = api;
        // The header value is the word Token, a space and the stored token; a null token gives the
        // text null after the space.
        this.authHeader = "Token " + session.getUserToken();
        this.userId = session.getUserId();
        this.role = session.getRole();
    }

    public Single<ArrayList<RM_FollowUpsItem>> loadFollowUps(String date) {
        // Nothing is sent until the returned Single is subscribed.
        return api.fetchFollowUps(authHeader, userId, role, date)
                .flatMap(new Function<NetworkResponse<ArrayList<RM_FollowUpsItem>>, SingleSource<ArrayList<RM_FollowUpsItem>>>() {
                    @Override
                    public SingleSource<ArrayList<RM_FollowUpsItem>> apply(NetworkResponse<ArrayList<RM_FollowUpsItem>> response) {
                        // Stored as a side effect of mapping, so it always reflects the last
                        // response mapped, whichever call it came from.
                        message = response.getMessage();
                        // Single.just rejects null, so a response without data makes the Single
                        // fail with a NullPointerException instead of emitting.
                        return Single.just(response.getData());
                    }
                });
    }

    public String getMessage() {
        return message;
    }
}
