/*
 * Supplies the SplashPresenter binding. get goes through createPresenter and the static
 * providePresenter, which reads one data source from dataSourceProvider and passes it to
 * providePresenterInstance. That method calls SplashModule.provideSplashPresenter and rejects a
 * null result, so every get yields a new presenter built on the data source just read.
 */
package com.branebex.isdrm.sales.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashContract.SplashPresenter> {

    private SplashModule module;
    private Provider<SplashContract.SplashDataSource> dataSourceProvider;

    public SplashPresenterFactory(SplashModule module, Provider<SplashContract.SplashDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public SplashContract.SplashPresenter get(){
        return createPresenter();
    }

    public SplashContract.SplashPresenter createPresenter(){
        return providePresenter(module,dataSourceProvider);
    }

    public static SplashContract.SplashPresenter providePresenter(SplashModule module, Provider<SplashContract.SplashDataSource> dataSourceProvider){
        return providePresenterInstance(module, dataSourceProvider.get());
    }

    public static SplashContract.SplashPresenter providePresenterInstance(SplashModule module, SplashContract.SplashDataSource dataSource){
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideSplashPresenter(dataSource),"Cannot return null from a non-@Nullable @Provides method");
    }

}
