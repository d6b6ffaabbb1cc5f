package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_City;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.ISD_State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.HttpException;

/**
 * Holds one view and one subscription per list; a new states load replaces the stored
 * subscription without disposing the old one, while a new city load disposes the old one first.
 */
public class LocationPresenterImpl implements LocationContract.LocationPresenter {

    private LocationContract.LocationView view;
    private io.reactivex.disposables.Disposable statesDisposable;
    private io.reactivex.disposables.Disposable citiesDisposable;
    private LocationContract.LocationDataSource dataSource;

    public LocationPresenterImpl(LocationContract.LocationDataSource dataSource) {
        this.dataSource = dataSource;
    }


    @Override
    public void attachView(LocationContract.LocationView view) {
        // Must be called before a load finishes, or the result callback hits a null view.
        this.view = view;
    }

    @Override
    public void loadStates() {
        // Work runs on the I/O scheduler and results come back on the Android main thread, so view
        // calls are made on the UI thread.
        statesDisposable = dataSource.loadStates()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<ISD_State>>() {
            @Override
            public void onSuccess(ArrayList<ISD_State> states) {
                // A null list skips the sort and the prompt and goes to the view as null.
                if (states != null) {
                    // Sort by name; entries without a name come first
                    Collections.sort(states, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareStates((ISD_State) o1, (ISD_State) o2);
                        }

                        public int compareStates(ISD_State state1, ISD_State state2) {
                            return compareNames(state1 == null ? null : state1.getName(), state2 == null ? null : state2.getName());
                        }
                    });
                    // Prompt entry shown first in the list
                    states.add(0, new ISD_State(SpinnerItem.SELECT_FILED, "Select state"));
                }
                view.showStates(true, "States loaded successfully", 200, states);
            }

            @Override
            public void onError(Throwable e) {
                // HTTP errors pass their status code; any other failure, such as a network or
                // parse error, is reported as 400.
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    view.showStates(false, "States loading failed", exception.code(), null);
                } else {
                    view.showStates(false, "States loading failed", 400, null);
                }
            }
        });
    }

    @Override
    public void loadCities(String stateId) {
        // Same threading as for states; an earlier city request still in flight is disposed so
        // only the latest one delivers.
        if (citiesDisposable != null) {
            citiesDisposable.dispose();
        }
        citiesDisposable = dataSource.loadCities(stateId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<ISD_City>>() {
            @Override
            public void onSuccess(ArrayList<ISD_City> cities) {
                if (cities != null) {
                    // Sort by name; entries without a name come first
                    Collections.sort(cities, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareCities((ISD_City) o1, (ISD_City) o2);
                        }

                        public int compareCities(ISD_City city1, ISD_City city2) {
                            return compareNames(city1 == null ? null : city1.getName(), city2 == null ? null : city2.getName());
                        }
                    });
                    // Prompt entry shown first in the list
                    cities.add(0, new ISD_City(SpinnerItem.SELECT_FILED, "Select city"));
                }
                view.showCities(true, "Cities loaded successfully", 200, cities);
            }

            @Override
            public void onError(Throwable e) {
                // Non-HTTP failures are mapped to 400.
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    view.showCities(false, "Cities loading failed", exception.code(), null);
                } else {
                    view.showCities(false, "Cities loading failed", 400, null);
                }
            }
        });
    }

    /**
     * Orders names alphabetically with missing names first, so the sort stays consistent.
     */
    private static int compareNames(String name1, String name2) {
        if (name1 == null) {
            return name2 == null ? 0 : -1;
        }
        return name2 == null ? 1 : name1.compareTo(name2);
    }
}
