/*
 * Dagger factory that yields a StoreDataSource. Each get() pulls one SessionPrefs and one StoreApi
 * from their providers and hands them to StoreModule.provideDataSource.
 */
package com.branebex.isdrm.sales.store;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDataSourceFactory implements Factory<StoreDataSource> {
  private StoreModule module;

  private Provider<SessionPrefs> sessionProvider;

  private Provider<StoreApi> apiProvider;

  public StoreDataSourceFactory(StoreModule module, Provider<SessionPrefs> sessionProvider,
      Provider<StoreApi> apiProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StoreDataSource get() {
    return createDataSource();
  }

  public StoreDataSource createDataSource() {
    return provideDataSource(module, sessionProvider, apiProvider);
  }

  public static StoreDataSource provideDataSource(StoreModule module,
      Provider<SessionPrefs> sessionProvider, Provider<StoreApi> apiProvider) {
    // Both providers are asked each time get runs, so new instances come back unless the providers
    // cache them.
    return proxyProvideDataSource(module, sessionProvider.get(), apiProvider.get());
  }

  public static StoreDataSource proxyProvideDataSource(StoreModule instance,
      SessionPrefs sessionPrefs, StoreApi api) {
    // The module receives the session first and the API second, and swaps them when it calls the
    // StoreDataSource constructor.
    return Preconditions.checkNotNull(instance.provideDataSource(sessionPrefs, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
