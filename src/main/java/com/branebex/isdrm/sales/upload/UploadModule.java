/*
 * Wires the upload chain for Dagger. A Retrofit-built UploadApi feeds UploadDataSource, the same
 * data source instance is handed out as the repository, and that repository goes into a new
 * UploadPresenterImpl. No method carries a scope annotation, so each injection runs the method
 * again.
 */
package com.branebex.isdrm.sales.upload;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.UploadApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the upload chain: API, data source, repository, presenter.
 */
@Module
public class UploadModule {

    @Provides
    public UploadApi provideApi(OkHttpClient client) {
        // Gson parses response bodies and the RxJava2 adapter lets UploadApi methods return
        // Single; every request goes through the injected OkHttpClient.
        return new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UploadApi.class);
    }

    @Provides
    public UploadDataSource provideDataSource(UploadApi api, SessionPrefs session) {
        return new UploadDataSource(api, session);
    }

    /**
     * The data source serves as the repository.
     */
    @Provides
    public UploadContract.UploadRepository provideRepository(UploadDataSource dataSource) {
        return dataSource;
    }

    @Provides
    public UploadContract.UploadPresenter providePresenter(UploadContract.UploadRepository repository) {
        return new UploadPresenterImpl(repository);
    }
}
