/*
 * Dagger factory for the logout session: it draws a logout API and the session preferences from
 * two providers and passes both to the module. Because the session reads the user token when it is
 * constructed, each get builds a session holding the token stored at that moment. Every path
 * checks that the module did not return null.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LogoutApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutSessionFactory implements Factory<LogoutSession> {
  private LogoutModule module;

  private Provider<LogoutApi> apiProvider;

  private Provider<SessionPrefs> prefsProvider;

  public LogoutSessionFactory(LogoutModule module, Provider<LogoutApi> apiProvider, Provider<SessionPrefs> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  public LogoutSession createSession() {
    return createSession(module, apiProvider, prefsProvider);
  }

  public static LogoutSession createSession(LogoutModule module, Provider<LogoutApi> apiProvider, Provider<SessionPrefs> prefsProvider) {
    // The API provider is called before the preferences provider, matching the order of the
    // arguments.
    return createSession(module, apiProvider.get(), prefsProvider.get());
  }

  public static LogoutSession createSession(LogoutModule module, LogoutApi api, SessionPrefs prefs) {
    return Preconditions.checkNotNull(
        module.provideSession(api, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogoutSession get() {
    return createSession();
  }
}
