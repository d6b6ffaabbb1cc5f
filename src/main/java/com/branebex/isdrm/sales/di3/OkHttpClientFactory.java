/*
 * Supplies OkHttpClient by calling NetworkModule.provideOkHttpClient on each get(), so each call
 * builds a new client with its own interceptor and timeouts. A null result is rejected with
 * NullPointerException.
 */
package com.branebex.isdrm.sales.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module that provides the client, supplied at construction.
   */
  private NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return createClient();
  }

  public OkHttpClient createClient() {
    return provideClient(module);
  }

  public static OkHttpClient provideClient(NetworkModule module) {
    return provideNonNullClient(module);
  }

  public static OkHttpClient provideNonNullClient(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
