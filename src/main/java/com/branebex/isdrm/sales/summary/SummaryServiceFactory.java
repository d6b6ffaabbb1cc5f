/*
 * Supplies SummaryService to Dagger: each get() resolves a SalesApi and a SessionPrefs from their
 * providers and passes both to SummaryModule.provideService, so every call builds a new service
 * that reads the session credentials at that moment.
 */
package com.branebex.isdrm.sales.summary;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.SalesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryServiceFactory implements Factory<SummaryService> {

    private Provider<SalesApi> apiProvider;
    private Provider<SessionPrefs> sessionProvider;
    private SummaryModule module;

    public SummaryServiceFactory(
            SummaryModule module, Provider<SalesApi> apiProvider, Provider<SessionPrefs> sessionProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SummaryService get() {
        return provideInstance();
    }

    public SummaryService provideInstance() {
        return provideInstance(module, apiProvider, sessionProvider);
    }

    public static SummaryService provideInstance(
            SummaryModule module, Provider<SalesApi> apiProvider, Provider<SessionPrefs> sessionProvider) {
        // Both providers are queried on every call, the API first and then the session.
        return provideInstance(module, apiProvider.get(), sessionProvider.get());
    }

    public static SummaryService provideInstance(SummaryModule module, SalesApi api, SessionPrefs session) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideService(api, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
