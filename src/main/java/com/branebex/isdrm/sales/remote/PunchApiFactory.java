/*
 * Builds the punch API for dependency injection. It takes an OkHttpClient from its provider, hands
 * it to PunchModule.provideApiService and null-checks the result. get runs through provide and
 * provideInstance to the static proxy, and nothing is cached, so each get builds a new
 * Retrofit-backed API.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.flow.api.SalesPunchApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PunchApiFactory implements Factory<SalesPunchApi> {
  private  PunchModule module;

  private Provider<OkHttpClient> clientProvider;

  public PunchApiFactory(PunchModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
public SalesPunchApi get() {
return provide();
  }

  public SalesPunchApi provide() {
    return provideInstance(module, clientProvider);
  }

  public static SalesPunchApi provideInstance(
      PunchModule module, Provider<OkHttpClient> clientProvider) {
    return proxyProvideApiService(module, clientProvider.get());
  }

  public static SalesPunchApi proxyProvideApiService(PunchModule module, OkHttpClient client) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideApiService(client), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
