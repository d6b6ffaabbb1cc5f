package com.branebex.isdrm.sales.leads;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LeadService;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.m;

@Module
public class SalesApiModule {

    /**
     * Builds a new Retrofit instance on every call, sharing only the given OkHttpClient.
     */
    private m buildRetrofit(OkHttpClient client) {

        return new m.a_2()
                .a("https://salesapi.example/")
                .a(client)
                .a(retrofit2.a.a.a_2.a())
                .a(retrofit2.adapter.rxjava2.g.a())
                .a();
    }

    @Provides
    public LeadService provideApiService(OkHttpClient client) {
        return buildRetrofit(client).a(LeadService.class);
    }

    @Provides
    public LeadRepository provideLeadRepository(LeadService api, SessionPrefs session) {
        return new LeadRepository(session, api);
    }

    @Provides
    public LeadContract.LeadApi provideLeadApi(LeadRepository repository) {
        return new LeadApiAdapter(repository);
    }

    /**
     * The presenter returned here has no view; setView must be called before results arrive, or
     * callbacks will throw.
     */
    @Provides
    public LeadContract.LeadPresenter provideLeadPresenter(LeadContract.LeadApi api) {
        return new LeadPresenterImpl(api);
    }
}
