/*
 * Dagger factory for the logout repository: it takes a session from its provider and has the
 * module wrap it. The instance get call and both static overloads all reach one method, which
 * rejects a null from the module with a NullPointerException and its fixed message.
 */
package com.branebex.isdrm.sales.logout;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutRepositoryFactory implements Factory<LogoutContract.LogoutRepository> {
  private LogoutModule module;

  private Provider<LogoutSession> sessionProvider;

  public LogoutRepositoryFactory(LogoutModule module, Provider<LogoutSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public LogoutContract.LogoutRepository createRepository() {
    return createRepository(module, sessionProvider);
  }

  public static LogoutContract.LogoutRepository createRepository(LogoutModule module, Provider<LogoutSession> sessionProvider) {
    return createRepository(module, sessionProvider.get());
  }

  public static LogoutContract.LogoutRepository createRepository(LogoutModule module, LogoutSession session) {
    return Preconditions.checkNotNull(
        module.provideRepository(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogoutContract.LogoutRepository get() {
    return createRepository();
  }
}
