/*
 * Supplies the location data source: get and create reach provideInstance, which takes a
 * LocationRepository from its provider and wraps it through
 * LocationModule.provideLocationDataSource, throwing with the given message if that returns null.
 */
package com.branebex.isdrm.sales.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationDataSourceFactory implements Factory<LocationContract.LocationDataSource> {
    private LocationModule module;

    private Provider<LocationRepository> repositoryProvider;

    public LocationDataSourceFactory(LocationModule module, Provider<LocationRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LocationContract.LocationDataSource get() {
        return create();
    }


    public LocationContract.LocationDataSource create() {
        return createFromProvider(module, repositoryProvider);
    }

    public static LocationContract.LocationDataSource createFromProvider(LocationModule module, Provider<LocationRepository> repositoryProvider) {
        // The repository is taken from its provider on each call; this factory holds no instance
        // between calls.
        return provideInstance(module, repositoryProvider.get());
    }

    public static LocationContract.LocationDataSource provideInstance(LocationModule module, LocationRepository repository) {
        return Preconditions.checkNotNull(module.provideLocationDataSource(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
