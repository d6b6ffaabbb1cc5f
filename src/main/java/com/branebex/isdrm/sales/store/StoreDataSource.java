/*
 * Turns StoreApi network calls into Observables of plain results for the repository. It reads the
 * auth token and two identifiers from SessionPrefs once, at construction, and sends them with the
 * create, update and detail calls. The search and list paths write a status text into a shared
 * field that getMessage later returns. The create and update paths store the server's action text
 * in a second field.
 */
package com.branebex.isdrm.sales.store;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.StoreApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.NetworkResponseForStoreCreation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CreateStoreRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class StoreDataSource {

    /**
     * message is written only by the searchStores and fetchStores mappings and is read through
     * getMessage. The three header values are fixed when the object is built.
     */
    private String message, action, authHeader, userId, companyId;
    private StoreApi api;
    private SessionPrefs session;

    public StoreDataSource(StoreApi api, SessionPrefs session) {
        this.api = api;
        this.session = session;
        // These values are read only here, so a token or session change after construction does
        // not reach this instance. userId takes getRole and companyId takes getUserId, and they
        // are sent in that order.
        this.authHeader = "Token " + session.getUserToken();
        this.userId = session.getRole();
        this.companyId = session.getUserId();
    }

    public Observable<ArrayList<StoreSearchResponse>> searchStores(StoreSearchRequest request, int fetchType) {
        // Only the name is sent to the API; fetchType has no effect on this call.
        Observable<NetworkResponse<ArrayList<StoreSearchResponse>>> networkCall = api.searchStoresByName(request.getName());
        return networkCall.flatMap(new Function<NetworkResponse<ArrayList<StoreSearchResponse>>, ObservableSource<ArrayList<StoreSearchResponse>>>() {
            @Override
            public ObservableSource<ArrayList<StoreSearchResponse>> apply(NetworkResponse<ArrayList<StoreSearchResponse>> response) throws Exception {
                if(response == null) {
                    message = "Searching store list failed";
                } else {
                    // An empty or null data list gives the "No Store found" text rather than the
                    // failure text, so the view can tell "nothing matched" apart from a failed
                    // lookup.
                    if(response.getData() != null && response.getData().size() != 0) {
                        message = "Stores found successfully";
                    } else {
                        message = "No Store found with this name/id";
                    }
                }
                // A null data list becomes an empty list, so subscribers always receive a non-null
                // list.
                return Observable.just(response.getData() != null ? response.getData() : new ArrayList<StoreSearchResponse>());
            }
        });
    }

    public Observable<ArrayList<StoreFullDataResponse>> fetchStores(StoreSearchRequest request, int fetchType) {
        // 2: stores of the signed-in user, 3: stores near the given location
        Observable<NetworkResponse<ArrayList<StoreFullDataResponse>>>  networkCall = (fetchType == 2)?
                api.searchStoresByRm(companyId): (fetchType == 3)?
                api.searchStoresByLocation(request.getLat(), request.getLng()) : null;
        // Callers must pass fetchType 2 or 3, because any other value leaves networkCall null
        // before this flatMap is applied.
        return networkCall.flatMap(new Function<NetworkResponse<ArrayList<StoreFullDataResponse>>, ObservableSource<ArrayList<StoreFullDataResponse>>>() {
            @Override
            public ObservableSource<ArrayList<StoreFullDataResponse>> apply(NetworkResponse<ArrayList<StoreFullDataResponse>> response) throws Exception {
                if(response == null) {
                    message = "Getting store list failed";
                } else {
                    if(response.getData() != null && response.getData().size() != 0) {
                        message = "Stores loaded successfully";
                    } else {
                        message = "No Store found with this details";
                    }
                }
                // A null data list is emitted as an empty list.
                return Observable.just(response.getData() != null ? response.getData() : new ArrayList<StoreFullDataResponse>());
            }
        });
    }

    public Observable<NetworkResponseForStoreCreation> createStore(CreateStoreRequest request) {
        // The auth header is followed by companyId and then userId, the order StoreApi.createStore
        // takes them in.
        Observable<NetworkResponseForStoreCreation> networkCall = api.createStore(authHeader, companyId, userId, request);
        return networkCall.flatMap(new Function<NetworkResponseForStoreCreation, ObservableSource<NetworkResponseForStoreCreation>>() {
            @Override
            public ObservableSource<NetworkResponseForStoreCreation> apply(NetworkResponseForStoreCreation networkResponseForStoreCreation) throws Exception {
                // The presenter reads getAction from the emitted value itself, so this field does
                // not feed getMessage.
                action = networkResponseForStoreCreation.getAction();
                return Observable.just(networkResponseForStoreCreation);
            }
        });
    }

    public Observable<NetworkResponseForStoreCreation> updateStore(CreateStoreRequest request, String id) {
        // The store id goes between the identifiers and the request body, the order
        // StoreApi.updateStore takes them in.
        Observable<NetworkResponseForStoreCreation> networkCall = api.updateStore(authHeader, companyId, userId, id, request);
        return networkCall.flatMap(new Function<NetworkResponseForStoreCreation, ObservableSource<NetworkResponseForStoreCreation>>() {
            @Override
            public ObservableSource<NetworkResponseForStoreCreation> apply(NetworkResponseForStoreCreation networkResponseForStoreCreation) throws Exception {
                action = networkResponseForStoreCreation.getAction();
                return Observable.just(networkResponseForStoreCreation);
            }
        });
    }

    public Observable<GetStoreDetailResponse> getStoreDetail(String id) {
        Observable<GetStoreDetailResponse> networkCall = api.fetchStoreDetail(authHeader, companyId, userId, id);
        // This pass-through leaves message untouched, so after a detail call getMessage still
        // returns what the last search or list set.
        return networkCall.flatMap(new Function<GetStoreDetailResponse, ObservableSource<GetStoreDetailResponse>>() {
            @Override
            public ObservableSource<GetStoreDetailResponse> apply(GetStoreDetailResponse response) throws Exception {
                return Observable.just(response);
            }
        });
    }

    /**
     * The value is null until a search or list response has been mapped. Requests that overlap
     * overwrite each other's text.
     */
    public String getMessage() {
        return message;
    }

}
