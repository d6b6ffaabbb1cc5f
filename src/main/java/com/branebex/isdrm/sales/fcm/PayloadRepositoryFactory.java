/*
 * Dagger factory that builds PayloadRepository through FcmModule.providePayloadRepository from
 * three providers. get and the instance create both go through the static provider overload. That
 * overload resolves each provider once per call, in the order API, session store, database. It
 * then hands the values to the static instance overload, which checks the result for null.
 */
package com.branebex.isdrm.sales.fcm;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.RegisterApi;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayloadRepositoryFactory implements Factory<PayloadRepository> {
  private FcmModule module;

  private Provider<RegisterApi> apiServiceProvider;

  private Provider<SessionPrefs> sessionStoreProvider;

  private Provider<BranebexDatabase> databaseProvider;

  public PayloadRepositoryFactory(
      FcmModule module,
      Provider<RegisterApi> apiServiceProvider,
      Provider<SessionPrefs> sessionStoreProvider,
      Provider<BranebexDatabase> databaseProvider) {
    this.module = module;

    this.apiServiceProvider = apiServiceProvider;

    this.sessionStoreProvider = sessionStoreProvider;

    this.databaseProvider = databaseProvider;
  }

  @Override
  public PayloadRepository get() {
    return create(module, apiServiceProvider, sessionStoreProvider, databaseProvider);
  }

  public PayloadRepository create() {
    return create(module, apiServiceProvider, sessionStoreProvider, databaseProvider);
  }

  public static PayloadRepository create(
      FcmModule module,
      Provider<RegisterApi> apiServiceProvider,
      Provider<SessionPrefs> sessionStoreProvider,
      Provider<BranebexDatabase> databaseProvider) {

    // Each provider is resolved at call time, so unscoped dependencies give a new instance for
    // each repository built.
    return create(
        module,

        apiServiceProvider.get(),

        sessionStoreProvider.get(),

        databaseProvider.get());
  }

  public static PayloadRepository create(
      FcmModule module,
      RegisterApi apiService,
      SessionPrefs sessionStore,
      BranebexDatabase database) {
    // Throws a NullPointerException with this message if providePayloadRepository returns null;
    // the repository is built only by the module method.
    return Preconditions.checkNotNull(
                            module.providePayloadRepository(
                                apiService, sessionStore, database),
                        "Cannot return null from a non-@Nullable @Provides method");
  }
}
