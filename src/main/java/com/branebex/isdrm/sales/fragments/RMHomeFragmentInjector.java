/*
 * Copies a given SessionPrefs into the userSessionManager field of an RM_HomeFragment.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

public final class RMHomeFragmentInjector {
  public static void injectMembers(RM_HomeFragment instance, SessionPrefs userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }
}
