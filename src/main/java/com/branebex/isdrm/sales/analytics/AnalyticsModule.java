package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.flow.api.AnalyticsApi;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.m;

@Module
public class AnalyticsModule{

    /**
     * Builds a new Retrofit instance each time it is called, sharing only the client it is given.
     */
    private m buildRetrofit(OkHttpClient okHttpClient){
        return new m.a_2().a("https://api.sales.example/")
                .a(okHttpClient)
                .a(retrofit2.a.a.a_2.a())
                .a(retrofit2.adapter.rxjava2.g.a()).a();
    }


    /**
     * Has no scope annotation, so every injection creates a new Retrofit and a new service.
     */
    @Provides
    public AnalyticsApi provideService( OkHttpClient okHttpClient){
        m retrofit = buildRetrofit(okHttpClient);
        return retrofit.a(AnalyticsApi.class);
    }

    @Provides
    public AnalyticsRemoteSource provideRemoteSource(AnalyticsApi api, SessionPrefs sessionPrefs){
        return new AnalyticsRemoteSource(sessionPrefs, api);
    }

    @Provides
    public AnalyticsContract.Repository provideRepository(AnalyticsRemoteSource source){
        return new AnalyticsRepositoryImpl(source);
    }

    /**
     * Unscoped, so each injection site gets its own presenter and repository chain.
     */
    @Provides
    public AnalyticsContract.Presenter providePresenter(AnalyticsContract.Repository repository){
        return new AnalyticsPresenter(repository);
    }
}
