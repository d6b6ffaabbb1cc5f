/*
 * Supplies the KitDetailsModel binding. get passes through createKitDetailsModel to the static
 * provideKitDetailsModel, which takes one interactor from interactorProvider and hands it to
 * provideKitDetailsModelInstance. That method wraps the interactor through
 * KitDetailsDaggerModule.provideKitDetailsGateway and rejects a null, so each call yields a new
 * gateway around the interactor the provider returned.
 */
package com.branebex.isdrm.sales.kits.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitDetailsModelFactory implements Factory<KitDetailsContract.KitDetailsModel> {

    private KitDetailsDaggerModule module;
    private Provider<KitDetailsInteractor> interactorProvider;

    public KitDetailsModelFactory(KitDetailsDaggerModule module, Provider<KitDetailsInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public KitDetailsContract.KitDetailsModel get(){
        return createKitDetailsModel();
    }

    public KitDetailsContract.KitDetailsModel createKitDetailsModel(){
        return provideKitDetailsModel(module,interactorProvider);
    }

    public static KitDetailsContract.KitDetailsModel provideKitDetailsModel(KitDetailsDaggerModule module, Provider<KitDetailsInteractor> interactorProvider){
        return provideKitDetailsModelInstance(module, interactorProvider.get());
    }

    public static KitDetailsContract.KitDetailsModel provideKitDetailsModelInstance(KitDetailsDaggerModule module, KitDetailsInteractor interactor){
        // A null from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideKitDetailsGateway(interactor),"Cannot return null from a non-@Nullable @Provides method");
    }

}
