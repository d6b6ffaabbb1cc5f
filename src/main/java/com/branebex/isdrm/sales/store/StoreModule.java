/*
 * Dagger module that wires the store feature's object chain, in which each stage needs the one
 * before it. An OkHttpClient becomes a Retrofit-backed StoreApi, then a StoreDataSource with the
 * session, then a StoreRepositoryImpl, then a StorePresenterImpl. No provider method carries a
 * scope annotation, so each injection builds a new object.
 */
package com.branebex.isdrm.sales.store;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.StoreApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class StoreModule {

    /**
     * Gson parses the response bodies and the RxJava2 adapter lets StoreApi methods return
     * Observables, which StoreDataSource depends on.
     */
    private Retrofit createRetrofit(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://store-api.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    @Provides
    public StoreApi provideApi(OkHttpClient client) {
        // A new Retrofit instance is built on every call to this method.
        return createRetrofit(client).create(StoreApi.class);
    }

    @Provides
    public StoreDataSource provideDataSource(SessionPrefs sessionPrefs, StoreApi api) {
        return new StoreDataSource(api, sessionPrefs);
    }

    @Provides
    public StoreContract.StoreRepository provideRepository(StoreDataSource dataSource) {
        return new StoreRepositoryImpl(dataSource);
    }

    @Provides
    public StoreContract.StorePresenter providePresenter(StoreContract.StoreRepository repository) {
        return new StorePresenterImpl(repository);
    }

}
