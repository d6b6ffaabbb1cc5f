/*
 * Adapts MasterDataRepository to SplashContract.SplashDataSource with no logic of its own: each
 * stream and each label is read straight from the repository at call time. The presenter
 * subscribes to a stream and asks for the matching label once it ends, so the label reflects
 * whatever the repository holds at that point.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;

import io.reactivex.Observable;

public class SplashDataSourceImpl implements SplashContract.SplashDataSource {

    private MasterDataRepository repository;

    public SplashDataSourceImpl(MasterDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<State> getStates() {
        // States come from loadStates, while brands, categories and both kit status lists come
        // from the sync methods. Each stream is returned as the repository gives it, with nothing
        // cached here.
        return repository.loadStates();
    }

    @Override
    public Observable<Brand> getBrands() {
        return repository.syncBrands();
    }

    @Override
    public Observable<Category> getCategories() {
        return repository.syncCategories();
    }

    @Override
    public Observable<KitStatus> getKitStatuses() {
        return repository.syncKitStatuses();
    }

    @Override
    public Observable<KitItemStatus> getKitItemStatuses() {
        return repository.syncKitItemStatuses();
    }

    @Override
    public Observable<DeletedDetails> getDeletedDetails() {
        // No label getter exists for deleted details, and the presenter uses a fixed message for
        // them instead.
        return repository.collectDeletedDetails();
    }

    @Override
    public String getCategoriesLabel() {
        return repository.getCategoriesMessage();
    }

    @Override
    public String getBrandsLabel() {
        return repository.getBrandsMessage();
    }

    @Override
    public String getStatesLabel() {
        return repository.getStatesMessage();
    }

    @Override
    public String getKitItemStatusesLabel() {
        return repository.getKitItemStatusesMessage();
    }

    @Override
    public String getKitStatusesLabel() {
        return repository.getKitStatusesMessage();
    }
}
