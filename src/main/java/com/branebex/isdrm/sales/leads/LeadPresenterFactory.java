/*
 * Dagger factory that asks its provider for the contract's LeadApi and hands it to
 * SalesApiModule.provideLeadPresenter. Every get builds a new presenter, because neither this
 * class nor the module method keeps an instance. A null from the module triggers the
 * Preconditions.checkNotNull failure.
 */
package com.branebex.isdrm.sales.leads;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadPresenterFactory implements Factory<LeadContract.LeadPresenter> {
  private SalesApiModule module;

  private Provider<LeadContract.LeadApi> apiProvider;

  public LeadPresenterFactory(SalesApiModule module,
      Provider<LeadContract.LeadApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public LeadContract.LeadPresenter get() {
    return createInstance();
  }

  public LeadContract.LeadPresenter createInstance() {
    return createInstance(module, apiProvider);
  }

  public static LeadContract.LeadPresenter createInstance(SalesApiModule module,
      Provider<LeadContract.LeadApi> apiProvider) {
    return proxyProvideLeadPresenter(module, apiProvider.get());
  }

  public static LeadContract.LeadPresenter proxyProvideLeadPresenter(SalesApiModule instance,
      LeadContract.LeadApi api) {
    return Preconditions.checkNotNull(instance.provideLeadPresenter(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
