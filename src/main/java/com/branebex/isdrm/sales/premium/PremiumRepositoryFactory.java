/*
 * Supplies the premium repository by taking a PremiumService from its provider and handing it to
 * PremiumModule.provideRepository. The provider is asked again on each get call. checkNotNull
 * rejects a null result from the module with a NullPointerException carrying the given message.
 */
package com.branebex.isdrm.sales.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumRepositoryFactory implements Factory<PremiumContract.PremiumRepository> {
  private PremiumModule module;
  private Provider<PremiumService> provider;

  public PremiumRepositoryFactory(PremiumModule module, Provider<PremiumService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PremiumContract.PremiumRepository get() {
    return createRepository();
  }

  public PremiumContract.PremiumRepository createRepository() {
    return createRepository(module, provider);
  }

  public static PremiumContract.PremiumRepository createRepository(PremiumModule module,
      Provider<PremiumService> provider) {
    return createRepository(module, provider.get());
  }

  public static PremiumContract.PremiumRepository createRepository(PremiumModule module,
      PremiumService service) {
    return Preconditions.checkNotNull(module.provideRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
