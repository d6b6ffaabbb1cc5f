/*
 * Supplies KitApi by taking Retrofit from retrofitProvider and having KitModule.provideKitApi
 * create the interface proxy, rejecting a null result. Retrofit is fetched on each get(), and each
 * call creates a fresh proxy through Retrofit.create.
 */
package com.branebex.isdrm.sales.kit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KitApiFactory implements Factory<KitApi> {
  private KitModule module;

  private Provider<Retrofit> retrofitProvider;

  public KitApiFactory(KitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KitApi get() {
    return createKitApi();
  }

  public KitApi createKitApi() {
    return getKitApi(module, retrofitProvider);
  }

  public static KitApi getKitApi(KitModule module, Provider<Retrofit> retrofitProvider) {
    return provideNonNullKitApi(module, retrofitProvider.get());
  }

  public static KitApi provideNonNullKitApi(KitModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideKitApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
