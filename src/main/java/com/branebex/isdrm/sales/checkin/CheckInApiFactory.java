/*
 * Dagger factory that supplies the check-in API wrapper. A call to get() goes through provideApi
 * and provideFromProvider, which pulls a service from the provider at that moment. It ends in
 * provideFromService, which asks the module for the wrapper and rejects a null result.
 */
package com.branebex.isdrm.sales.checkin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckInApiFactory implements Factory<CheckInContract.CheckInApi> {
  private CheckInModule module;
  private Provider<CheckInService> serviceProvider;

  public CheckInApiFactory(CheckInModule module, Provider<CheckInService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckInContract.CheckInApi get() {
    return provideApi();
  }

  public CheckInContract.CheckInApi provideApi() {
    return CheckInApiFactory.provideFromProvider(module, serviceProvider);
  }

  public static CheckInContract.CheckInApi provideFromProvider(CheckInModule module,
      Provider<CheckInService> service) {
    // The service is resolved on every call rather than once in the constructor, so whether calls
    // share one service depends on the provider's scope.
    return CheckInApiFactory.provideFromService(module, service.get());
  }

  public static CheckInContract.CheckInApi provideFromService(CheckInModule module, CheckInService service) {
    return Preconditions
        .checkNotNull(module.provideCheckInApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
