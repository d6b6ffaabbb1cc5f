/*
 * Wires kit submission from the bottom up: Retrofit creates KitApi, KitApi and SessionPrefs make
 * KitDataSource, that backs KitRepositoryImpl, and that backs KitPresenter. No method is scoped,
 * so each injection of the presenter builds a new chain that includes a new data source.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class KitModule {

    @Provides
    public KitApi provideKitApi(Retrofit retrofit) {
        return retrofit.create(KitApi.class);
    }

    @Provides
    public KitDataSource provideDataSource(KitApi kitApi, SessionPrefs prefs) {
        return new KitDataSource(kitApi, prefs);
    }

    @Provides
    public KitContract.Repository provideRepository(KitDataSource dataSource) {
        return new KitRepositoryImpl(dataSource);
    }

    @Provides
    public KitContract.Presenter providePresenter(KitContract.Repository repository) {
        return new KitPresenter(repository);
    }

}
