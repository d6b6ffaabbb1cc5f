/*
 * Dagger factory that wraps the provided AnalyticsRemoteSource in a repository through
 * AnalyticsModule.provideRepository.
 */
package com.branebex.isdrm.sales.analytics;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideRepositoryFactory implements dagger.internal.Factory<AnalyticsContract.Repository> {
  private AnalyticsModule module;

  private Provider<AnalyticsRemoteSource> remoteSourceProvider;

  public AnalyticsModule_ProvideRepositoryFactory(
      AnalyticsModule module, Provider<AnalyticsRemoteSource> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public AnalyticsContract.Repository get() {
    // Each get resolves the remote source provider anew, so a new repository is made on every
    // call.
    return provideRepository(module, remoteSourceProvider);
  }

  public static AnalyticsContract.Repository provideRepository(
      AnalyticsModule instance, Provider<AnalyticsRemoteSource> remoteSourceProvider) {
    // Splits provider lookup from construction, so the same construction path serves both a
    // provider and a ready instance.
    return provideRepository(instance, remoteSourceProvider.get());
  }

  public static AnalyticsContract.Repository provideRepository(
      AnalyticsModule instance, AnalyticsRemoteSource remoteSource) {
    // A null result from the module fails here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRepository(remoteSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
