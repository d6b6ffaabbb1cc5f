/*
 * Supplies CommonHelper to the dependency graph: get() takes the application from
 * applicationProvider and passes it to AppServiceModule.provideService, then rejects a null
 * result. The static methods run the same construction without a factory instance, and create()
 * builds a factory from a module and a provider.
 */
package com.branebex.isdrm.sales.di3;

import com.branebex.isdrm.sales.BranebexApplication;

import com.branebex.isdrm.sales.util.CommonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppServiceFactory implements Factory<CommonHelper> {
  private final AppServiceModule module;

  private final Provider<BranebexApplication> applicationProvider;

  public AppServiceFactory(AppServiceModule module,
      Provider<BranebexApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonHelper get() {
    return createService();
  }

  public CommonHelper createService() {
    return provideServiceFromProvider(module, applicationProvider);
  }

  public static CommonHelper provideServiceFromProvider(AppServiceModule module,
      Provider<BranebexApplication> applicationProvider) {
    // The application is fetched on every call and nothing is cached here, so each get() asks the
    // module again, and the module builds a new CommonHelper each time.
    return provideNonNullService(module, applicationProvider.get());
  }

  public static AppServiceFactory create(AppServiceModule module,
      Provider<BranebexApplication> applicationProvider) {
    return new AppServiceFactory(module, applicationProvider);
  }

  public static CommonHelper provideNonNullService(AppServiceModule module,
      BranebexApplication application) {
    // Preconditions.checkNotNull throws NullPointerException with this message if provideService
    // returns null.
    return Preconditions.checkNotNull(module.provideService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
