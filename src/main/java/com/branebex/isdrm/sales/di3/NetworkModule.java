package com.branebex.isdrm.sales.di3;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Network bindings; neither method is scoped, so each injection builds a new client and Retrofit.
 */
@Module
public class NetworkModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        // Uploads get the longest window: 30s to connect, 60s to read, 120s to write.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        // Relative paths in KitApi, such as "zopperassure/kit", resolve against this base URL,
        // which must end with a slash.
        return new Retrofit.Builder()
                .baseUrl("https://api.example:86/")
                .client(client)
                .addConverterFactory(retrofit2.a.a.a_2.a())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }
}
