/*
 * Wires the lead feature as a chain: an OkHttpClient becomes a Retrofit LeadApi service, which is
 * wrapped by LeadRepository, then by LeadApiAdapter, and finally used by LeadPresenterImpl. None
 * of the provider methods is scoped, so each injection builds new objects.
 */
package com.branebex.isdrm.sales.leads;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LeadApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class SalesApiModule {

    private Retrofit buildRetrofit(OkHttpClient client) {

        // The RxJava2 call adapter lets the service methods return Single, and Gson converts the
        // request and response bodies.
        return new Retrofit.Builder()
                .baseUrl("https://salesapi.example/")
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public LeadApi provideApiService(OkHttpClient client) {
        // Builds a new Retrofit for each call rather than sharing one instance.
        return buildRetrofit(client).create(LeadApi.class);
    }

    @Provides
    public LeadRepository provideLeadRepository(LeadApi api, SessionPrefs session) {
        return new LeadRepository(session, api);
    }

    @Provides
    public LeadContract.LeadApi provideLeadApi(LeadRepository repository) {
        return new LeadApiAdapter(repository);
    }

    @Provides
    public LeadContract.LeadPresenter provideLeadPresenter(LeadContract.LeadApi api) {
        return new LeadPresenterImpl(api);
    }
}
