/*
 * Supplies KitDetailApi for injection. get passes through createKitDetailsApi and the static
 * provideKitDetailsApi, which reads one Retrofit from its provider and hands it to
 * provideKitDetailsApiInstance. That method asks KitDetailsDaggerModule to create the api from the
 * Retrofit and rejects a null result.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.flow.api.KitDetailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KitDetailsApiFactory implements Factory<KitDetailApi> {

    private KitDetailsDaggerModule module;
    private Provider<Retrofit> retrofitProvider;

    public KitDetailsApiFactory(KitDetailsDaggerModule module, Provider<Retrofit> retrofitProvider){
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public KitDetailApi get(){
        return createKitDetailsApi();
    }

    public KitDetailApi createKitDetailsApi(){
        return provideKitDetailsApi(module, retrofitProvider);
    }

    public static KitDetailApi provideKitDetailsApi(KitDetailsDaggerModule module, Provider<Retrofit> retrofitProvider){
        return provideKitDetailsApiInstance(module, retrofitProvider.get());
    }

    public static KitDetailApi provideKitDetailsApiInstance(KitDetailsDaggerModule module, Retrofit retrofit){
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideKitDetailsApi(retrofit),"Cannot return null from a non-@Nullable @Provides method");
    }

}
