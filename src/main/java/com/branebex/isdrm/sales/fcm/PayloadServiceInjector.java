/*
 * Sets FcmPayloadService's presenter field directly, which relies on that field being
 * package-private.
 */
package com.branebex.isdrm.sales.fcm;

public final class PayloadServiceInjector {
  public static void injectPresenter(FcmPayloadService instance, FcmContract.FcmPresenter presenter) {
    instance.presenter = presenter;
  }
}
