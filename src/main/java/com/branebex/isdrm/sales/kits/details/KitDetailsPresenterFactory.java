/*
 * Supplies the KitDetailsPresenter binding. get runs createPresenter, which calls the static
 * providePresenter, and that takes one model from modelProvider and passes it to
 * providePresenterInstance. There KitDetailsDaggerModule.provideKitDetailsPresenter builds a new
 * KitDetailsPresenterImpl around the model, and a null result is rejected.
 */
package com.branebex.isdrm.sales.kits.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitDetailsPresenterFactory implements Factory<KitDetailsContract.KitDetailsPresenter> {

    private KitDetailsDaggerModule module;
    private Provider<KitDetailsContract.KitDetailsModel> modelProvider;

    public KitDetailsPresenterFactory(KitDetailsDaggerModule module, Provider<KitDetailsContract.KitDetailsModel> modelProvider){
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public KitDetailsContract.KitDetailsPresenter get(){
        return createPresenter();
    }

    public KitDetailsContract.KitDetailsPresenter createPresenter(){
        return providePresenter(module, modelProvider);
    }

    public static KitDetailsContract.KitDetailsPresenter providePresenter(KitDetailsDaggerModule module, Provider<KitDetailsContract.KitDetailsModel> modelProvider){
        return providePresenterInstance(module, modelProvider.get());
    }

    public static KitDetailsContract.KitDetailsPresenter providePresenterInstance(KitDetailsDaggerModule module, KitDetailsContract.KitDetailsModel model){
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideKitDetailsPresenter(model),"Cannot return null from a non-@Nullable @Provides method");
    }

}
