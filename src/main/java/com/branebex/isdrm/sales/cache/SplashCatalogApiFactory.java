/*
 * Supplies LookupApi instances for injection by taking a Retrofit from its provider and passing it
 * to SplashModule.provideCatalogApi. A call runs get, then createCatalogApi, then the static
 * provideCatalogApi, which reads the provider once, and ends in provideCatalogApiInstance, which
 * rejects a null result.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.flow.api.LookupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashCatalogApiFactory implements Factory<LookupApi> {

    private SplashModule module;
    private Provider<Retrofit> retrofitProvider;

    public SplashCatalogApiFactory(SplashModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LookupApi get(){
        return createCatalogApi();
    }

    public LookupApi createCatalogApi(){
        return provideCatalogApi(module, retrofitProvider);
    }

    /**
     * The static entry points let other code build the api without a factory instance, and each
     * call reads retrofitProvider.get() anew.
     */
    public static LookupApi provideCatalogApi(SplashModule module, Provider<Retrofit> retrofitProvider){
        return provideCatalogApiInstance(module, retrofitProvider.get());
    }

    public static LookupApi provideCatalogApiInstance(SplashModule module, Retrofit retrofit){
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null, so a caller never receives a null api.
        return Preconditions.checkNotNull(module.provideCatalogApi(retrofit),"Cannot return null from a non-@Nullable @Provides method");
    }

}
