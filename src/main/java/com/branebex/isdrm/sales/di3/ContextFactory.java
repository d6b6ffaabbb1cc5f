/*
 * Supplies the Context binding by calling ApplicationModule.provideContext, which returns the
 * stored application. All entry points lead to provideNonNullContext, which throws
 * NullPointerException with a fixed message if the module holds null.
 */
package com.branebex.isdrm.sales.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return createContext();
  }

  public Context createContext() {
    // Same object as the BranebexApplication binding.
    return getContext(module);
  }

  public static Context getContext(ApplicationModule module) {
    return provideNonNullContext(module);
  }

  public static ContextFactory create(ApplicationModule module) {
    return new ContextFactory(module);
  }

  public static Context provideNonNullContext(ApplicationModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
