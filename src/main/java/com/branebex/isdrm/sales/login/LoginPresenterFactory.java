/*
 * Dagger factory for the login presenter: it pulls a repository from its provider and passes it to
 * the module's presenter method. The static overloads build a presenter from either a provider or
 * a ready repository, and every path checks that the module did not return null.
 */
package com.branebex.isdrm.sales.login;

import javax.inject.Provider;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginContract.LoginPresenter> {
  private LoginModule module;

  private Provider<LoginContract.LoginRepository> repositoryProvider;

  public LoginPresenterFactory(LoginModule module, Provider<LoginContract.LoginRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public LoginContract.LoginPresenter createPresenter() {
    return createPresenter(module, repositoryProvider);
  }

  public static LoginContract.LoginPresenter createPresenter(LoginModule module, Provider<LoginContract.LoginRepository> repositoryProvider) {
    return createPresenter(module, repositoryProvider.get());
  }

  public static LoginContract.LoginPresenter createPresenter(LoginModule module, LoginContract.LoginRepository repository) {
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginContract.LoginPresenter get() {
    // Each call yields a new presenter, since the module constructs one per call.
    return createPresenter();
  }
}
