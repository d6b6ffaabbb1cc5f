/*
 * Supplies SalesApi instances to the dependency graph: get() takes an OkHttpClient from the
 * injected provider and passes it to SummaryModule.provideApi, so each get() call builds a new
 * Retrofit-backed client.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.flow.api.SalesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SummaryApiFactory implements Factory<SalesApi> {

    private Provider<OkHttpClient> clientProvider;
    private SummaryModule module;

    public SummaryApiFactory(SummaryModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public SalesApi get() {
        return provideInstance();
    }

    public SalesApi provideInstance() {
        return provideInstance(module, clientProvider);
    }

    public static SalesApi provideInstance(SummaryModule module, Provider<OkHttpClient> clientProvider) {
        return provideInstance(module, clientProvider.get());
    }

    public static SalesApi provideInstance(SummaryModule module, OkHttpClient client) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null SalesApi.
        return Preconditions.checkNotNull(module.provideApi(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
