/*
 * Calls the warranty endpoint for kits in a price range at a store and unwraps the response
 * envelope into its data list. Credentials are read from the session once, at construction, and
 * sent with every request. While unwrapping, the envelope's message and status are kept in fields
 * that getMessage and getStatus expose, so they reflect the latest successful response.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.flow.api.WarrantyApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;

public class KitRepository {
    private WarrantyApi warrantyApi;
    private LookupApi pricingService;
    private SessionPrefs session;
    /**
     * Formed as "Token " plus the session's user token at construction; a token changed later is
     * not seen by this instance.
     */
    private String authToken;
    private String clientKey;
    private String clientSecret;
    private String message;
    private int status;

    public KitRepository(final WarrantyApi warrantyApi, final SessionPrefs session, final LookupApi pricingService) {
        this.warrantyApi = warrantyApi;
        this.session = session;
        this.authToken = "Token " + session.getUserToken();
        this.pricingService = pricingService;
        this.clientKey = session.getUserId();
        this.clientSecret = session.getRole();
    }

    public Single<ArrayList<KitItemForStorePriceRange>> loadKitPriceRanges(int minPrice, int maxPrice, int storeId) {
        return warrantyApi.fetchWarrantyList(authToken, clientKey, clientSecret, minPrice, maxPrice, storeId)
        .flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                return unwrap((NetworkResponse<ArrayList<KitItemForStorePriceRange>>) o);
            }

            // Keeps the last response's message and status for the presenter
            public SingleSource<ArrayList<KitItemForStorePriceRange>> unwrap(NetworkResponse<ArrayList<KitItemForStorePriceRange>> response) {
                message = response.getMessage();
                status = response.getStatus();
                // Single.just rejects null, so a response without data makes the returned Single
                // fail and the presenter reports code 400.
                return Single.just(response.getData());
            }
        });
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
