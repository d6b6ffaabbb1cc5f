/*
 * Writes the session store directly into the package-private field of
 * BranebexFirebaseMessagingService, which is why that field is not private.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

public final class MessagingServiceInjector {
  public static void injectSessionStore(
      BranebexFirebaseMessagingService instance, SessionPrefs sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
