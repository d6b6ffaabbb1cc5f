/*
 * Supplies Retrofit by taking an OkHttpClient from clientProvider, handing it to
 * NetworkModule.provideRetrofit, and rejecting a null result. The chain get(), createRetrofit,
 * provideRetrofitFromProvider, provideRetrofitFromClient resolves the client on every call, so
 * each Retrofit uses whatever client the provider gives at that moment.
 */
package com.branebex.isdrm.sales.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private NetworkModule module;

  private Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return createRetrofit();
  }

  public Retrofit createRetrofit() {
    return provideRetrofitFromProvider(module, clientProvider);
  }

  public static Retrofit provideRetrofitFromProvider(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return provideRetrofitFromClient(module, clientProvider.get());
  }

  public static Retrofit provideRetrofitFromClient(NetworkModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
