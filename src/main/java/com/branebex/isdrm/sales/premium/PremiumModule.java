/*
 * Declares how the premium objects are built, each from the one before. Retrofit gives PremiumApi,
 * and the API plus SessionPrefs give PremiumService. The service gives the repository, and the
 * repository gives the presenter.
 */
package com.branebex.isdrm.sales.premium;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.PremiumApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class PremiumModule {

    @Provides
    public PremiumApi provideApi(Retrofit retrofit) {
        // Each call makes a new Retrofit implementation of the interface.
        return retrofit.create(PremiumApi.class);
    }

    @Provides
    public PremiumService provideService(PremiumApi api, SessionPrefs session) {
        return new PremiumService(api, session);
    }

    @Provides
    public PremiumContract.PremiumRepository provideRepository(PremiumService service) {
        return new PremiumRepositoryImpl(service);
    }

    @Provides
    PremiumContract.PremiumPresenter providePresenterContract(PremiumContract.PremiumRepository repository) {
        return new PremiumPresenterImpl(repository);
    }
}
