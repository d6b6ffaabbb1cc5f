/*
 * Dagger factory that builds an AnalyticsRemoteSource from an AnalyticsApi and SessionPrefs
 * through AnalyticsModule.provideRemoteSource.
 */
package com.branebex.isdrm.sales.analytics;

import com.branebex.isdrm.sales.flow.api.AnalyticsApi;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideRemoteSourceFactory
    implements dagger.internal.Factory<AnalyticsRemoteSource> {
  private AnalyticsModule module;

  private Provider<AnalyticsApi> apiProvider;

  private Provider<SessionPrefs> sessionPrefsProvider;

  public AnalyticsModule_ProvideRemoteSourceFactory(
      AnalyticsModule module,
      Provider<AnalyticsApi> apiProvider,
      Provider<SessionPrefs> sessionPrefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionPrefsProvider = sessionPrefsProvider;
  }

  @Override
  public AnalyticsRemoteSource get() {
    // Nothing is cached: each get builds a new remote source, whose constructor reads the session
    // at that moment.
    return provideRemoteSource(module, apiProvider, sessionPrefsProvider);
  }

  public static AnalyticsRemoteSource provideRemoteSource(
      AnalyticsModule instance,
      Provider<AnalyticsApi> apiProvider,
      Provider<SessionPrefs> sessionPrefsProvider) {
    // Resolves both providers, api first, then hands the instances to the overload below.
    return provideRemoteSource(instance, apiProvider.get(), sessionPrefsProvider.get());
  }

  public static AnalyticsRemoteSource provideRemoteSource(
      AnalyticsModule instance, AnalyticsApi api, SessionPrefs sessionPrefs) {
    // A null from the module method raises NullPointerException carrying this message instead of
    // being returned.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRemoteSource(api, sessionPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
