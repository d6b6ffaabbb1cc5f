/*
 * Declares the Dagger bindings for the splash screen as a chain. Retrofit builds a LookupApi,
 * which together with the database and session prefs builds a MasterDataRepository. That
 * repository backs a SplashDataSourceImpl, which is handed to a SplashPresenterImpl. No method
 * carries a scope annotation, and each constructs a new object per call.
 */
package com.branebex.isdrm.sales.cache;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SplashModule {

    @Provides
    public LookupApi provideCatalogApi(Retrofit retrofit){
        return retrofit.create(LookupApi.class);
    }

    @Provides
    public MasterDataRepository provideSplashRepository(LookupApi lookupApi, BranebexDatabase database, SessionPrefs sessionPrefs){
        return new MasterDataRepository(lookupApi, database, sessionPrefs);
    }

    @Provides
    public SplashContract.SplashDataSource provideSplashDataSource(MasterDataRepository repository){
        return new SplashDataSourceImpl(repository);
    }

    @Provides
    public SplashContract.SplashPresenter provideSplashPresenter(SplashContract.SplashDataSource dataSource){
        return new SplashPresenterImpl(dataSource);
    }

}
