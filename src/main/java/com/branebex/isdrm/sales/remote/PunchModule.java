/*
 * Supplies the punch object graph to Dagger as a chain. A Retrofit API is built on the injected
 * OkHttpClient, and the remote service wraps that API with session data. The repository sits over
 * the service and the presenter over the repository. Each provider method builds a new object from
 * its inputs.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.SalesPunchApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class PunchModule {

    private Retrofit buildRetrofit(OkHttpClient client) {

        // Gson converts request and response bodies, and the RxJava2 adapter lets API methods
        // return Single, which PunchRemoteService chains with flatMap.
        return new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public SalesPunchApi provideApiService(OkHttpClient okHttpClient) {
        return buildRetrofit(okHttpClient).create(SalesPunchApi.class);
    }

    @Provides
    public PunchRemoteService provideService(SalesPunchApi api, SessionPrefs sessionPrefs){
        return new PunchRemoteService(sessionPrefs,api);
    }

    @Provides
    public PunchContract.PunchRepository provideRepository(PunchRemoteService service){
        return new PunchRepositoryImpl(service);
    }
    @Provides
    public PunchContract.PunchPresenter providePresenter(PunchContract.PunchRepository repository){
        return new PunchPresenterImpl(repository);
    }
}
