/*
 * Supplies the SplashDataSource binding by taking a MasterDataRepository from its provider and
 * handing it to SplashModule.provideSplashDataSource. get delegates to createDataSource, which
 * calls the static provideDataSource. That method reads the provider once per call and passes the
 * repository on to provideDataSourceInstance.
 */
package com.branebex.isdrm.sales.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashDataSourceFactory implements Factory<SplashContract.SplashDataSource> {

    private SplashModule module;
    private Provider<MasterDataRepository> repositoryProvider;

    public SplashDataSourceFactory(SplashModule module, Provider<MasterDataRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SplashContract.SplashDataSource get(){
        return createDataSource();
    }

    public SplashContract.SplashDataSource createDataSource(){
        return provideDataSource(module, repositoryProvider);
    }

    public static SplashContract.SplashDataSource provideDataSource(SplashModule module, Provider<MasterDataRepository> repositoryProvider){
        return provideDataSourceInstance(module, repositoryProvider.get());
    }

    public static SplashContract.SplashDataSource provideDataSourceInstance(SplashModule module, MasterDataRepository repository){
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(module.provideSplashDataSource(repository),"Cannot return null from a non-@Nullable @Provides method");
    }

}
