package com.branebex.isdrm.sales.checkin;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.CheckInApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies CheckInService. A call to get() goes through provideService and
 * provideFromProviders, which resolves the Retrofit endpoint and the session at call time. It ends
 * in provideFromInstances, which asks the module for the service and rejects a null result.
 * Because the service copies session values when it is built, the session state at the moment of
 * get() is what the service keeps.
 */
public final class CheckInServiceFactory implements Factory<CheckInService> {
  private CheckInModule module;

  private Provider<CheckInApi> retrofitApiProvider;

  private Provider<SessionPrefs> sessionProvider;

  public CheckInServiceFactory(CheckInModule module, Provider<CheckInApi> retrofitApiProvider, Provider<SessionPrefs> sessionProvider) {
    this.module = module;
    this.retrofitApiProvider = retrofitApiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
public CheckInService get() {
    return provideService();
  }

  public CheckInService provideService() {
    return CheckInServiceFactory.provideFromProviders(module, retrofitApiProvider, sessionProvider);
  }

  public static CheckInService provideFromProviders(CheckInModule module,
      Provider<CheckInApi> retrofitApi, Provider<SessionPrefs> session) {
    // The endpoint is resolved before the session, so any failure while building Retrofit surfaces
    // before the session is touched.
    return CheckInServiceFactory.provideFromInstances(module, retrofitApi.get(), session.get());
  }

  public static CheckInService provideFromInstances(CheckInModule module, CheckInApi retrofitApi,
      SessionPrefs session) {
    // The module's arguments run in the order (api, session) while this factory keeps them as
    // (api, session) too; the service constructor then reverses them to (session, api).
    return Preconditions
        .checkNotNull(module.provideCheckInService(retrofitApi, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
