/*
 * Dagger factory that yields a StoreApi. Each get() goes through createApi and provideApi to
 * proxyProvideApi, which pulls an OkHttpClient from clientProvider and has StoreModule.provideApi
 * build the API from it.
 */
package com.branebex.isdrm.sales.store;

import com.branebex.isdrm.sales.flow.api.StoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class StoreApiFactory implements Factory<StoreApi> {
  private StoreModule module;

  private Provider<OkHttpClient> clientProvider;

  public StoreApiFactory(StoreModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public StoreApi get() {
    return createApi();
  }

  public StoreApi createApi() {
    return provideApi(module, clientProvider);
  }

  public static StoreApi provideApi(StoreModule module, Provider<OkHttpClient> clientProvider) {
    return proxyProvideApi(module, clientProvider.get());
  }

  public static StoreApi proxyProvideApi(StoreModule instance, OkHttpClient client) {
    // Preconditions.checkNotNull throws a NullPointerException with this text if the module
    // returns null, so consumers never receive a null StoreApi.
    return Preconditions.checkNotNull(instance.provideApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
