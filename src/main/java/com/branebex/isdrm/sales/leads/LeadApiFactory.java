/*
 * Dagger factory that builds the presenter-facing LeadApi by pulling a LeadRepository from its
 * provider and passing it to SalesApiModule.provideLeadApi. Nothing is cached, so each get call
 * asks the provider again and calls the module again. A null result from the module makes
 * Preconditions.checkNotNull throw with the given message.
 */
package com.branebex.isdrm.sales.leads;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadApiFactory implements Factory<LeadContract.LeadApi> {
  private SalesApiModule module;

  private Provider<LeadRepository> repositoryProvider;

  public LeadApiFactory(SalesApiModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeadContract.LeadApi get() {
    return createInstance();
  }

  public LeadContract.LeadApi createInstance() {
    return createInstance(module, repositoryProvider);
  }

  public static LeadContract.LeadApi createInstance(SalesApiModule module,
      Provider<LeadRepository> repositoryProvider) {
    return proxyProvideLeadApi(module, repositoryProvider.get());
  }

  public static LeadContract.LeadApi proxyProvideLeadApi(SalesApiModule instance,
      LeadRepository repository) {
    return Preconditions.checkNotNull(instance.provideLeadApi(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
