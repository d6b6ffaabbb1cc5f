/*
 * Copies three collaborators onto fields of RM_ViewNearByStoreFragmentDialog, with one static
 * overload per dependency type. The overload is chosen by the static type of the second argument.
 * Each call writes exactly one field and leaves the others untouched.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.store.StoreContract.StorePresenter;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class RMViewNearByStoreDialogInjector {
  public static void inject(RM_ViewNearByStoreFragmentDialog instance, CommonHelper helper) {
    instance.helper = helper;
  }

  public static void inject(RM_ViewNearByStoreFragmentDialog instance, SessionPrefs locationStore) {
    instance.locationStore = locationStore;
  }

  public static void inject(RM_ViewNearByStoreFragmentDialog instance, StorePresenter storePresenter) {
    instance.storePresenter = storePresenter;
  }
}
