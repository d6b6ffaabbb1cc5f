/*
 * Wires the summary feature for Dagger in a chain: a SalesApi built over the given OkHttpClient
 * feeds SummaryService, which backs SummaryRepositoryImpl, which backs SummaryPresenterImpl.
 * Retrofit decodes JSON with Gson and returns RxJava 2 Observable and Single types through the
 * call adapter.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.SalesApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class SummaryModule {

    private Retrofit buildRetrofit(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL ends with a slash, as Retrofit requires for relative endpoint paths.
        builder.baseUrl("https://salesapi.example/").client(client);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Each call builds a new Retrofit instance around the given client.
     */
    @Provides
    public SalesApi provideApi(OkHttpClient client) {
        return buildRetrofit(client).create(SalesApi.class);
    }

    @Provides
    public SummaryService provideService(SalesApi api, SessionPrefs session) {
        return new SummaryService(api, session);
    }

    @Provides
    public SummaryContract.SummaryRepository provideRepository(SummaryService service) {
        return new SummaryRepositoryImpl(service);
    }

    @Provides
    public SummaryContract.SummaryPresenter providePresenter(SummaryContract.SummaryRepository repository) {
        return new SummaryPresenterImpl(repository);
    }
}
