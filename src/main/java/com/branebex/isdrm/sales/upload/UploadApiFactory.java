package com.branebex.isdrm.sales.upload;

import com.branebex.isdrm.sales.flow.api.UploadApi;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

/**
 * Builds the UploadApi through UploadModule, rejecting a null result.
 */
public final class UploadApiFactory {

  /**
   * The caller passes the client in directly, and a null from the module throws with the given
   * message.
   */
  public static UploadApi provideInstance(UploadModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
