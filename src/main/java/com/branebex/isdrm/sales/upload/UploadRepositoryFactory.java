package com.branebex.isdrm.sales.upload;

import dagger.internal.Preconditions;

/**
 * Builds the upload repository through UploadModule, rejecting a null result.
 */
public final class UploadRepositoryFactory {

  /**
   * Returns the module's repository, which is the data source itself, and fails on null.
   */
  public static UploadContract.UploadRepository provideInstance(UploadModule module, UploadDataSource dataSource) {
    return Preconditions.checkNotNull(module.provideRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
