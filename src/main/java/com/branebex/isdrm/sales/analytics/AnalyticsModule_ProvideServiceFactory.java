/*
 * Dagger factory that produces the Retrofit-backed AnalyticsApi from an OkHttpClient through
 * AnalyticsModule.provideService.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.flow.api.AnalyticsApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AnalyticsModule_ProvideServiceFactory implements dagger.internal.Factory<AnalyticsApi> {
  private AnalyticsModule module;

  private Provider<OkHttpClient> okHttpClientProvider;

  public AnalyticsModule_ProvideServiceFactory(
      AnalyticsModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AnalyticsApi get() {
    // Each get resolves the client and runs provideService, which builds a fresh Retrofit and API
    // instance.
    return provideService(module, okHttpClientProvider);
  }

  public static AnalyticsApi provideService(
      AnalyticsModule instance, Provider<OkHttpClient> okHttpClientProvider) {
    // Looks up the client before delegating.
    return provideService(instance, okHttpClientProvider.get());
  }

  public static AnalyticsApi provideService(
      AnalyticsModule instance, OkHttpClient okHttpClient) {
    // checkNotNull turns a null from the module into NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
