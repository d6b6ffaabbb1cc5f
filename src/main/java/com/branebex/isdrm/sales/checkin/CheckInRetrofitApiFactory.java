/*
 * Dagger factory that supplies the Retrofit endpoint interface. A call to get() goes through
 * provideRetrofitApi and provideFromProvider, which resolves the OkHttp client at call time. It
 * ends in provideFromClient, which asks the module to build Retrofit and create the interface,
 * rejecting a null result.
 */
package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.flow.api.CheckInApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CheckInRetrofitApiFactory implements Factory<CheckInApi> {
  private CheckInModule module;

  private Provider<OkHttpClient> clientProvider;

  public CheckInRetrofitApiFactory(CheckInModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
public CheckInApi get() {
    return provideRetrofitApi();
  }

  public CheckInApi provideRetrofitApi() {
    return CheckInRetrofitApiFactory.provideFromProvider(module, clientProvider);
  }

  public static CheckInApi provideFromProvider(CheckInModule module,
      Provider<OkHttpClient> client) {
    // Each call builds a new Retrofit instance in the module, so instances are shared only if
    // Dagger scopes this binding.
    return CheckInRetrofitApiFactory.provideFromClient(module, client.get());
  }

  public static CheckInApi provideFromClient(CheckInModule module, OkHttpClient client) {
    return Preconditions
        .checkNotNull(module.provideRetrofitApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
