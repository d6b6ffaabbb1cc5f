package com.branebex.isdrm.sales.upload;

import dagger.internal.Preconditions;

/**
 * Builds the upload presenter through UploadModule, rejecting a null result.
 */
public final class UploadPresenterFactory {

  /**
   * Throws NullPointerException rather than handing out a null presenter from the module.
   */
  public static UploadContract.UploadPresenter provideInstance(UploadModule module, UploadContract.UploadRepository repository) {
    return Preconditions.checkNotNull(module.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
