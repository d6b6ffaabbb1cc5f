/*
 * Dagger bindings that build the analytics chain: a Retrofit API client made from the injected
 * OkHttpClient, then the remote source, the repository and the presenter, each wrapping the one
 * before.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.flow.api.AnalyticsApi;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AnalyticsModule{

    /**
     * Gson parses the JSON bodies and the RxJava2 adapter lets API methods return Single; a new
     * Retrofit is built on every provideService call.
     */
    private Retrofit buildRetrofit(OkHttpClient okHttpClient){
        return new Retrofit.Builder().baseUrl("https://api.sales.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }


    @Provides
    public AnalyticsApi provideService( OkHttpClient okHttpClient){
        Retrofit retrofit = buildRetrofit(okHttpClient);
        return retrofit.create(AnalyticsApi.class);
    }

    /**
     * The remote source reads the session values when it is constructed, so the session must
     * already hold them.
     */
    @Provides
    public AnalyticsRemoteSource provideRemoteSource(AnalyticsApi api, SessionPrefs sessionPrefs){
        return new AnalyticsRemoteSource(sessionPrefs, api);
    }

    @Provides
    public AnalyticsContract.Repository provideRepository(AnalyticsRemoteSource source){
        return new AnalyticsRepositoryImpl(source);
    }

    @Provides
    public AnalyticsContract.Presenter providePresenter(AnalyticsContract.Repository repository){
        return new AnalyticsPresenter(repository);
    }
}
