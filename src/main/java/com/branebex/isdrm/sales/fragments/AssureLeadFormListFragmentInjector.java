/*
 * Static setters that each copy one supplied dependency into a field of an
 * AssureLeadFormListFragment. There is one overload per dependency type, and Java picks the
 * overload from the type of the second argument.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.leads.LeadContract;
import com.branebex.isdrm.sales.util.CommonHelper;

public final class AssureLeadFormListFragmentInjector {
  public static void injectMembers(AssureLeadFormListFragment instance, CommonHelper helper) {
    instance.helper = helper;
  }

  public static void injectMembers(AssureLeadFormListFragment instance,
      LeadContract.LeadPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMembers(AssureLeadFormListFragment instance, SessionPrefs session) {
    instance.session = session;
  }
}
