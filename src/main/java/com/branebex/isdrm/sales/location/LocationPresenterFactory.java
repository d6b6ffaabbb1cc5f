/*
 * Supplies the LocationPresenter: get and create reach provideInstance, which takes a data source
 * from its provider and builds the presenter through LocationModule.provideLocationPresenter,
 * throwing with the given message if that returns null.
 */
package com.branebex.isdrm.sales.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPresenterFactory implements Factory<LocationContract.LocationPresenter> {
    private LocationModule module;

    private Provider<LocationContract.LocationDataSource> dataSourceProvider;

    public LocationPresenterFactory(LocationModule module, Provider<LocationContract.LocationDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LocationContract.LocationPresenter get() {
        return create();
    }


    public LocationContract.LocationPresenter create() {
        return createFromProvider(module, dataSourceProvider);
    }

    public static LocationContract.LocationPresenter createFromProvider(LocationModule module, Provider<LocationContract.LocationDataSource> dataSourceProvider) {
        // Each get returns a new presenter with no view, so attachView must be called before a
        // load completes or the callbacks will use a null view.
        return provideInstance(module, dataSourceProvider.get());
    }

    public static LocationContract.LocationPresenter provideInstance(LocationModule module, LocationContract.LocationDataSource dataSource) {
        return Preconditions.checkNotNull(module.provideLocationPresenter(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
