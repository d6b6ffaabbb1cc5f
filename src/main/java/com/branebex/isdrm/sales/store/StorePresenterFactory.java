/*
 * Dagger factory that yields the store presenter. Each get() asks repositoryProvider for a
 * repository and passes it to StoreModule.providePresenter, and it throws a NullPointerException
 * if the module returns null.
 */
package com.branebex.isdrm.sales.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorePresenterFactory implements Factory<StoreContract.StorePresenter> {
  private StoreModule module;

  private Provider<StoreContract.StoreRepository> repositoryProvider;

  public StorePresenterFactory(
      StoreModule module, Provider<StoreContract.StoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreContract.StorePresenter get() {
    return createPresenter();
  }

  public StoreContract.StorePresenter createPresenter() {
    // Goes through the static helpers so the same path is used whether an instance or static code
    // asks for a presenter.
    return providePresenter(module, repositoryProvider);
  }

  public static StoreContract.StorePresenter providePresenter(
      StoreModule module, Provider<StoreContract.StoreRepository> repositoryProvider) {
    return proxyProvidePresenter(module, repositoryProvider.get());
  }

  public static StoreContract.StorePresenter proxyProvidePresenter(
      StoreModule instance, StoreContract.StoreRepository repository) {
    return Preconditions.checkNotNull(instance.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
