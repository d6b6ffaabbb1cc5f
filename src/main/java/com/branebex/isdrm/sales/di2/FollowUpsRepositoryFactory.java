/*
 * Supplies the follow-ups repository by asking the module for one built on the given data source,
 * and throws a NullPointerException with the message below if the module returns null.
 */
package com.branebex.isdrm.sales.di2;

import dagger.internal.Preconditions;

public final class FollowUpsRepositoryFactory {

    public static FollowUpsContract.FollowUpsRepository provideInstance(FollowUpsModule module, FollowUpsDataSource dataSource) {
        return Preconditions.checkNotNull(module.provideRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
