/*
 * Passes every request straight to SummaryService without caching or transforming results, so the
 * streams and messages the presenter sees are exactly the ones the service produces.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;

import io.reactivex.Observable;
import io.reactivex.Single;

public class SummaryRepositoryImpl implements SummaryContract.SummaryRepository {

    private SummaryService service;

    public SummaryRepositoryImpl(SummaryService service) {
        this.service = service;
    }

    @Override
    public Observable<SVC_BarGraphItem> fetchTrending(String benchMark) {
        return service.fetchTrending(benchMark);
    }

    @Override
    public Single<SVC_PerformanceItem> fetchSummary(String benchMark, boolean isRM, String displayStart, String displayEnd) {
        return service.fetchSummary(benchMark, isRM, displayStart, displayEnd);
    }

    @Override
    public String getTrendingMessage() {
        return service.getTrendingMessage();
    }

    @Override
    public String getSummaryMessage() {
        return service.getSummaryMessage();
    }
}
