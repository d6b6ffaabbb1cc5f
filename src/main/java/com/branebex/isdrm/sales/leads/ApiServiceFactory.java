package com.branebex.isdrm.sales.leads;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.branebex.isdrm.sales.flow.api.LeadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LeadService from SalesApiModule, asking the client provider each time get is called.
 */
public final class ApiServiceFactory implements Factory<LeadService> {
  private SalesApiModule module;

  private Provider<OkHttpClient> clientProvider;

  @Override
  public LeadService get() {
    return createInstance();
  }

  public LeadService createInstance() {
    return createInstance(module, clientProvider);
  }

  public static LeadService createInstance(SalesApiModule module,
      Provider<OkHttpClient> clientProvider) {
    return proxyProvideApiService(module, clientProvider.get());
  }

  /**
   * A null return from the module fails here rather than later at the point of use.
   */
  public static LeadService proxyProvideApiService(SalesApiModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideApiService(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
