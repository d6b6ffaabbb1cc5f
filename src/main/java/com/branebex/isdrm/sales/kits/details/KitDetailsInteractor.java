/*
 * Builds one display item for a sold kit by combining three requests: category names, brand names
 * and the kit's own details. Observable.zip waits for one response from each before mapping, and
 * if any request fails the whole stream fails and no item is built. The kit detail response's
 * message is kept in a field that getMessage returns later.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.KitDetailApi;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.SVC_KitDetailsItem;
import com.branebex.isdrm.sales.pojos.SoldKitDetail;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

public class KitDetailsInteractor {

    private String message;
    private KitDetailApi kitDetailsApi;
    private SessionPrefs session;
    private BranebexDatabase database;
    private String authToken;
    private LookupApi catalogApi;

    public KitDetailsInteractor(KitDetailApi kitDetailsApi, SessionPrefs session, BranebexDatabase database, LookupApi catalogApi) {
        this.kitDetailsApi = kitDetailsApi;
        this.session = session;
        this.database = database;
        this.catalogApi = catalogApi;
        // The token is read once here, and every kit detail request from this instance sends
        // "Token " followed by it.
        this.authToken = "Token " + this.session.getUserToken();
    }

    public Observable<SVC_KitDetailsItem> loadKitDetails(final int soldKitId){
        return Observable.zip(catalogApi.fetchCategories(),catalogApi.fetchBrands(),kitDetailsApi.fetchSoldKitDetail(authToken,soldKitId),new io.reactivex.functions.Function3<NetworkResponse<HashMap<Integer,String>>, NetworkResponse<HashMap<Integer,String>>, NetworkResponse<SoldKitDetail>, SVC_KitDetailsItem>(){
            @Override
            public SVC_KitDetailsItem apply(NetworkResponse<HashMap<Integer, String>> categoriesResponse, NetworkResponse<HashMap<Integer, String>> brandsResponse, NetworkResponse<SoldKitDetail> soldKitDetailNetworkResponse) {
                HashMap<Integer,String> categoriesMap = categoriesResponse.getData();
                HashMap<Integer,String> brandsMap = brandsResponse.getData();
                SoldKitDetail soldKitDetail = soldKitDetailNetworkResponse.getData();
                // Set as a side effect inside the zip, so it changes only when all three responses
                // arrive. After an error it keeps its previous value, which is null for a new
                // instance.
                message = soldKitDetailNetworkResponse.getMessage();
                SVC_KitDetailsItem item;
                SoldKitDetail.Product product = soldKitDetail.getProduct();
                // The product's brand field is parsed into the value named category, and its model
                // field into brand. When either one parses to 0, the raw text is shown instead of
                // a looked-up name.
                int category = AppUtils.parseIntOrZero(product.getBrand());
                int brand = AppUtils.parseIntOrZero(product.getModel());
                // Example: brand "12" gives category 12, so the brand name becomes
                // brandsMap.get(12). If the model "X1" parses to 0, "X1" is kept as the model
                // text; any other value leaves it empty. The category name is
                // categoriesMap.get(product.getCategory()).
                item = new SVC_KitDetailsItem(product.getId(),product.getCategory(),categoriesMap.get(product.getCategory()),category,(category == 0) ? product.getBrand() : brandsMap.get(category),brand,(brand == 0) ? product.getModel() : "",product.getPurchasedate(),product.getSerialnumber(),product.getInvoiceimage(), product.getPrice());
                item.setPurchasedate(item.getPurchasedate().trim());
                // keep at most the first 10 characters of the purchase date
                item.setPurchasedate(item.getPurchasedate().length() > 10 ? item.getPurchasedate().substring(0,10) : item.getPurchasedate());
                return item;
            }
        }).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object svc_kitDetailsItem) {
                return wrap((SVC_KitDetailsItem)svc_kitDetailsItem);
            }

            public ObservableSource<SVC_KitDetailsItem> wrap(SVC_KitDetailsItem detail) {
                return Observable.just(detail);
            }
        });
    }

    public String getMessage(){
        return message;
    }

}
