/*
 * Static entry point that calls UploadModule.provideDataSource with the given API and session, and
 * throws NullPointerException with a fixed message if the module hands back null.
 */
package com.branebex.isdrm.sales.upload;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.UploadApi;

import dagger.internal.Preconditions;

/**
 * Builds the UploadDataSource through UploadModule, rejecting a null result.
 */
public final class UploadDataSourceFactory {

  public static UploadDataSource provideInstance(UploadModule module, UploadApi api, SessionPrefs session) {
    return Preconditions.checkNotNull(module.provideDataSource(api, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
