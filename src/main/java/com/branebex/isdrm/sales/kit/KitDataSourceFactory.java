/*
 * Supplies KitDataSource by resolving a KitApi and a SessionPrefs from their providers on every
 * get() and passing both to KitModule.provideDataSource, which constructs a new data source. A
 * null result is rejected. The field contextProvider supplies the SessionPrefs argument.
 */
package com.branebex.isdrm.sales.kit;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitDataSourceFactory implements Factory<KitDataSource> {
  private KitModule module;

  private Provider<KitApi> apiProvider;

  private Provider<SessionPrefs> contextProvider;

  public KitDataSourceFactory(KitModule module, Provider<KitApi> apiProvider, Provider<SessionPrefs> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public KitDataSource get() {
    return createDataSource();
  }

  public KitDataSource createDataSource() {
    return getDataSource(module, apiProvider, contextProvider);
  }

  public static KitDataSource getDataSource(KitModule module, Provider<KitApi> apiProvider,
      Provider<SessionPrefs> contextProvider) {
    // Both providers are called here, so each new data source reads the session token at the
    // moment it is built.
    return provideNonNullDataSource(module, apiProvider.get(), contextProvider.get());
  }

  public static KitDataSource provideNonNullDataSource(KitModule module, KitApi kitApi,
      SessionPrefs prefs) {
    return Preconditions.checkNotNull(module.provideDataSource(kitApi, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
