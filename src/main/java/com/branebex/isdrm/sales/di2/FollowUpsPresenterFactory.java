/*
 * Supplies the follow-ups presenter by asking the module for one built on the given repository,
 * and throws a NullPointerException with the message below if the module returns null.
 */
package com.branebex.isdrm.sales.di2;

import dagger.internal.Preconditions;

public final class FollowUpsPresenterFactory {

    public static FollowUpsContract.FollowUpsPresenter provideInstance(FollowUpsModule module, FollowUpsContract.FollowUpsRepository repository) {
        return Preconditions.checkNotNull(module.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
