package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.CheckInRetrofitApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class CheckInModule {

    /**
     * Builds a new Retrofit instance on each call, so every provided api has its own instance.
     */
    private Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://salesapi.example/")
                .client(client)
                .addConverterFactory(retrofit2.a.a.a_2.a())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a()).build();
    }

    @Provides
    public CheckInRetrofitApi provideRetrofitApi(OkHttpClient client) {
        return buildRetrofit(client).create(CheckInRetrofitApi.class);
    }

    @Provides
    public CheckInService provideCheckInService(CheckInRetrofitApi api, SessionPrefs session) {
        return new CheckInService(session, api);
    }

    @Provides
    public CheckInContract.CheckInApi provideCheckInApi(CheckInService service) {
        return new CheckInApiImpl(service);
    }

    @Provides
    public CheckInContract.CheckInPresenter provideCheckInPresenter(CheckInContract.CheckInApi api) {
        return new CheckInPresenterImpl(api);
    }
}
