/*
 * Supplies KitDetailsInteractor for injection from four providers: the kit detail api, the session
 * prefs, the database and the lookup api. get runs createInteractor, which calls the static
 * provideInteractor. That method reads each provider once, in parameter order, and passes the
 * instances to provideInteractorInstance, which calls
 * KitDetailsDaggerModule.provideKitDetailsInteractor and rejects a null result. Because the
 * interactor reads the session token in its constructor, each get captures the token current at
 * that moment.
 */
package com.branebex.isdrm.sales.kits.details;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.KitDetailApi;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KitDetailsInteractorFactory implements Factory<KitDetailsInteractor> {

    private KitDetailsDaggerModule module;
    private Provider<KitDetailApi> kitDetailsApiProvider;
    private Provider<SessionPrefs> sessionProvider;
    private Provider<BranebexDatabase> databaseProvider;
    private Provider<LookupApi> catalogApiProvider;

    public KitDetailsInteractorFactory(KitDetailsDaggerModule module, Provider<KitDetailApi> kitDetailsApiProvider, Provider<SessionPrefs> sessionProvider, Provider<BranebexDatabase> databaseProvider, Provider<LookupApi> catalogApiProvider) {
        this.module = module;
        this.kitDetailsApiProvider = kitDetailsApiProvider;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.catalogApiProvider = catalogApiProvider;
    }

    @Override
    public KitDetailsInteractor get(){
        return createInteractor();
    }

    public KitDetailsInteractor createInteractor(){
        return provideInteractor(module,kitDetailsApiProvider,sessionProvider,databaseProvider, catalogApiProvider);
    }

    public static KitDetailsInteractor provideInteractor(KitDetailsDaggerModule module, Provider<KitDetailApi> kitDetailsApiProvider, Provider<SessionPrefs> sessionProvider, Provider<BranebexDatabase> databaseProvider, Provider<LookupApi> catalogApiProvider){
        // Every call resolves all four providers anew, so each interactor is built from whatever
        // instances the providers return at that time.
        return provideInteractorInstance(module, kitDetailsApiProvider.get(), sessionProvider.get(), databaseProvider.get(), catalogApiProvider.get());
    }

    public static KitDetailsInteractor provideInteractorInstance(KitDetailsDaggerModule module, KitDetailApi kitDetailsApi, SessionPrefs session, BranebexDatabase database, LookupApi catalogApi){
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideKitDetailsInteractor(kitDetailsApi,session,database, catalogApi),"Cannot return null from a non-@Nullable @Provides method");
    }

}
