/*
 * Defines the three roles of the sales summary screen: the repository yields trending bar items
 * and one performance summary, the presenter drives those loads, and the view receives each
 * outcome.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

public interface SummaryContract {

    interface SummaryRepository {

        Observable<SVC_BarGraphItem> fetchTrending(String benchMark);

        Single<SVC_PerformanceItem> fetchSummary(String benchMark, boolean isRM, String displayStart, String displayEnd);

        String getTrendingMessage();

        String getSummaryMessage();
    }

    interface SummaryPresenter {

        void loadTrending(String benchMark);

        void loadSummary(String displayText, boolean clearFilterClicked, String displayStart, String displayEnd);

        void attachView(SummaryView view);

        void dispose();
    }

    interface SummaryView {
        /**
         * success is false on failure, with result null; status carries the HTTP code, 200 on
         * success, or a fallback code the presenter picks when the error is not an HTTP error.
         */
        void onTrendingLoaded(boolean success, String message, int status, ArrayList<SVC_BarGraphItem> result);
        void onSummaryLoaded(boolean success, String message, int status, SVC_PerformanceItem result);
    }
}
