/*
 * Calls the sales endpoints with credentials read once from SessionPrefs and turns the replies
 * into the stream shapes the repository exposes. fetchTrending turns a list of monthly performance
 * records into one bar item per month; fetchSummary unwraps a single performance record. While
 * unwrapping, each method stores the reply's message and status in fields that the getters read
 * later, so the latest reply's values win.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.SalesApi;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class SummaryService {

    private SalesApi api;
    private SessionPrefs session;
    private String authHeader;
    private String userId;
    private String dealerId;
    private String trendingMessage;
    private int trendingStatus;
    private String summaryMessage;
    private int summaryStatus;

    public SummaryService(SalesApi api, SessionPrefs session) {
        this.api = api;
        this.session = session;
        // Credentials are copied once, so this instance does not see a later token or role change
        // in SessionPrefs; the header has the form "Token " followed by the token.
        authHeader = String.format("%s %s", new Object[]{"Token", session.getUserToken()});
        userId = session.getUserId();
        // The value sent as dealerId is the session role.
        dealerId = session.getRole();
    }

    public Observable<SVC_BarGraphItem> fetchTrending(String benchMark) {
        return api
                .fetchSummary(authHeader, userId, dealerId)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return unwrapPerformance((NetworkResponse<ArrayList<SVC_PerformanceItem>>) o);
                    }

                    public ObservableSource<SVC_PerformanceItem> unwrapPerformance(NetworkResponse<ArrayList<SVC_PerformanceItem>> response) {
                        // Message and status are recorded as a side effect before the list is
                        // flattened; Observable.fromIterable rejects a null list with a
                        // NullPointerException, which reaches the presenter's onError.
                        trendingMessage = response.getMessage();
                        trendingStatus = response.getStatus();
                        return Observable.fromIterable(response.getData());
                    }
                }).flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toBarGraphItem((SVC_PerformanceItem) o);
                    }

                    public ObservableSource<SVC_BarGraphItem> toBarGraphItem(SVC_PerformanceItem svc_performanceItem) {
                        // Built from the record's month and kits sold, in that argument order; the
                        // presenter later sorts and renames the items by this month value.
                        return Observable.just(new SVC_BarGraphItem(svc_performanceItem.getMonth(), svc_performanceItem.getKits_sold()));
                    }
                });
    }

    public Single<SVC_PerformanceItem> fetchSummary(String benchMark, boolean clearFilterClicked, String displayStart, String displayEnd) {
        // true selects the RM endpoint with no date range; false sends displayStart and
        // displayEnd.
        Single<NetworkResponse<SVC_PerformanceItem>> observable = clearFilterClicked ?
                api.fetchSalesDataForRm(authHeader, userId, dealerId) :
                api.fetchSalesData(authHeader, userId, dealerId, displayStart, displayEnd);

        return observable
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return unwrapSummary((NetworkResponse<SVC_PerformanceItem>) o);
                    }

                    public SingleSource<SVC_PerformanceItem> unwrapSummary(NetworkResponse<SVC_PerformanceItem> networkResponse) {
                        summaryMessage = networkResponse.getMessage();
                        summaryStatus = networkResponse.getStatus();
                        // Single.just rejects null, so a reply whose data is null fails the Single
                        // instead of emitting.
                        return Single.just(networkResponse.getData());
                    }
                });
    }

    public String getTrendingMessage() {
        return trendingMessage;
    }

    public String getSummaryMessage() {
        return summaryMessage;
    }
}
