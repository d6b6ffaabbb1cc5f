/*
 * Supplies the premium presenter by getting a repository from its provider and passing it to
 * PremiumModule.providePresenterContract. The provider is asked on every get call, and the module
 * creates a new PremiumPresenterImpl each time, so each presenter wraps whatever repository the
 * provider returns at that moment.
 */
package com.branebex.isdrm.sales.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumPresenterContractFactory implements Factory<PremiumContract.PremiumPresenter> {
  private PremiumModule module;
  private Provider<PremiumContract.PremiumRepository> provider;

  public PremiumPresenterContractFactory(PremiumModule module, Provider<PremiumContract.PremiumRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PremiumContract.PremiumPresenter get() {
    return createPresenter();
  }

  public PremiumContract.PremiumPresenter createPresenter() {
    return createPresenter(module, provider);
  }

  public static PremiumContract.PremiumPresenter createPresenter(PremiumModule module,
      Provider<PremiumContract.PremiumRepository> provider) {
    return createPresenter(module, provider.get());
  }

  public static PremiumContract.PremiumPresenter createPresenter(PremiumModule module,
      PremiumContract.PremiumRepository repository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providePresenterContract(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
