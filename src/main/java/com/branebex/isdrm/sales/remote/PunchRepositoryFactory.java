/*
 * Produces a punch repository by taking a PunchRemoteService from its provider and passing it to
 * PunchModule.provideRepository. get goes through provide and provideInstance to the static proxy,
 * which throws NullPointerException if the module returns null. Nothing is cached, so each get
 * yields a new repository over whatever service the provider supplies.
 */
package com.branebex.isdrm.sales.remote;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchRepositoryFactory implements Factory<PunchContract.PunchRepository> {
  private  PunchModule module;

  private Provider<PunchRemoteService> serviceProvider;

  public PunchRepositoryFactory(
      PunchModule module, Provider<PunchRemoteService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
public PunchContract.PunchRepository get() {
return provide();
  }

  public PunchContract.PunchRepository provide() {
    return provideInstance(module, serviceProvider);
  }

  public static PunchContract.PunchRepository provideInstance(
      PunchModule module, Provider<PunchRemoteService> serviceProvider) {
    return proxyProvideRepository(module, serviceProvider.get());
  }

  public static PunchContract.PunchRepository proxyProvideRepository(
      PunchModule module, PunchRemoteService service) {
    return Preconditions.checkNotNull(
        module.provideRepository(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
