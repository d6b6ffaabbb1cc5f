package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LocationApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.m;

@Module
public class LocationModule {

    /**
     * A fresh Retrofit instance is built on each call, so every provided LocationApi has its own
     * instance over the shared client.
     */
    private m buildRetrofit(final OkHttpClient okHttpClient) {
        return new m.a_2()
                .a("https://location-service.example/")
                .a(okHttpClient)
                .a(retrofit2.a.a.a_2.a())
                .a(retrofit2.adapter.rxjava2.g.a())
                .a();
    }

    /**
     * Not scoped, so each injection point builds a new Retrofit instance and API proxy.
     */
    @Provides
    public LocationApi provideLocationApi(final OkHttpClient okHttpClient) {
        return buildRetrofit(okHttpClient)
                .a(LocationApi.class);
    }

    /**
     * The repository reads the session in its constructor, so it should be provided only after
     * login data exists.
     */
    @Provides
    public LocationRepository provideLocationRepository(final LocationApi locationApi, final SessionPrefs sessionPrefs) {
        return new LocationRepository(sessionPrefs, locationApi);
    }

    @Provides
    public LocationContract.LocationDataSource provideLocationDataSource(final LocationRepository repository) {
        return new LocationDataSourceImpl(repository);
    }

    @Provides
    public LocationContract.LocationPresenter provideLocationPresenter(final LocationContract.LocationDataSource dataSource) {
        return new LocationPresenterImpl(dataSource);
    }
}
