/*
 * Produces a punch presenter by taking a repository from its provider and passing it to
 * PunchModule.providePresenter. get goes through provide and provideInstance to the static proxy,
 * which throws if the module returns null. No instance is kept, so each get yields a new presenter
 * over whatever repository the provider returns at that moment.
 */
package com.branebex.isdrm.sales.remote;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PunchPresenterFactory implements Factory<PunchContract.PunchPresenter> {
  private  PunchModule module;

  private Provider<PunchContract.PunchRepository> repositoryProvider;

  public PunchPresenterFactory(
      PunchModule module, Provider<PunchContract.PunchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
public PunchContract.PunchPresenter get() {
return provide();
  }

  public PunchContract.PunchPresenter provide() {
    return provideInstance(module, repositoryProvider);
  }

  public static PunchContract.PunchPresenter provideInstance(
      PunchModule module, Provider<PunchContract.PunchRepository> repositoryProvider) {
    return proxyProvidePresenter(module, repositoryProvider.get());
  }

  public static PunchContract.PunchPresenter proxyProvidePresenter(
      PunchModule module, PunchContract.PunchRepository repository) {
    return Preconditions.checkNotNull(
        module.providePresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
