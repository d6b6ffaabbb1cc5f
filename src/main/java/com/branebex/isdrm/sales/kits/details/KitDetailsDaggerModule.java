/*
 * Declares the kit details bindings as a chain. Retrofit creates the KitDetailApi, which with the
 * session, the database and the lookup api builds a KitDetailsInteractor. A KitDetailsGateway
 * wraps the interactor as the model, and a KitDetailsPresenterImpl is built on that model. None of
 * the methods is scoped, and each builds a new object per call.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.KitDetailApi;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class KitDetailsDaggerModule {

    @Provides
    public KitDetailApi provideKitDetailsApi(Retrofit retrofit){
        return retrofit.create(KitDetailApi.class);
    }

    @Provides
    public KitDetailsInteractor provideKitDetailsInteractor(KitDetailApi kitDetailsApi, SessionPrefs session, BranebexDatabase database, LookupApi catalogApi){
        return new KitDetailsInteractor(kitDetailsApi, session, database, catalogApi);
    }

    @Provides
    public KitDetailsContract.KitDetailsModel provideKitDetailsGateway(KitDetailsInteractor interactor){
        return new KitDetailsGateway(interactor);
    }

    @Provides
    public KitDetailsContract.KitDetailsPresenter provideKitDetailsPresenter(KitDetailsContract.KitDetailsModel model){
        return new KitDetailsPresenterImpl(model);
    }

}
