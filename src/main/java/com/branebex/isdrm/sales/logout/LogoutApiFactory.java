/*
 * Dagger factory for the logout API: unlike the login side, it receives a ready Retrofit instance
 * from a provider and asks the module to create the API from it. Every path ends in a null check
 * that throws with a fixed message if the module returns null.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.flow.api.LogoutApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class LogoutApiFactory implements Factory<LogoutApi> {
  private LogoutModule module;

  private Provider<Retrofit> retrofitProvider;

  public LogoutApiFactory(LogoutModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public LogoutApi createApi() {
    return createApi(module, retrofitProvider);
  }

  public static LogoutApi createApi(LogoutModule module, Provider<Retrofit> retrofitProvider) {
    return createApi(module, retrofitProvider.get());
  }

  public static LogoutApi createApi(LogoutModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogoutApi get() {
    return createApi();
  }
}
