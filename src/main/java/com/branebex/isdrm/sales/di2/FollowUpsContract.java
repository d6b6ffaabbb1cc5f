package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Contract for the follow-ups dialog: its view, presenter and repository.
 */
public interface FollowUpsContract {

    interface FollowUpsView {
        /**
         * On failure the list is null and status_code is the HTTP code, or 400 for other errors.
         */
        void onFollowUpsLoaded(boolean success, String message, int status_code, ArrayList<RM_FollowUpsItem> followUpsItems);
    }

    interface FollowUpsPresenter {

        /**
         * The view receives onFollowUpsLoaded for each load.
         */
        void attachView(FollowUpsView view);

        void loadFollowUps(String date);

        void dispose();
    }

    interface FollowUpsRepository {

        /**
         * The emitted list is the response data; an error ends the Single without a list.
         */
        Single<ArrayList<RM_FollowUpsItem>> loadFollowUps(String date);

        /**
         * Message of the latest response, overwritten by every load.
         */
        String getMessage();
    }
}
