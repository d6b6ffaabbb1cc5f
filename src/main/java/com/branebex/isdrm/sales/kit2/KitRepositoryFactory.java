/*
 * Supplies KitRepository: get and create go to createFromProviders, which fetches the warranty
 * API, the session and the pricing lookup from their providers and hands them to
 * KitModule.provideKitRepository, throwing with the given message if that returns null.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.flow.api.WarrantyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitRepositoryFactory implements Factory<KitRepository> {
    private KitModule module;

    private Provider<WarrantyApi> apiProvider;

    private Provider<SessionPrefs> sessionProvider;

    private Provider<LookupApi> kitPricingProvider;

    public KitRepositoryFactory(KitModule module, Provider<WarrantyApi> apiProvider, Provider<SessionPrefs> sessionProvider, Provider<LookupApi> kitPricingProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.kitPricingProvider = kitPricingProvider;
    }

    @Override
    public KitRepository get() {
        return create();
    }


    public KitRepository create() {
        return createFromProviders(module, apiProvider, sessionProvider, kitPricingProvider);
    }

    public static KitRepository createFromProviders(KitModule module, Provider<WarrantyApi> apiProvider, Provider<SessionPrefs> sessionProvider, Provider<LookupApi> kitPricingProvider) {
        // Dependencies are fetched in the order API, session, pricing on each call; since the
        // repository reads the session in its constructor, each get picks up the session's current
        // token, user id and role.
        return provideInstance(module, apiProvider.get(), sessionProvider.get(), kitPricingProvider.get());
    }

    public static KitRepository provideInstance(KitModule module, WarrantyApi api, SessionPrefs session, LookupApi pricing) {
        return Preconditions.checkNotNull(module.provideKitRepository(api, session, pricing), "Cannot return null from a non-@Nullable @Provides method");
    }
}
