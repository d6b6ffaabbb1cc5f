/*
 * Supplies BranebexApplication by asking ApplicationModule for the instance it was constructed
 * with. get(), createApplication() and the static getApplication() all end in
 * provideNonNullApplication, so every path applies the same null check and throws
 * NullPointerException if the module holds null.
 */
package com.branebex.isdrm.sales.di3;

import com.branebex.isdrm.sales.BranebexApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<BranebexApplication> {
  private final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BranebexApplication get() {
    return createApplication();
  }

  public BranebexApplication createApplication() {
    return getApplication(module);
  }

  public static BranebexApplication getApplication(ApplicationModule module) {
    return provideNonNullApplication(module);
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  public static BranebexApplication provideNonNullApplication(ApplicationModule module) {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
