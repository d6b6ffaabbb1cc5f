/*
 * Supplies the login API to Dagger by asking the login module to build it from an HTTP client
 * taken from a provider. Each get call asks the provider again. A null result from the module is
 * rejected with a NullPointerException carrying a fixed message.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.flow.api.LoginApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoginApiFactory implements dagger.internal.Factory<LoginApi> {
  private LoginModule module;

  private Provider<OkHttpClient> clientProvider;

  public LoginApiFactory(LoginModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public LoginApi createApi() {
    return createApi(module, clientProvider);
  }

  public static LoginApi createApi(LoginModule module, Provider<OkHttpClient> clientProvider) {
    return createApi(module, clientProvider.get());
  }

  public static LoginApi createApi(LoginModule module, OkHttpClient client) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginApi get() {
    return createApi();
  }
}
