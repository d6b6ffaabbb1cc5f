/*
 * Dagger factory for RegisterApi. Each get or create asks the Retrofit provider for an instance
 * and passes it to FcmModule.provideApiService. It throws a NullPointerException if the module
 * returns null.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.flow.api.RegisterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterApiFactory implements Factory<RegisterApi> {
  private FcmModule module;

  private Provider<Retrofit> retrofitProvider;

  public RegisterApiFactory(FcmModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterApi get() {
    return create(module, retrofitProvider);
  }

  public RegisterApi create() {
    return create(module, retrofitProvider);
  }

  public static RegisterApi create(FcmModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every call, so each call asks Retrofit to create a new
    // API implementation.
    return create(module, retrofitProvider.get());
  }

  public static RegisterApi create(FcmModule module, Retrofit retrofit) {
    // Same null guard as the other module factories, with the same message.
    return Preconditions.checkNotNull(
                            module.provideApiService(retrofit),
                        "Cannot return null from a non-@Nullable @Provides method");
  }
}
