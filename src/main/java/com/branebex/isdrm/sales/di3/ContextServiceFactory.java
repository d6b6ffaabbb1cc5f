/*
 * Supplies SessionPrefs: each get() takes a Context from contextProvider and passes it to
 * ContextServiceModule.provideService, which builds a new SessionPrefs, and then rejects a null
 * result.
 */
package com.branebex.isdrm.sales.di3;

import android.content.Context;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<SessionPrefs> {
  private ContextServiceModule module;

  private Provider<Context> contextProvider;

  public ContextServiceFactory(ContextServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionPrefs get() {
    return createService();
  }

  public SessionPrefs createService() {
    return getService(module, contextProvider);
  }

  public static SessionPrefs getService(ContextServiceModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from the provider on every call, so each SessionPrefs is built from
    // whatever Context the provider returns at that moment.
    return provideNonNullService(module, contextProvider.get());
  }

  public static SessionPrefs provideNonNullService(ContextServiceModule module, Context context) {
    return Preconditions.checkNotNull(module.provideService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
