/*
 * Supplies MasterDataRepository for injection from three providers: the lookup api, the database
 * and the session prefs. get runs createRepository, which calls the static provideRepository. That
 * method reads each provider once and passes the results to provideRepositoryInstance. The module
 * method then builds a new repository, and a null result is rejected before it leaves the factory.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashRepositoryFactory implements Factory<MasterDataRepository> {

    private SplashModule module;
    private Provider<LookupApi> catalogApiProvider;
    private Provider<BranebexDatabase> databaseProvider;
    private Provider<SessionPrefs> sessionProvider;

    public SplashRepositoryFactory(SplashModule module, Provider<LookupApi> catalogApiProvider, Provider<BranebexDatabase> databaseProvider, Provider<SessionPrefs> sessionProvider){
        this.module = module;
        this.catalogApiProvider = catalogApiProvider;
        this.databaseProvider = databaseProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public MasterDataRepository get(){
        return createRepository();
    }

    public MasterDataRepository createRepository(){
        return provideRepository(module,catalogApiProvider,databaseProvider,sessionProvider);
    }

    public static MasterDataRepository provideRepository(SplashModule module, Provider<LookupApi> catalogApiProvider, Provider<BranebexDatabase> databaseProvider, Provider<SessionPrefs> sessionProvider){
        // Providers are read in argument order, so the api is obtained first. A provider that
        // throws stops the build before the later ones run.
        return provideRepositoryInstance(module, catalogApiProvider.get(), databaseProvider.get(), sessionProvider.get());
    }

    public static MasterDataRepository provideRepositoryInstance(SplashModule module, LookupApi catalogApi, BranebexDatabase database, SessionPrefs sessionPrefs){
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null.
        return Preconditions.checkNotNull(module.provideSplashRepository(catalogApi,database,sessionPrefs),"Cannot return null from a non-@Nullable @Provides method");
    }

}
