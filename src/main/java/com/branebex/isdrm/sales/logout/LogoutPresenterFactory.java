/*
 * Dagger factory for the logout presenter: it takes a repository from its provider and has the
 * module build a presenter around it. The static overloads allow building from a provider or from
 * a ready repository. All of them lead to one null check, so a null from the module fails at once
 * with a NullPointerException.
 */
package com.branebex.isdrm.sales.logout;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutPresenterFactory implements Factory<LogoutContract.LogoutPresenter> {
  private LogoutModule module;

  private Provider<LogoutContract.LogoutRepository> repositoryProvider;

  public LogoutPresenterFactory(LogoutModule module, Provider<LogoutContract.LogoutRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public LogoutContract.LogoutPresenter createPresenter() {
    return createPresenter(module, repositoryProvider);
  }

  public static LogoutContract.LogoutPresenter createPresenter(LogoutModule module, Provider<LogoutContract.LogoutRepository> repositoryProvider) {
    return createPresenter(module, repositoryProvider.get());
  }

  public static LogoutContract.LogoutPresenter createPresenter(LogoutModule module, LogoutContract.LogoutRepository repository) {
    return Preconditions.checkNotNull(
        module.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogoutContract.LogoutPresenter get() {
    return createPresenter();
  }
}
