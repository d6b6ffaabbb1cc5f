/*
 * Defines the three roles of the store feature and how they meet. A StorePresenter takes requests
 * from the screen, asks a StoreRepository for Observables of results, and reports each outcome
 * back through one StoreView callback.
 */
package com.branebex.isdrm.sales.store;

import com.branebex.isdrm.sales.pojos.NetworkResponseForStoreCreation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface StoreContract {

    public interface StoreView {

        /**
         * On success the presenter passes code 200 and the data. On failure it passes the HTTP
         * status, or 400 for any other error, with null data.
         */
        void onSearchResult(boolean isSuccess, String message, int code, ArrayList<StoreSearchResponse> data);
        void onStoreListResult(boolean isSuccess, String message, int code, ArrayList<StoreFullDataResponse> data);
        void onCreateResult(boolean isSuccess, String message, int code);
        void onUpdateResult(boolean isSuccess, String message, int code);
        /**
         * option is handed back exactly as it was given to loadStoreDetail.
         */
        void onStoreDetailResult(boolean isSuccess, String message, int code, GetStoreDetailResponse data, int option);

    }

    public interface StorePresenter {

        /**
         * Only fetchStores reads fetchType, where 2 and 3 are the accepted values; searchStores
         * ignores it.
         */
        void searchStores(StoreSearchRequest request, int fetchType);
        void loadStores(StoreSearchRequest request, int fetchType);
        void createStore(CreateStoreRequest request);
        void updateStore(CreateStoreRequest request, String id);
        void loadStoreDetail(String id, int option);
        void attachView(StoreView view);
        void dispose();

    }

    public interface StoreRepository {

        Observable<ArrayList<StoreSearchResponse>> searchStores(StoreSearchRequest request, int fetchType);
        Observable<ArrayList<StoreFullDataResponse>> fetchStores(StoreSearchRequest request, int fetchType);
        Observable<NetworkResponseForStoreCreation> createStore(CreateStoreRequest request);
        Observable<NetworkResponseForStoreCreation> updateStore(CreateStoreRequest request, String id);
        Observable<GetStoreDetailResponse> getStoreDetail(String id);
        /**
         * Returns status text that the last search or list call stored, shared across calls, so it
         * can be stale or null.
         */
        String getMessage();

    }

}
