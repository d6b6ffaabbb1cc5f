/*
 * Loads the sales trend and the sales summary on an IO thread and reports each outcome to the
 * attached view on the Android main thread. loadTrending collects the streamed bar items, sorts
 * them, rewrites their x values as short month names and then delivers the list; loadSummary
 * forwards one performance record. On failure, both read the message the repository kept from the
 * last server reply, fall back to fixed text, and report an HTTP code when one exists. attachView
 * must come before any result arrives, and dispose cancels work still in flight.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.pojos.SVC_PerformanceItem;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.HttpException;

public class SummaryPresenterImpl implements SummaryContract.SummaryPresenter {

    /**
     * Set only by attachView; every callback dereferences it, so a result arriving before
     * attachView fails with a NullPointerException.
     */
    private SummaryContract.SummaryView view;
    private SummaryContract.SummaryRepository repository;
    /**
     * Each load call replaces its field with the newest subscription, and dispose acts on
     * whichever one is stored.
     */
    private Disposable trendingSubscription;
    private Disposable summarySubscription;

    public SummaryPresenterImpl(SummaryContract.SummaryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadTrending(String benchMark) {
        // A new list for each call, filled on the main thread by onNext; it is sorted and
        // delivered only once the stream completes, so the view never sees a partial list.
        final ArrayList<SVC_BarGraphItem> items = new ArrayList<>();
        trendingSubscription = repository.fetchTrending(benchMark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onNext(Object item) {
                        addItem((SVC_BarGraphItem) item);
                    }

                    public void addItem(SVC_BarGraphItem item) {
                        items.add(item);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The stored message comes from the service's last unwrapped reply, so it
                        // may be absent when the request failed before any body arrived; non-HTTP
                        // errors are reported with status 0.
                        String errMsg = repository.getTrendingMessage();
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            int errCode = exception.code();

                            view.onTrendingLoaded(false, AppUtils.isEmpty(errMsg) ? "Sorry loading sales trending failed" : errMsg, errCode, null);
                        } else
                            view.onTrendingLoaded(false, AppUtils.isEmpty(errMsg) ? "Sorry loading sales trending failed" : errMsg, 0, null);
                    }

                    @Override
                    public void onComplete() {
                        // Sorting runs on the items as received, before formatMonths overwrites
                        // each x value with a month name.
                        Collections.sort(items, new Comparator() {
                            @Override
                            public int compare(Object o, Object o2) {
                                return compareItems((SVC_BarGraphItem) o, (SVC_BarGraphItem) o2);
                            }

                            public int compareItems(SVC_BarGraphItem obj1, SVC_BarGraphItem obj2) {
                                // The null guard checks getxValue, but the comparison uses
                                // getSortableXValue. Pairs that fail the guard compare as equal.
                                if (obj1 != null && obj2 != null && obj1.getxValue() != null && obj2.getxValue() != null) {
                                    return obj1.getSortableXValue().compareTo(obj2.getSortableXValue());
                                } else
                                    return 0;
                            }
                        });
                        formatMonths(items);
                        // Success is always reported with status 200 and the sorted, renamed list,
                        // which is empty if the server sent no months.
                        view.onTrendingLoaded(true, "Graph data loaded successfully", 200, items);
                    }
                });
    }

    @Override
    public void loadSummary(String displayText, boolean clearFilterClicked, String displayStart, String displayEnd) {
        // clearFilterClicked is passed on as the repository's isRM flag, and the service uses it
        // to choose the endpoint that takes no date range.
        summarySubscription = repository.fetchSummary(displayText, clearFilterClicked, displayStart, displayEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SVC_PerformanceItem>() {
                    @Override
                    public void onSuccess(SVC_PerformanceItem performance) {
                        view.onSummaryLoaded(true, "Sales summary loaded successfully", 200, performance);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike trending, a non-HTTP failure here is reported with status 400
                        // instead of 0.
                        String errMsg = repository.getSummaryMessage();
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            int errCode = exception.code();

                            view.onSummaryLoaded(false, AppUtils.isEmpty(errMsg) ? "Sorry loading sales summary details failed" : errMsg, errCode, null);
                        } else
                            view.onSummaryLoaded(false, AppUtils.isEmpty(errMsg) ? "Sorry loading sales summary details failed" : errMsg, 400, null);
                    }
                });
    }

    /**
     * Renames in place, so the list passed to the view holds the same item objects with their x
     * values replaced.
     */
    public void formatMonths(ArrayList<SVC_BarGraphItem> items) {
        for (int i = 0; i < items.size(); i++)
            formatMonth(items.get(i));
    }

    // Replaces the x value with the short name of the month found after its first '-'.
    private void formatMonth(SVC_BarGraphItem item) {
        String xval = item.getxValue();
        if (xval != null) {
            // Example: "2021-03" splits into "2021" and "03"; if parseIntOrZero gives 3, the
            // switch stores "Mar". Any parts after the second one are ignored.
            String x[] = xval.split("-");
            int month = AppUtils.parseIntOrZero(x[1]);
            // A month outside 1 to 12 matches no case, so the raw x value is kept; September
            // becomes "Sept", four letters unlike the others.
            switch (month) {
                case 1:
                    item.setxValue("Jan");
                    break;
                case 2:
                    item.setxValue("Feb");
                    break;
                case 3:
                    item.setxValue("Mar");
                    break;
                case 4:
                    item.setxValue("Apr");
                    break;
                case 5:
                    item.setxValue("May");
                    break;
                case 6:
                    item.setxValue("Jun");
                    break;
                case 7:
                    item.setxValue("Jul");
                    break;
                case 8:
                    item.setxValue("Aug");
                    break;
                case 9:
                    item.setxValue("Sept");
                    break;
                case 10:
                    item.setxValue("Oct");
                    break;
                case 11:
                    item.setxValue("Nov");
                    break;
                case 12:
                    item.setxValue("Dec");
                    break;
            }
        }
    }

    @Override
    public void attachView(SummaryContract.SummaryView view) {
        this.view = view;
    }

    @Override
    public void dispose() {
        // Each subscription is disposed only if it exists and is still live; afterwards no further
        // callbacks reach the view, although the view reference itself is kept.
        if (trendingSubscription != null && !trendingSubscription.isDisposed())
            trendingSubscription.dispose();

        if (summarySubscription != null && !summarySubscription.isDisposed())
            summarySubscription.dispose();
    }
}
