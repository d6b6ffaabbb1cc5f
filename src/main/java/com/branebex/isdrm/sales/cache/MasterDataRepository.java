/*
 * Serves lookup lists (states with their cities and pin codes, brands, categories, kit statuses
 * and kit item statuses) from local DAOs and goes to the network only when the local table yields
 * nothing. Each sync or load method chains a deferred database read into switchIfEmpty of the
 * matching fetch method. The fetch flattens the response map entry by entry into pojos and inserts
 * each one as it passes, so the next read finds them. Each fetch also keeps the response message
 * in a field that its getter returns afterwards. collectDeletedDetails clears the five lookup
 * tables plus the FCM table, after which the sync methods go back to the network.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.pojos.sellkitspojos.TempCity;
import com.branebex.isdrm.sales.pojos.sellkitspojos.TempState;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;
import com.branebex.isdrm.sales.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class MasterDataRepository {

    /**
     * Source of the five lookup responses; only the fetch methods call it.
     */
    private LookupApi apiService;
    /**
     * Each lookup type keeps to one DAO for its read, insert and deleteAll alike, e.g. brands
     * always go through categoryDao and categories through brandDao.
     */
    private BranebexDatabase database;
    private SessionPrefs preferences;

    /**
     * Message text from the latest fetch response of each type, written inside the fetch
     * pipelines; each stays null until its fetch has emitted a response, and none is touched when
     * stored data is served instead.
     */
    private String statesMessage;
    private String categoriesMessage;
    private String brandsMessage;
    private String kitStatusesMessage;
    private String kitItemStatusesMessage;

    /**
     * Only stores the collaborators; no database or network work happens until a returned
     * Observable is subscribed.
     */
    public MasterDataRepository(LookupApi apiService, BranebexDatabase database, SessionPrefs preferences) {
        this.apiService = apiService;
        this.database = database;
        this.preferences = preferences;
    }

    /**
     * Emits the stored states; only when none are stored are they fetched from the network (and
     * stored as they pass).
     */
    public Observable<State> loadStates() {
        // The fetch pipeline is subscribed only when the deferred read completes without items, so
        // an empty table costs one network call and a filled one none.
        return loadStatesFromDatabase()
                .switchIfEmpty(fetchStates());
    }

    /**
     * The response data maps a state id string to a TempState; states come out in that HashMap's
     * iteration order, while cities inside each state are sorted by buildCityList. Each
     * subscription calls the API again, and nothing here checks whether the table already has rows
     * before inserting.
     */
    public Observable<State> fetchStates() {
        return apiService.fetchLocations()
                .flatMap(new io.reactivex.functions.Function<NetworkResponse<HashMap<String, TempState>>, ObservableSource<HashMap<String, TempState>>>() {
                    @Override
                    public ObservableSource<HashMap<String, TempState>> apply(NetworkResponse<HashMap<String, TempState>> response) {
                        // Recorded before the data is unwrapped, so the message is kept even when
                        // getData is null and Observable.just then fails the stream with a
                        // NullPointerException.
                        statesMessage = response.getMessage();
                        return Observable.just(response.getData());
                    }
                })
                .map(new io.reactivex.functions.Function<HashMap<String, TempState>, Set<Map.Entry<String, TempState>>>() {
                    @Override
                    public Set<Map.Entry<String, TempState>> apply(HashMap<String, TempState> tempStates) {
                        return tempStates.entrySet();
                    }
                })
                .flatMapIterable(new io.reactivex.functions.Function<Set<Map.Entry<String, TempState>>, Iterable<Map.Entry<String, TempState>>>() {
                    @Override
                    public Iterable<Map.Entry<String, TempState>> apply(Set<Map.Entry<String, TempState>> entries) {
                        return entries;
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Map.Entry<String, TempState>, ObservableSource<State>>() {
                    @Override
                    public ObservableSource<State> apply(Map.Entry<String, TempState> entry) {
                        // The map key becomes the numeric state id through
                        // AppUtils.parseIntOrZero, e.g. key "12" gives id 12, and the TempCity map
                        // is rebuilt into the sorted city list.
                        return Observable.just(new State(AppUtils.parseIntOrZero(entry.getKey()), entry.getValue().getName(), buildCityList(entry.getValue().getCities())));
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<State>() {
                    @Override
                    public void accept(State state) {
                        // Inserted one at a time as each State passes, on whichever thread
                        // delivers it; if the stream fails after some states, those already
                        // inserted stay, and the next loadStates then sees a non-empty table and
                        // does not fetch again.
                        database.userDao().insert(state);
                    }
                });
    }

    /**
     * Builds the list a city picker uses: per city, pin codes sorted ascending with a placeholder
     * first, cities sorted by name, and a "Select City" row at index 0. A null cities map fails at
     * entrySet with a NullPointerException; an empty map yields only the "Select City" row.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<City> buildCityList(HashMap<String, TempCity> cities) {
        ArrayList<City> tempCities = new ArrayList<>();

        for (Map.Entry<String, TempCity> entry : cities.entrySet()) {
            ArrayList<Integer> pinCodes = entry.getValue().getPinCodes();
            // A city without pin codes still gets a list so the placeholder can be added below;
            // null becomes just [SELECT_FILED].
            if (pinCodes == null) {
                pinCodes = new ArrayList<>();
            } else {
                // Sorts the TempCity's own list in place, ascending, e.g. [30, 10, 20] becomes
                // [10, 20, 30] and then [SELECT_FILED, 10, 20, 30] once the placeholder is put in
                // front.
                Collections.sort(pinCodes, new Comparator<Integer>() {
                    @Override
                    public int compare(Integer p1, Integer p2) {
                        return p1 - p2;
                    }
                });
            }

            // Placeholder pin code kept at the top of every city's list
            pinCodes.add(0, SpinnerItem.SELECT_FILED);

            // The city key becomes its numeric id the same way the state key does.
            tempCities.add(new City(entry.getValue().getName(), pinCodes, AppUtils.parseIntOrZero(entry.getKey())));

        }
        // Alphabetical by name through String.compareTo, so upper case sorts before lower case; a
        // null city or a null name compares as equal instead of throwing.
        Collections.sort(tempCities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                if (o1 != null && o2 != null) {
                    if (o1.getName() != null && o2.getName() != null) {
                        return o1.getName().compareTo(o2.getName());
                    }
                }
                return 0;
            }
        });

        // Prompt entry shown first in the city picker
        ArrayList<Integer> pinCodes = new ArrayList<>();
        pinCodes.add(SpinnerItem.SELECT_FILED);
        // Added after the sort so the prompt stays at index 0 whatever its name would sort as; its
        // id and its single pin code are both SELECT_FILED.
        tempCities.add(0, new City("Select City", pinCodes, SpinnerItem.SELECT_FILED));
        return tempCities;
    }

    /**
     * Emits each stored State as its own item; because of defer the DAO read runs at subscription
     * time, not when this method is called, and an empty table completes without items, which is
     * what lets loadStates fall through to the fetch.
     */
    public Observable<State> loadStatesFromDatabase() {
        return Observable.defer(new Callable<ObservableSource<List<State>>>() {
            @Override
            public ObservableSource<List<State>> call() {
                return Observable.just(database.userDao().getAll());
            }
        }).flatMap(new io.reactivex.functions.Function<List<State>, ObservableSource<State>>() {
            @Override
            public ObservableSource<State> apply(List<State> states) {
                return Observable.fromIterable(states);
            }
        });
    }

    /**
     * Stored brands, or the fetched ones when none are stored; each fetched brand is inserted as it
     * passes.
     */
    public Observable<Brand> syncBrands() {
        return loadBrandsFromDatabase()
                .switchIfEmpty(fetchBrands());
    }

    /**
     * Reads categoryDao, the table fetchBrands fills, and emits its rows one at a time; deferred,
     * so every subscription reads the table afresh.
     */
    public Observable<Brand> loadBrandsFromDatabase() {
        return Observable.defer(new Callable<ObservableSource<List<Brand>>>() {
            @Override
            public ObservableSource<List<Brand>> call() {
                return Observable.just(database.categoryDao().getAll());
            }
        }).flatMap(new io.reactivex.functions.Function<List<Brand>, ObservableSource<Brand>>() {
            @Override
            public ObservableSource<Brand> apply(List<Brand> brands) {
                return Observable.fromIterable(brands);
            }
        });
    }

    /**
     * Same shape as fetchStates: each entry of the Integer-to-String map becomes a Brand built
     * from the entry value then its key, and is inserted into categoryDao as it passes.
     */
    public Observable<Brand> fetchBrands() {
        return apiService.fetchBrands()
                .flatMap(new io.reactivex.functions.Function<NetworkResponse<HashMap<Integer, String>>, ObservableSource<HashMap<Integer, String>>>() {
                    @Override
                    public ObservableSource<HashMap<Integer, String>> apply(NetworkResponse<HashMap<Integer, String>> response) {
                        // Overwrites any earlier message; a later call that fails before emitting
                        // a response leaves the old message in place.
                        brandsMessage = response.getMessage();
                        return Observable.just(response.getData());
                    }
                })
                .flatMap(new io.reactivex.functions.Function<HashMap<Integer, String>, ObservableSource<Set<Map.Entry<Integer, String>>>>() {
                    @Override
                    public ObservableSource<Set<Map.Entry<Integer, String>>> apply(HashMap<Integer, String> brandsMap) {
                        return Observable.just(brandsMap.entrySet());
                    }
                })
                .flatMapIterable(new io.reactivex.functions.Function<Set<Map.Entry<Integer, String>>, Iterable<Map.Entry<Integer, String>>>() {
                    @Override
                    public Iterable<Map.Entry<Integer, String>> apply(Set<Map.Entry<Integer, String>> entries) {
                        return entries;
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Map.Entry<Integer, String>, ObservableSource<Brand>>() {
                    @Override
                    public ObservableSource<Brand> apply(Map.Entry<Integer, String> entry) {
                        return Observable.just(new Brand(entry.getValue(), entry.getKey()));
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Brand>() {
                    @Override
                    public void accept(Brand brand) throws Exception {
                        // Written as each brand is emitted, so a subscriber that disposes early
                        // leaves only the brands emitted so far in the table.
                        database.categoryDao().insert(brand);
                    }
                });

    }

    /**
     * Categories from brandDao, or fetched and stored there when that table yields none.
     */
    public Observable<Category> syncCategories() {
        return loadCategoriesFromDatabase()
                .switchIfEmpty(fetchCategories());
    }

    /**
     * Reads brandDao, the same table fetchCategories inserts into and countCategories clears.
     */
    public Observable<Category> loadCategoriesFromDatabase() {
        return Observable.defer(new Callable<ObservableSource<List<Category>>>() {
            @Override
            public ObservableSource<List<Category>> call() {
                return Observable.just(database.brandDao().getAll());
            }
        }).flatMap(new io.reactivex.functions.Function<List<Category>, ObservableSource<Category>>() {
            @Override
            public ObservableSource<Category> apply(List<Category> categories) {
                return Observable.fromIterable(categories);
            }
        });
    }

    /**
     * Hands the map's entry set straight to flatMapIterable; categories follow the HashMap
     * iteration order, not their ids.
     */
    public Observable<Category> fetchCategories() {
        return apiService.fetchCategories()
                .flatMap(new io.reactivex.functions.Function<NetworkResponse<HashMap<Integer, String>>, ObservableSource<HashMap<Integer, String>>>() {
                    @Override
                    public ObservableSource<HashMap<Integer, String>> apply(NetworkResponse<HashMap<Integer, String>> response) {
                        categoriesMessage = response.getMessage();
                        return Observable.just(response.getData());
                    }
                })
                .flatMapIterable(new io.reactivex.functions.Function<HashMap<Integer, String>, Iterable<Map.Entry<Integer, String>>>() {
                    @Override
                    public Iterable<Map.Entry<Integer, String>> apply(HashMap<Integer, String> categoriesMap) {
                        return categoriesMap.entrySet();
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Map.Entry<Integer, String>, ObservableSource<Category>>() {
                    @Override
                    public ObservableSource<Category> apply(Map.Entry<Integer, String> entry) {
                        // Category takes the entry value first and the key second, the same
                        // argument order as Brand.
                        return Observable.just(new Category(entry.getValue(), entry.getKey()));
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Category>() {
                    @Override
                    public void accept(Category category) throws Exception {
                        database.brandDao().insert(category);
                    }
                });
    }

    /**
     * Kit statuses from roleDao, falling back to fetchKitStatuses when none are stored.
     */
    public Observable<KitStatus> syncKitStatuses() {
        return loadKitStatusesFromDatabase()
                .switchIfEmpty(fetchKitStatuses());
    }

    /**
     * Deferred read of roleDao, flattened to one KitStatus per row.
     */
    public Observable<KitStatus> loadKitStatusesFromDatabase() {
        return Observable.defer(new Callable<ObservableSource<List<KitStatus>>>() {
            @Override
            public ObservableSource<List<KitStatus>> call() {
                return Observable.just(database.roleDao().getAll());
            }
        }).flatMap(new io.reactivex.functions.Function<List<KitStatus>, ObservableSource<KitStatus>>() {
            @Override
            public ObservableSource<KitStatus> apply(List<KitStatus> kitStatuses) {
                return Observable.fromIterable(kitStatuses);
            }
        });
    }

    /**
     * Keys and values here are both strings and pass through unparsed, unlike the state and city
     * ids.
     */
    public Observable<KitStatus> fetchKitStatuses() {
        return apiService.fetchKitStatuses()
                .flatMap(new io.reactivex.functions.Function<NetworkResponse<HashMap<String, String>>, ObservableSource<HashMap<String, String>>>() {
                    @Override
                    public ObservableSource<HashMap<String, String>> apply(NetworkResponse<HashMap<String, String>> response) {
                        kitStatusesMessage = response.getMessage();
                        return Observable.just(response.getData());
                    }
                })
                .flatMapIterable(new io.reactivex.functions.Function<HashMap<String, String>, Iterable<Map.Entry<String, String>>>() {
                    @Override
                    public Iterable<Map.Entry<String, String>> apply(HashMap<String, String> statusesMap) {
                        return statusesMap.entrySet();
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Map.Entry<String, String>, ObservableSource<KitStatus>>() {
                    @Override
                    public ObservableSource<KitStatus> apply(Map.Entry<String, String> entry) {
                        // Key first, value second, the reverse of the Brand and Category argument
                        // order.
                        return Observable.just(new KitStatus(entry.getKey(), entry.getValue()));
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<KitStatus>() {
                    @Override
                    public void accept(KitStatus kitStatus) throws Exception {
                        // Stored in roleDao, the table loadKitStatusesFromDatabase reads and
                        // countKitStatuses clears.
                        database.roleDao().insert(kitStatus);
                    }
                });
    }

    /**
     * Kit item statuses from kitStatusDao, fetched and stored when that table is empty.
     */
    public Observable<KitItemStatus> syncKitItemStatuses() {
        return loadKitItemStatusesFromDatabase()
                .switchIfEmpty(fetchKitItemStatuses());
    }

    /**
     * Deferred read of kitStatusDao, flattened to one KitItemStatus per row.
     */
    public Observable<KitItemStatus> loadKitItemStatusesFromDatabase() {
        return Observable.defer(new Callable<ObservableSource<List<KitItemStatus>>>() {
            @Override
            public ObservableSource<List<KitItemStatus>> call() {
                return Observable.just(database.kitStatusDao().getAll());
            }
        }).flatMap(new io.reactivex.functions.Function<List<KitItemStatus>, ObservableSource<KitItemStatus>>() {
            @Override
            public ObservableSource<KitItemStatus> apply(List<KitItemStatus> itemStatuses) {
                return Observable.fromIterable(itemStatuses);
            }
        });
    }

    /**
     * Mirrors fetchKitStatuses against the item status call; each entry becomes a KitItemStatus
     * built from key then value.
     */
    public Observable<KitItemStatus> fetchKitItemStatuses() {
        return apiService.fetchItemStatuses()
                .flatMap(new io.reactivex.functions.Function<NetworkResponse<HashMap<String, String>>, ObservableSource<HashMap<String, String>>>() {
                    @Override
                    public ObservableSource<HashMap<String, String>> apply(NetworkResponse<HashMap<String, String>> response) {
                        kitItemStatusesMessage = response.getMessage();
                        return Observable.just(response.getData());
                    }
                })
                .flatMapIterable(new io.reactivex.functions.Function<HashMap<String, String>, Iterable<Map.Entry<String, String>>>() {
                    @Override
                    public Iterable<Map.Entry<String, String>> apply(HashMap<String, String> itemStatusesMap) {
                        return itemStatusesMap.entrySet();
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Map.Entry<String, String>, ObservableSource<KitItemStatus>>() {
                    @Override
                    public ObservableSource<KitItemStatus> apply(Map.Entry<String, String> entry) {
                        return Observable.just(new KitItemStatus(entry.getKey(), entry.getValue()));
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<KitItemStatus>() {
                    @Override
                    public void accept(KitItemStatus kitItemStatus) throws Exception {
                        // Written to kitStatusDao, the table loadKitItemStatusesFromDatabase reads
                        // and countKitItemStatuses clears.
                        database.kitStatusDao().insert(kitItemStatus);
                    }
                });
    }

    /**
     * zip subscribes the six deferred sources one after another; each runs its deleteAll on
     * subscription and emits once, so exactly one list of six is built and then flattened. A
     * failing deleteAll ends the stream with that error, and tables cleared before it stay
     * cleared.
     */
    public Observable<DeletedDetails> collectDeletedDetails() {
        return Observable.zip(countStates(),
                countCategories(),
                countBrands(),
                countKitStatuses(),
                countKitItemStatuses(),
                countFcm(),
                new io.reactivex.functions.Function6<DeletedDetails, DeletedDetails, DeletedDetails, DeletedDetails, DeletedDetails, DeletedDetails, ArrayList<DeletedDetails>>() {
                    @Override
                    public ArrayList<DeletedDetails> apply(DeletedDetails detailsStates,
                                                           DeletedDetails detailsCategories,
                                                           DeletedDetails detailsBrands,
                                                           DeletedDetails detailsKitStatuses,
                                                           DeletedDetails detailsKitItemStatuses,
                                                           DeletedDetails detailsFcm) {
                        // Added in parameter order, so the items below come out States,
                        // Categories, Brands, KitsStatuses, KitsItemStatuses, FCM.
                        ArrayList<DeletedDetails> list = new ArrayList<>();
                        list.add(detailsStates);
                        list.add(detailsCategories);
                        list.add(detailsBrands);
                        list.add(detailsKitStatuses);
                        list.add(detailsKitItemStatuses);
                        list.add(detailsFcm);

                        return list;
                    }
                }).flatMap(new io.reactivex.functions.Function<ArrayList<DeletedDetails>, ObservableSource<DeletedDetails>>() {
                    @Override
                    public ObservableSource<DeletedDetails> apply(ArrayList<DeletedDetails> details) {
                        return Observable.fromIterable(details);
                    }
                });
    }

    /**
     * Deletes every stored State when subscribed and wraps the value deleteAll returns with the
     * label "States"; nothing is deleted before subscription because the call sits inside defer.
     */
    public Observable<DeletedDetails> countStates() {
        return Observable.defer(new Callable<ObservableSource<DeletedDetails>>() {
            @Override
            public ObservableSource<DeletedDetails> call() {
                return Observable.just(new DeletedDetails(database.userDao().deleteAll(), "States"));
            }
        });
    }

    public Observable<DeletedDetails> countCategories() {
        return Observable.defer(new Callable<ObservableSource<DeletedDetails>>() {
            @Override
            public ObservableSource<DeletedDetails> call() {
                // Clears brandDao, the table that holds categories, so the label "Categories"
                // matches what fetchCategories stored there.
                return Observable.just(new DeletedDetails(database.brandDao().deleteAll(), "Categories"));
            }
        });
    }

    public Observable<DeletedDetails> countBrands() {
        return Observable.defer(new Callable<ObservableSource<DeletedDetails>>() {
            @Override
            public ObservableSource<DeletedDetails> call() {
                // Clears categoryDao, where fetchBrands stores brands, under the label "Brands".
                return Observable.just(new DeletedDetails(database.categoryDao().deleteAll(), "Brands"));
            }
        });
    }

    public Observable<DeletedDetails> countKitStatuses() {
        return Observable.defer(new Callable<ObservableSource<DeletedDetails>>() {
            @Override
            public ObservableSource<DeletedDetails> call() {
                // Clears roleDao, the kit status table, so the next syncKitStatuses fetches again.
                return Observable.just(new DeletedDetails(database.roleDao().deleteAll(), "KitsStatuses"));
            }
        });
    }

    public Observable<DeletedDetails> countKitItemStatuses() {
        return Observable.defer(new Callable<ObservableSource<DeletedDetails>>() {
            @Override
            public ObservableSource<DeletedDetails> call() {
                // Clears kitStatusDao, the kit item status table, so the next syncKitItemStatuses
                // fetches again.
                return Observable.just(new DeletedDetails(database.kitStatusDao().deleteAll(), "KitsItemStatuses"));
            }
        });
    }

    public Observable<DeletedDetails> countFcm() {
        return Observable.defer(new Callable<ObservableSource<DeletedDetails>>() {
            @Override
            public ObservableSource<DeletedDetails> call() {
                // Also clears the FCM table, which none of the sync methods here refill.
                return Observable.just(new DeletedDetails(database.fcmDao().deleteAll(), "FCM"));
            }
        });
    }

    /**
     * Each getter returns the last message stored by the matching fetch, or null if that fetch has
     * not yet emitted a response, so read it only after the fetch's items have arrived.
     */
    public String getCategoriesMessage() {
        return categoriesMessage;
    }

    public String getBrandsMessage() {
        return brandsMessage;
    }

    public String getStatesMessage() {
        return statesMessage;
    }

    public String getKitStatusesMessage() {
        return kitStatusesMessage;
    }

    public String getKitItemStatusesMessage() {
        return kitItemStatusesMessage;
    }
}
