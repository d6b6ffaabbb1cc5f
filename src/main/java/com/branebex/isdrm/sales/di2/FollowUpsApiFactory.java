/*
 * Returns the module's follow-up API for the given HTTP client, and throws a NullPointerException
 * if the module returns null.
 */
package com.branebex.isdrm.sales.di2;

import com.branebex.isdrm.sales.flow.api.FollowUpApi;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class FollowUpsApiFactory {

    public static FollowUpApi provideInstance(FollowUpsModule module, OkHttpClient client) {
        return Preconditions.checkNotNull(module.provideApi(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
