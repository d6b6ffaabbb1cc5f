/*
 * Builds the kit screens' WarrantyApi on demand: get and create both go through the static
 * createFromProvider, which takes an OkHttpClient from its provider and passes it to
 * KitModule.provideKitApi, failing with the given message if the module returns null.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.flow.api.WarrantyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class KitApiFactory implements Factory<WarrantyApi> {
    private KitModule module;

    private Provider<OkHttpClient> okHttpClientProvider;

    public KitApiFactory(KitModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public WarrantyApi get() {
        return create();
    }


    public WarrantyApi create() {
        return createFromProvider(module, okHttpClientProvider);
    }

    public static WarrantyApi provideInstance(KitModule module, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(module.provideKitApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WarrantyApi createFromProvider(KitModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // Nothing is kept between calls, so every get asks the provider for a client and the
        // module for a new API object.
        return provideInstance(module, okHttpClientProvider.get());
    }
}
