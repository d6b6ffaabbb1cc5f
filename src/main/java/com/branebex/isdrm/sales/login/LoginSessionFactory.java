/*
 * Dagger factory for the login session: it takes a login API from its provider and has the module
 * wrap it in a new session. Each get builds a separate session, so a message stored by one session
 * is not seen by another.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.flow.api.LoginApi;

import javax.inject.Provider;

public final class LoginSessionFactory implements dagger.internal.Factory<LoginSession> {
  private LoginModule module;

  private Provider<LoginApi> apiProvider;

  public LoginSessionFactory(LoginModule module, Provider<LoginApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public LoginSession createSession() {
    return createSession(module, apiProvider);
  }

  public static LoginSession createSession(LoginModule module, Provider<LoginApi> apiProvider) {
    return createSession(module, apiProvider.get());
  }

  public static LoginSession createSession(LoginModule module, LoginApi api) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSession(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginSession get() {
    return createSession();
  }
}
