/*
 * Returns the module's data source built from the API and session prefs, and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.FollowUpApi;

import dagger.internal.Preconditions;

public final class FollowUpsDataSourceFactory {

    public static FollowUpsDataSource provideInstance(FollowUpsModule module, FollowUpApi api, SessionPrefs sessionPrefs) {
        return Preconditions.checkNotNull(module.provideDataSource(api, sessionPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
