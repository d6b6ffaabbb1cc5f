/*
 * Dagger module that wires the check-in chain from the network up. An OkHttp client becomes a
 * Retrofit endpoint interface, which together with the session becomes a CheckInService, then the
 * API wrapper, and finally the presenter.
 */
package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.CheckInApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class CheckInModule {

    private Retrofit buildRetrofit(OkHttpClient client) {
        // Gson converts JSON bodies and the RxJava2 adapter lets endpoint methods return Single; a
        // new Retrofit instance is built on every call.
        return new Retrofit.Builder()
                .baseUrl("https://salesapi.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @Provides
    public CheckInApi provideRetrofitApi(OkHttpClient client) {
        return buildRetrofit(client).create(CheckInApi.class);
    }

    @Provides
    public CheckInService provideCheckInService(CheckInApi api, SessionPrefs session) {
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
