/*
 * Dagger module that wires the FCM flow from the bottom up. A Retrofit-built RegisterApi, the
 * session prefs and the database make a PayloadRepository, FcmRepositoryImpl wraps it, and
 * FcmPresenterImpl receives that. No provider is scoped, so each injection builds a new chain.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.RegisterApi;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class FcmModule {
    @Provides
    public RegisterApi provideApiService(Retrofit retrofit) {
        // Retrofit builds an implementation of the RegisterApi interface from its annotations.
        return retrofit.create(RegisterApi.class);
    }

    @Provides
    public PayloadRepository providePayloadRepository(RegisterApi api, SessionPrefs sessionStore, BranebexDatabase database) {
        return new PayloadRepository(api, sessionStore, database);
    }

    @Provides
    public FcmContract.FcmRepository provideFcmRepository(PayloadRepository payloadRepository) {
        return new FcmRepositoryImpl(payloadRepository);
    }

    @Provides
    public FcmContract.FcmPresenter providePresenter(FcmContract.FcmRepository repository) {
        return new FcmPresenterImpl(repository);
    }
}
