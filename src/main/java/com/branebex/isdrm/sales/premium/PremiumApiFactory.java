/*
 * Supplies PremiumApi instances by asking PremiumModule to build one from the Retrofit instance
 * that its provider returns. Each get call runs through the overloads down to module.provideApi.
 * Preconditions.checkNotNull throws with the given message if the module returns null.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.flow.api.PremiumApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PremiumApiFactory implements Factory<PremiumApi> {
  private PremiumModule module;
  private Provider<Retrofit> provider;

  public PremiumApiFactory(PremiumModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PremiumApi get() {
    return createApi();
  }

  public PremiumApi createApi() {
    return createApi(module, provider);
  }

  public static PremiumApi createApi(PremiumModule module, Provider<Retrofit> provider) {
    return createApi(module, provider.get());
  }

  public static PremiumApi createApi(PremiumModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
