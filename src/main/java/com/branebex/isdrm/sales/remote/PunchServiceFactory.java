/*
 * Produces PunchRemoteService instances: each get resolves the API and the session from their
 * providers and passes both to PunchModule.provideService. It throws NullPointerException if that
 * returns null. The service reads session values in its constructor, so every get captures the
 * session as it is at that moment.
 */
package com.branebex.isdrm.sales.remote;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.SalesPunchApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchServiceFactory implements Factory<PunchRemoteService> {
  private  PunchModule module;

  private  Provider<SalesPunchApi> apiProvider;

  private  Provider<SessionPrefs> sessionProvider;

  public PunchServiceFactory(
      PunchModule module,
      Provider<SalesPunchApi> apiProvider,
      Provider<SessionPrefs> sessionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
public PunchRemoteService get() {
return provide();
  }

  public PunchRemoteService provide() {
    return provideInstance(module, apiProvider, sessionProvider);
  }

  public static PunchRemoteService provideInstance(
      PunchModule module,
      Provider<SalesPunchApi> apiProvider,
      Provider<SessionPrefs> sessionProvider) {
    // Both providers are queried on every call, so services share an API or session object only if
    // the providers themselves return shared ones.
    return proxyProvideService(module, apiProvider.get(), sessionProvider.get());
  }

  public static PunchRemoteService proxyProvideService(
      PunchModule module, SalesPunchApi api, SessionPrefs sessionPrefs) {
    return Preconditions.checkNotNull(
        module.provideService(api, sessionPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
