/*
 * Supplies KitContract.Repository by taking a KitDataSource from dataSourceProvider on each get()
 * and wrapping it through KitModule.provideRepository, rejecting a null result. The repository's
 * getToken later reads this same data source, so it reflects only responses that passed through
 * it.
 */
package com.branebex.isdrm.sales.kit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitRepositoryFactory implements Factory<KitContract.Repository> {
  private KitModule module;

  private Provider<KitDataSource> dataSourceProvider;

  public KitRepositoryFactory(KitModule module, Provider<KitDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public KitContract.Repository get() {
    return createRepository();
  }

  public KitContract.Repository createRepository() {
    return getRepository(module, dataSourceProvider);
  }

  public static KitContract.Repository getRepository(KitModule module,
      Provider<KitDataSource> dataSourceProvider) {
    return provideNonNullRepository(module, dataSourceProvider.get());
  }

  public static KitContract.Repository provideNonNullRepository(KitModule module,
      KitDataSource dataSource) {
    return Preconditions.checkNotNull(module.provideRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
