/*
 * Provides the KitDataSource: get and create both reach provideInstance, which takes a
 * KitRepository from its provider and wraps it through KitModule.provideKitDataSource, throwing
 * with the given message if the module returns null.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.kit2.KitContracts.KitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitDataSourceFactory implements Factory<KitDataSource> {
    private KitModule module;

    private Provider<KitRepository> repositoryProvider;

    public KitDataSourceFactory(KitModule module, Provider<KitRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public KitDataSource get() {
        return create();
    }


    public KitDataSource create() {
        return createFromProvider(module, repositoryProvider);
    }

    public static KitDataSource createFromProvider(KitModule module, Provider<KitRepository> repositoryProvider) {
        // The repository is taken from its provider on each call, and this factory holds no
        // instance of its own between calls.
        return provideInstance(module, repositoryProvider.get());
    }

    public static KitDataSource provideInstance(KitModule module, KitRepository repository) {
        return Preconditions.checkNotNull(module.provideKitDataSource(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
