/*
 * Supplies PremiumService by fetching a PremiumApi and a SessionPrefs from their providers and
 * passing both to PremiumModule.provideService. Both providers are asked on every get call. The
 * module constructs a new service each time, so each service reads the user token as it is stored
 * at that moment.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.PremiumApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumServiceFactory implements Factory<PremiumService> {
  private PremiumModule module;
  private Provider<PremiumApi> apiProvider;
  private Provider<SessionPrefs> sessionProvider;

  public PremiumServiceFactory(PremiumModule module, Provider<PremiumApi> apiProvider, Provider<SessionPrefs> sessionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PremiumService get() {
    return createService();
  }

  public PremiumService createService() {
    return createService(module, apiProvider, sessionProvider);
  }

  public static PremiumService createService(PremiumModule module, Provider<PremiumApi> apiProvider,
      Provider<SessionPrefs> sessionProvider) {
    return createService(module, apiProvider.get(), sessionProvider.get());
  }

  public static PremiumService createService(PremiumModule module, PremiumApi api,
      SessionPrefs session) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideService(api, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
