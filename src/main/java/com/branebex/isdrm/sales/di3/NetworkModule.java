/*
 * Sets up HTTP access. provideOkHttpClient builds a client whose interceptor sends each request to
 * the server in BuildConfig.SERVER_URL. provideRetrofit wraps that client with Gson conversion and
 * RxJava2 call adapters. Neither method is scoped, so each injection builds a new client and
 * Retrofit.
 */
package com.branebex.isdrm.sales.di3;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import com.branebex.isdrm.sales.BuildConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        // Parsed once per client. HttpUrl.parse returns null for a malformed URL, and the
        // interceptor would then throw on its first request.
        final HttpUrl server = HttpUrl.parse(BuildConfig.SERVER_URL);
        return new OkHttpClient.Builder()
                // Sends every request to BuildConfig.SERVER_URL, keeping its path and query.
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        // The base URL here only resolves relative paths such as the one in KitApi; the client's
        // interceptor then replaces scheme, host and port on every request.
        return new Retrofit.Builder()
                .baseUrl("https://api.example:86/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
