/*
 * Supplies the KitPresenter: get and create route to provideInstance, which takes a KitDataSource
 * from its provider and builds the presenter through KitModule.provideKitPresenter, throwing with
 * the given message if that returns null.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.kit2.KitContracts.KitDataSource;
import com.branebex.isdrm.sales.kit2.KitContracts.KitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitPresenterFactory implements Factory<KitPresenter> {
    private KitModule module;

    private Provider<KitDataSource> dataSourceProvider;

    public KitPresenterFactory(KitModule module, Provider<KitDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public KitPresenter get() {
        return create();
    }


    public KitPresenter create() {
        return createFromProvider(module, dataSourceProvider);
    }

    public static KitPresenter createFromProvider(KitModule module, Provider<KitDataSource> dataSourceProvider) {
        // No instance is held, so each get yields a new presenter with no view attached;
        // attachView must be called before a loadKits result arrives.
        return provideInstance(module, dataSourceProvider.get());
    }

    public static KitPresenter provideInstance(KitModule module, KitDataSource dataSource) {
        return Preconditions.checkNotNull(module.provideKitPresenter(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
