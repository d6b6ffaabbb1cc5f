/*
 * Supplies the LocationApi: get and create route to createFromProvider, which takes an
 * OkHttpClient from its provider and passes it to LocationModule.provideLocationApi, throwing with
 * the given message if that returns null.
 */
package com.branebex.isdrm.sales.location;

import com.branebex.isdrm.sales.flow.api.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocationApiFactory implements Factory<LocationApi> {
    private LocationModule module;

    private Provider<OkHttpClient> okHttpClientProvider;

    public LocationApiFactory(LocationModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public LocationApi get() {
        return create();
    }


    public LocationApi create() {
        return createFromProvider(module, okHttpClientProvider);
    }

    public static LocationApi createFromProvider(LocationModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // Nothing is cached here, so each get goes back to the provider and the module, which
        // builds a new Retrofit and API object.
        return provideInstance(module, okHttpClientProvider.get());
    }

    public static LocationApi provideInstance(LocationModule module, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(module.provideLocationApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
