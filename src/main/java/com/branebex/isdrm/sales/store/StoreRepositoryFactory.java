/*
 * Dagger factory that yields the store repository. Each get() takes a StoreDataSource from
 * dataSourceProvider and passes it to StoreModule.provideRepository, and it throws a
 * NullPointerException if that method returns null.
 */
package com.branebex.isdrm.sales.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreRepositoryFactory implements Factory<StoreContract.StoreRepository> {
  private StoreModule module;

  private Provider<StoreDataSource> dataSourceProvider;

  public StoreRepositoryFactory(
      StoreModule module, Provider<StoreDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StoreContract.StoreRepository get() {
    return createRepository();
  }

  public StoreContract.StoreRepository createRepository() {
    return provideRepository(module, dataSourceProvider);
  }

  public static StoreContract.StoreRepository provideRepository(
      StoreModule module, Provider<StoreDataSource> dataSourceProvider) {
    // The provider is asked each time get runs, and it decides whether the same data source comes
    // back.
    return proxyProvideRepository(module, dataSourceProvider.get());
  }

  public static StoreContract.StoreRepository proxyProvideRepository(
      StoreModule instance, StoreDataSource dataSource) {
    return Preconditions.checkNotNull(instance.provideRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
