/*
 * Exposes KitDetailsInteractor as the KitDetailsModel by forwarding both calls unchanged.
 * getMessage returns whatever the interactor last stored, so it only holds a server message after
 * a load has produced an item.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.pojos.SVC_KitDetailsItem;

import io.reactivex.Observable;

public class KitDetailsGateway implements KitDetailsContract.KitDetailsModel {

    private KitDetailsInteractor interactor;

    public KitDetailsGateway(KitDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Observable<SVC_KitDetailsItem> loadKitDetails(int soldKitId) {
        return interactor.loadKitDetails(soldKitId);
    }

    @Override
    public String getMessage() {
        return interactor.getMessage();
    }

}
