/*
 * Supplies KitContract.Presenter by taking a Repository from repositoryProvider and passing it to
 * KitModule.providePresenter, which builds a new KitPresenter; a null result is rejected with
 * NullPointerException. Because the repository is resolved on every get(), each presenter is bound
 * to whatever repository the provider gives at that moment and starts with no view attached.
 */
package com.branebex.isdrm.sales.kit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitPresenterFactory implements Factory<KitContract.Presenter> {
  private KitModule module;

  private Provider<KitContract.Repository> repositoryProvider;

  public KitPresenterFactory(KitModule module, Provider<KitContract.Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KitContract.Presenter get() {
    return createPresenter();
  }

  public KitContract.Presenter createPresenter() {
    return getPresenter(module, repositoryProvider);
  }

  public static KitContract.Presenter getPresenter(KitModule module,
      Provider<KitContract.Repository> repositoryProvider) {
    return provideNonNullPresenter(module, repositoryProvider.get());
  }

  public static KitContract.Presenter provideNonNullPresenter(KitModule module,
      KitContract.Repository repository) {
    return Preconditions.checkNotNull(module.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
