/*
 * Dagger factory that turns an OkHttpClient into the Retrofit-backed LeadApi service through
 * SalesApiModule.provideApiService. Because that module method builds a new Retrofit, each call
 * here yields a fresh service object. A null return is rejected by Preconditions.checkNotNull,
 * which throws instead of handing null to callers.
 */
package com.branebex.isdrm.sales.leads;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.branebex.isdrm.sales.flow.api.LeadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LeadApi from SalesApiModule, asking the client provider each time get is called.
 */
public final class LeadApiServiceFactory implements Factory<LeadApi> {
  private SalesApiModule module;

  private Provider<OkHttpClient> clientProvider;

  public LeadApiServiceFactory(SalesApiModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public LeadApi get() {
    return createInstance();
  }

  public LeadApi createInstance() {
    return createInstance(module, clientProvider);
  }

  public static LeadApi createInstance(SalesApiModule module,
      Provider<OkHttpClient> clientProvider) {
    // Both the client lookup and the module call happen on every invocation, not just once.
    return proxyProvideApiService(module, clientProvider.get());
  }

  public static LeadApi proxyProvideApiService(SalesApiModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideApiService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
