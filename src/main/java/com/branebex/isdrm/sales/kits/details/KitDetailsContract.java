/*
 * Defines the kit details flow. A model loads one sold kit's details by id and exposes the server
 * message, a presenter subscribes and reports, and a view shows the single result.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.pojos.SVC_KitDetailsItem;

import io.reactivex.Observable;

public interface KitDetailsContract {

    interface KitDetailsView {
        void showKitDetails(boolean isSuccess, String message, SVC_KitDetailsItem detailsItem);
    }

    interface KitDetailsPresenter {

        void attachView(KitDetailsView view);

        void loadKitDetails(int soldKitId);

        void dispose();

    }

    interface KitDetailsModel {

        String getMessage();

        Observable<SVC_KitDetailsItem> loadKitDetails(int soldKitId);

    }

}
