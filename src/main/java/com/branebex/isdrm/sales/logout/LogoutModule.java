/*
 * Dagger module that wires logout: a supplied Retrofit instance yields the API, which together
 * with the session preferences forms a session, then a repository, then a presenter.
 */
package com.branebex.isdrm.sales.logout;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.flow.api.LogoutApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class LogoutModule {

    @Provides
    public LogoutApi provideApi(Retrofit retrofit){
        // Each call creates a new API proxy from the given Retrofit instance.
        return retrofit.create(LogoutApi.class);
    }

    @Provides
    public LogoutSession provideSession(LogoutApi api, SessionPrefs prefs){
        return new LogoutSession(api,prefs);
    }

    @Provides
    public LogoutContract.LogoutRepository provideRepository(LogoutSession session){
        return new LogoutRepositoryImpl(session);
    }

    @Provides
    public LogoutContract.LogoutPresenter providePresenter(LogoutContract.LogoutRepository repository){
        return new LogoutPresenterImpl(repository);
    }
}
