/*
 * Dagger factory that produces a LeadRepository by resolving both the Retrofit LeadApi service and
 * SessionPrefs on each get call. It then calls SalesApiModule.provideLeadRepository with them. The
 * module's argument order is api then session, while the repository constructor takes session then
 * api. Because the repository reads the session in its constructor, the session in effect at get
 * time fixes its auth values.
 */
package com.branebex.isdrm.sales.leads;

import javax.inject.Provider;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LeadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadRepositoryFactory implements Factory<LeadRepository> {
  private SalesApiModule module;

  private Provider<LeadApi> apiServiceProvider;

  private Provider<SessionPrefs> sessionProvider;

  public LeadRepositoryFactory(SalesApiModule module, Provider<LeadApi> apiServiceProvider,
      Provider<SessionPrefs> sessionProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LeadRepository get() {
    return createInstance();
  }

  public LeadRepository createInstance() {
    return createInstance(module, apiServiceProvider, sessionProvider);
  }

  public static LeadRepository createInstance(SalesApiModule module,
      Provider<LeadApi> apiServiceProvider, Provider<SessionPrefs> sessionProvider) {
    // Both providers are queried in order on every call, so each get results in a new service and
    // a new repository.
    return proxyProvideLeadRepository(module, apiServiceProvider.get(), sessionProvider.get());
  }

  public static LeadRepository proxyProvideLeadRepository(SalesApiModule instance, LeadApi api,
      SessionPrefs session) {
    return Preconditions.checkNotNull(instance.provideLeadRepository(api, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
