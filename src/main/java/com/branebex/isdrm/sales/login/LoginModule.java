/*
 * Dagger module that wires the login chain: an HTTP client becomes a Retrofit-backed login API,
 * which feeds a session, then a repository, then a presenter.
 */
package com.branebex.isdrm.sales.login;

import com.branebex.isdrm.sales.flow.api.LoginApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class LoginModule {

    /**
     * A new Retrofit instance is built on each call, with Gson converting bodies and RxJava 2 call
     * adapters so API methods can return Single.
     */
    private Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://salesapi.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Provides
    public LoginApi provideApi(OkHttpClient client) {
        // The method has no scope annotation, so each call creates a fresh API proxy around a
        // fresh Retrofit instance.
        return buildRetrofit(client).create(LoginApi.class);
    }


    @Provides
    public LoginSession provideSession(LoginApi api) {
        return new LoginSession(api);
    }


    @Provides
    public LoginContract.LoginRepository provideRepository(LoginSession session){
        return new LoginRepositoryImpl(session);
    }

    @Provides
    public LoginContract.LoginPresenter providePresenter(LoginContract.LoginRepository repository){
        return new LoginPresenterImpl(repository);
    }
}
