/*
 * Loads six lookup lists for the splash view, each in the same way. It subscribes to a data source
 * stream on the io scheduler, collects the items into a list local to that call, and reports the
 * outcome to the attached view on the main thread. States, categories and brands are sorted by
 * name and get a placeholder prepended, while kit statuses, kit item statuses and deleted details
 * are passed on as received. Each load keeps its Disposable in its own field for dispose, and
 * attachView must come before any load completes because every callback reads view directly.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {

    /**
     * Source of every stream and of the status labels shown with the results.
     */
    private SplashContract.SplashDataSource dataSource;
    /**
     * Set only by attachView, and the callbacks dereference it without a null check.
     */
    private SplashContract.SplashView view;
    /**
     * One handle per load method. Each is null until its load first runs and is overwritten by the
     * newest subscription when that load runs again.
     */
    private io.reactivex.disposables.Disposable statesDisposable, brandsDisposable, categoriesDisposable, pendingDisposable, kitStatusesDisposable, kitItemStatusesDisposable, deletedDisposable;

    private final String tag = "SplashPresenter";

    public SplashPresenterImpl(SplashContract.SplashDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void loadStates() {
        // A new list is made per call, and only this call's observer adds to it. Delivery on the
        // main thread keeps onNext and onComplete from touching it concurrently.
        final ArrayList<State> states = new ArrayList<>();
        // subscribeOn runs the repository work on the io pool, and observeOn moves onNext, onError
        // and onComplete to the Android main thread, where the view may be touched.
        statesDisposable = dataSource.getStates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<State>() {
            @Override
            public void onNext(State state) {
                addState(state);
            }

            public void addState(State state) {
                states.add(state);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the list argument is null and the message puts a fixed prefix before
                // the repository's states label, so items already received are dropped.
                view.showStates(false, "No  state details found :"+ dataSource.getStatesLabel(), null);
            }

            @Override
            public void onComplete() {
                // Sorting waits until the stream completes, so the view never sees a partial or
                // unsorted list.
                Collections.sort(states, new Comparator<State>() {
                    @Override
                    public int compare(State o1, State o2) {
                        return compareStates(o1, o2);
                    }

                    // Orders by String.compareTo, which is case-sensitive, so "Zeta" sorts before
                    // "alpha". A pair where either state or either name is null compares as equal.
                    public int compareStates(State o1, State o2) {
                        if (o1 != null && o2 != null && o1.getName() != null && o2.getName() != null) {
                            return o1.getName().compareTo(o2.getName());
                        }
                        return 0;
                    }
                });
                // placeholder entry at the top of the sorted list
                ArrayList<City> placeholderCities = new ArrayList<>();
                ArrayList<Integer> placeholderPins = new ArrayList<>();
                placeholderPins.add(SpinnerItem.SELECT_FILED);
                // The placeholder state holds one placeholder city, whose pin list has the single
                // entry SpinnerItem.SELECT_FILED, so choosing "Select State" also offers a "Select
                // City" entry with the same id.
                placeholderCities.add(new City("Select City", placeholderPins, SpinnerItem.SELECT_FILED));
                State state = new State(SpinnerItem.SELECT_FILED, "Select State", placeholderCities);
                // Inserted at index 0 after the sort, so it stays first whatever the names are:
                // streamed "Beta" and "Alpha" become "Select State", "Alpha", "Beta".
                states.add(0, state);
                view.showStates(true, dataSource.getStatesLabel(), states);
            }
        });
    }

    @Override
    public void loadCategories() {
        // Follows the same collect-then-sort flow as loadStates, with "Select Category" as the
        // first entry.
        final ArrayList<Category> categories = new ArrayList<>();
        categoriesDisposable = dataSource.getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<Category>() {
            @Override
            public void onNext(Category category) {
                addCategory(category);
            }

            public void addCategory(Category category) {
                categories.add(category);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failure passes null as the list, with the label appended to a fixed prefix.
                view.showCategories(false, "No categories details found:"+ dataSource.getCategoriesLabel(), null);
            }

            @Override
            public void onComplete() {
                Collections.sort(categories, new Comparator<Category>() {
                    @Override
                    public int compare(Category o1, Category o2) {
                        return compareCategories(o1, o2);
                    }

                    public int compareCategories(Category o1, Category o2) {
                        if (o1 != null && o2 != null && o1.getName() != null && o2.getName() != null) {
                            return o1.getName().compareTo(o2.getName());
                        }
                        return 0;
                    }
                });
                // The placeholder is added after sorting, so streamed "Tools" and "Bags" become
                // "Select Category", "Bags", "Tools".
                Category category = new Category("Select Category", SpinnerItem.SELECT_FILED);
                categories.add(0, category);
                view.showCategories(true, dataSource.getCategoriesLabel(), categories);
            }
        });
    }

    @Override
    public void loadBrands() {
        // Mirrors loadCategories for brands: the list is sorted by case-sensitive name on
        // completion and "Select Brand" is put at index 0.
        final ArrayList<Brand> brands = new ArrayList<>();
        brandsDisposable = dataSource.getBrands().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<Brand>() {
            @Override
            public void onNext(Brand brand) {
                addBrand(brand);
            }

            public void addBrand(Brand brand) {
                brands.add(brand);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showBrands(false, "No brand details found :" + dataSource.getBrandsLabel(), null);
            }

            @Override
            public void onComplete() {
                Collections.sort(brands, new Comparator<Brand>() {
                    @Override
                    public int compare(Brand o1, Brand o2) {
                        return compareBrands(o1, o2);
                    }

                    // As in the other comparators, a null brand or a null name makes the pair
                    // compare equal.
                    public int compareBrands(Brand o1, Brand o2) {
                        if (o1 != null && o2 != null && o1.getName() != null && o2.getName() != null) {
                            return o1.getName().compareTo(o2.getName());
                        }
                        return 0;
                    }
                });
                Brand brand = new Brand("Select Brand", SpinnerItem.SELECT_FILED);
                brands.add(0, brand);
                view.showBrands(true, dataSource.getBrandsLabel(), brands);
            }
        });
    }

    @Override
    public void loadKitStatuses() {
        // Kit statuses are neither sorted nor given a placeholder, so the view receives them in
        // stream order.
        final ArrayList<KitStatus> kitStatuses = new ArrayList<>();
        kitStatusesDisposable = dataSource.getKitStatuses().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<KitStatus>() {
            @Override
            public void onNext(KitStatus kitStatus) {
                addKitStatus(kitStatus);
            }

            public void addKitStatus(KitStatus kitStatus) {
                kitStatuses.add(kitStatus);
            }

            @Override
            public void onError(Throwable throwable) {
                // The fixed text is used only when the label is null, and an empty label is passed
                // on as it is. The getter is called twice, so both reads go to the repository.
                view.showKitStatuses(false, dataSource.getKitStatusesLabel() == null ? "No Kits statuses found :" : dataSource.getKitStatusesLabel(), null);
            }

            @Override
            public void onComplete() {
                view.showKitStatuses(true, dataSource.getKitStatusesLabel(), kitStatuses);
            }
        });
    }

    @Override
    public void loadKitItemStatuses() {
        final ArrayList<KitItemStatus> kitItemStatuses = new ArrayList<>();
        kitItemStatusesDisposable = dataSource.getKitItemStatuses().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<KitItemStatus>() {
            @Override
            public void onNext(KitItemStatus kitItemStatus) {
                addKitItemStatus(kitItemStatus);
            }

            public void addKitItemStatus(KitItemStatus kitItemStatus) {
                kitItemStatuses.add(kitItemStatus);
            }

            @Override
            public void onError(Throwable throwable) {
                // Uses the same null-only fallback as the kit status error path, with its own
                // fixed text.
                view.showKitItemStatuses(false, dataSource.getKitItemStatusesLabel() == null ? "No Kits Item statuses found :" : dataSource.getKitItemStatusesLabel(), null);
            }

            @Override
            public void onComplete() {
                view.showKitItemStatuses(true,dataSource. getKitItemStatusesLabel(), kitItemStatuses);
            }
        });
    }

    @Override
    public void loadDeletedDetails() {
        final ArrayList<DeletedDetails> deletedDetails = new ArrayList<>();
        deletedDisposable = dataSource.getDeletedDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<DeletedDetails>() {
            @Override
            public void onNext(DeletedDetails details) {
                addDeletedDetail(details);
            }

            public void addDeletedDetail(DeletedDetails details) {
                deletedDetails.add(details);
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike the other loads, failure still hands the view the list, holding whatever
                // items arrived before the error. Both outcomes use the fixed message "Deleted
                // Data", since no label exists for this list.
                view.showDeletedDetails(false, "Deleted Data", deletedDetails);
            }

            @Override
            public void onComplete() {
                view.showDeletedDetails(true, "Deleted Data", deletedDetails);
            }
        });
    }

    @Override
    public void dispose() {

        // Each handle is checked for null and for being disposed already, so dispose may be called
        // before any load has run, or more than once, without error.
        if (statesDisposable != null && !statesDisposable.isDisposed()) {
            statesDisposable.dispose();
        }
        if (categoriesDisposable != null && !categoriesDisposable.isDisposed()) {
            categoriesDisposable.dispose();
        }
        if (brandsDisposable != null && !brandsDisposable.isDisposed()) {
            brandsDisposable.dispose();
        }
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        if (kitStatusesDisposable != null && !kitStatusesDisposable.isDisposed()) {
            kitStatusesDisposable.dispose();
        }
        if (kitItemStatusesDisposable != null && !kitItemStatusesDisposable.isDisposed()) {
            kitItemStatusesDisposable.dispose();
        }
        if (deletedDisposable != null && !deletedDisposable.isDisposed()) {
            deletedDisposable.dispose();
        }

    }

    @Override
    public void attachView(SplashContract.SplashView splashView) {
        // Replaces any earlier view, and results of loads still running go to whichever view is
        // set when they arrive.
        this.view = splashView;
    }
}
