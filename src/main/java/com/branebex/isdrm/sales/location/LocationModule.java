/*
 * Wires the location feature for injection. The API is made from a new Retrofit around the given
 * OkHttpClient, the repository takes the session and that API, and the data source and presenter
 * each wrap the object before them. No provider is scoped, so every request builds new objects.
 */
package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LocationApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class LocationModule {

    private Retrofit buildRetrofit(final OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://location-service.example/")
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public LocationApi provideLocationApi(final OkHttpClient okHttpClient) {
        return buildRetrofit(okHttpClient)
                .create(LocationApi.class);
    }

    /**
     * The repository constructor takes the session first and the API second, the reverse of this
     * method's parameter order.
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
