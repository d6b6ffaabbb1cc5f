/*
 * Implements the repository role by passing each call straight through to one StoreDataSource,
 * without caching, retries or thread changes. The Observables are returned as the data source
 * built them, so scheduling is left to the presenter. getMessage also reads through, so the
 * presenter sees the status text that the data source set while mapping the latest search or list
 * response.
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

public class StoreRepositoryImpl implements StoreContract.StoreRepository {

    /**
     * The field is package-private, so code in the same package can replace the data source after
     * construction.
     */
    StoreDataSource dataSource;

    public StoreRepositoryImpl(StoreDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<ArrayList<StoreSearchResponse>> searchStores(StoreSearchRequest request, int fetchType) {
        // fetchType is passed on even though the data source's search ignores it.
        return dataSource.searchStores(request, fetchType);
    }

    @Override
    public Observable<ArrayList<StoreFullDataResponse>> fetchStores(StoreSearchRequest request, int fetchType) {
        return dataSource.fetchStores(request, fetchType);
    }

    @Override
    public Observable<NetworkResponseForStoreCreation> createStore(CreateStoreRequest request) {
        return dataSource.createStore(request);
    }

    @Override
    public Observable<NetworkResponseForStoreCreation> updateStore(CreateStoreRequest request, String id) {
        return dataSource.updateStore(request, id);
    }

    @Override
    public Observable<GetStoreDetailResponse> getStoreDetail(String id) {
        return dataSource.getStoreDetail(id);
    }

    @Override
    public String getMessage() {
        // The value may be null, or left over from an earlier call, because only the data source's
        // search and list mappings write it.
        return dataSource.getMessage();
    }
}
