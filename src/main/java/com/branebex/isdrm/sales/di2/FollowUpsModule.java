/*
 * Provides the follow-up chain in dependency order: a Retrofit API on the injected OkHttpClient,
 * then a data source over the API and session prefs, a repository over the data source and a
 * presenter over the repository. Nothing here is scoped, so a new data source reads the session as
 * it is at injection time.
 */
package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.FollowUpApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wires the follow-up API, data source, repository and presenter; each call builds a new instance.
 */
@Module
public class FollowUpsModule {

    @Provides
    public FollowUpApi provideApi(OkHttpClient client) {
        // Responses are parsed as JSON with Gson and returned as RxJava 2 types; Retrofit requires
        // the fixed base URL to end with a slash.
        return new Retrofit.Builder()
                .baseUrl("https://salesapi.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FollowUpApi.class);
    }

    @Provides
    public FollowUpsDataSource provideDataSource(FollowUpApi api, SessionPrefs sessionPrefs) {
        return new FollowUpsDataSource(api, sessionPrefs);
    }

    @Provides
    public FollowUpsContract.FollowUpsRepository provideRepository(FollowUpsDataSource dataSource) {
        return new FollowUpsRepositoryImpl(dataSource);
    }

    @Provides
    public FollowUpsContract.FollowUpsPresenter providePresenter(FollowUpsContract.FollowUpsRepository repository) {
        return new FollowUpsPresenterImpl(repository);
    }
}
