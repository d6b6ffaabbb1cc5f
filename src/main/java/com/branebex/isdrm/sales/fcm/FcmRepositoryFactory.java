/*
 * Dagger factory for FcmContract.FcmRepository. get and the instance create resolve a
 * PayloadRepository from its provider on each call. They pass it to FcmModule.provideFcmRepository
 * and reject a null result.
 */
package com.branebex.isdrm.sales.fcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FcmRepositoryFactory implements Factory<FcmContract.FcmRepository> {
  private FcmModule module;

  private Provider<PayloadRepository> payloadRepositoryProvider;

  public FcmRepositoryFactory(FcmModule module, Provider<PayloadRepository> payloadRepositoryProvider) {
    this.module = module;
    this.payloadRepositoryProvider = payloadRepositoryProvider;
  }

  @Override
  public FcmContract.FcmRepository get() {
    return create(module, payloadRepositoryProvider);
  }

  public FcmContract.FcmRepository create() {
    return create(module, payloadRepositoryProvider);
  }

  public static FcmContract.FcmRepository create(
      FcmModule module, Provider<PayloadRepository> payloadRepositoryProvider) {
    // The provider is asked on every call, so each repository wraps the PayloadRepository it
    // returns then.
    return create(module, payloadRepositoryProvider.get());
  }

  public static FcmContract.FcmRepository create(FcmModule module, PayloadRepository payloadRepository) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
                            module.provideFcmRepository(payloadRepository),
                        "Cannot return null from a non-@Nullable @Provides method");
  }
}
