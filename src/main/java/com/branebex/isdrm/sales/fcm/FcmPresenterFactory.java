/*
 * Dagger factory that makes a FcmPresenter through FcmModule.providePresenter. get and both create
 * overloads end in the static two-argument create. The repository is taken from its provider at
 * call time, so each call yields a new presenter.
 */
package com.branebex.isdrm.sales.fcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FcmPresenterFactory implements Factory<FcmContract.FcmPresenter> {
  private FcmModule module;

  private Provider<FcmContract.FcmRepository> fcmRepositoryProvider;

  public FcmPresenterFactory(FcmModule module, Provider<FcmContract.FcmRepository> fcmRepositoryProvider) {
    this.module = module;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  @Override
  public FcmContract.FcmPresenter get() {
    return create(module, fcmRepositoryProvider);
  }

  public FcmContract.FcmPresenter create() {
    return create(module, fcmRepositoryProvider);
  }

  public static FcmContract.FcmPresenter create(
      FcmModule module, Provider<FcmContract.FcmRepository> fcmRepositoryProvider) {
    // The provider is queried on every call, so each presenter gets the repository the provider
    // returns at that moment.
    return create(module, fcmRepositoryProvider.get());
  }

  public static FcmContract.FcmPresenter create(
      FcmModule module, FcmContract.FcmRepository fcmRepository) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
                            module.providePresenter(fcmRepository),
                        "Cannot return null from a non-@Nullable @Provides method");
  }
}
