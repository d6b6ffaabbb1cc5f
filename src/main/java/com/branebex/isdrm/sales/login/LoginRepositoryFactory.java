/*
 * Dagger factory for the login repository: it obtains a session from its provider and hands it to
 * the module, which wraps it in a repository. Every path ends in the same null check, so a module
 * that returns null fails with a NullPointerException instead of passing null on.
 */
package com.branebex.isdrm.sales.login;

import javax.inject.Provider;

public final class LoginRepositoryFactory implements dagger.internal.Factory<LoginContract.LoginRepository> {
  private LoginModule module;

  private Provider<LoginSession> sessionProvider;

  public LoginRepositoryFactory(LoginModule module, Provider<LoginSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public LoginContract.LoginRepository createRepository() {
    return createRepository(module, sessionProvider);
  }

  public static LoginContract.LoginRepository createRepository(LoginModule module, Provider<LoginSession> sessionProvider) {
    return createRepository(module, sessionProvider.get());
  }

  public static LoginContract.LoginRepository createRepository(LoginModule module, LoginSession session) {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRepository(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginContract.LoginRepository get() {
    return createRepository();
  }
}
