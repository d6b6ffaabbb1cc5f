/*
 * Dagger factory that supplies the check-in presenter. A call to get() goes through
 * providePresenter and provideFromProvider, which resolves the API wrapper at call time. It ends
 * in provideFromApi, which asks the module for the presenter and rejects a null result.
 */
package com.branebex.isdrm.sales.checkin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckInPresenterFactory implements Factory<CheckInContract.CheckInPresenter> {
  private CheckInModule module;

  private Provider<CheckInContract.CheckInApi> apiProvider;

  public CheckInPresenterFactory(CheckInModule module, Provider<CheckInContract.CheckInApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
public CheckInContract.CheckInPresenter get() {
    return providePresenter();
  }

  public CheckInContract.CheckInPresenter providePresenter() {
    return CheckInPresenterFactory.provideFromProvider(module, apiProvider);
  }

  public static CheckInContract.CheckInPresenter provideFromProvider(CheckInModule module,
      Provider<CheckInContract.CheckInApi> api) {
    // Because the module creates a new presenter on each call, every get() yields a separate
    // presenter with its own view and subscriptions.
    return CheckInPresenterFactory.provideFromApi(module, api.get());
  }

  public static CheckInContract.CheckInPresenter provideFromApi(CheckInModule module, CheckInContract.CheckInApi api) {
    return Preconditions
        .checkNotNull(module.provideCheckInPresenter(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
