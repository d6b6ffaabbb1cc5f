/*
 * Dagger factory that yields an analytics presenter by passing a repository to
 * AnalyticsModule.providePresenter.
 */
package com.branebex.isdrm.sales.analytics;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePresenterFactory implements dagger.internal.Factory<AnalyticsContract.Presenter> {
  private AnalyticsModule module;

  private Provider<AnalyticsContract.Repository> repositoryProvider;

  public AnalyticsModule_ProvidePresenterFactory(AnalyticsModule module,
      Provider<AnalyticsContract.Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalyticsContract.Presenter get() {
    // Each get call asks the repository provider again and calls the module, so nothing is cached
    // here.
    return providePresenter(module, repositoryProvider);
  }

  public static AnalyticsContract.Presenter providePresenter(
      AnalyticsModule instance, Provider<AnalyticsContract.Repository> repositoryProvider) {
    // Resolves the repository first, then defers to the overload that takes a ready instance.
    return providePresenter(instance, repositoryProvider.get());
  }

  public static AnalyticsContract.Presenter providePresenter(
      AnalyticsModule instance, AnalyticsContract.Repository repository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
