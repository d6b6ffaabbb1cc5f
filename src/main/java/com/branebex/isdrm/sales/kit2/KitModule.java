/*
 * Wires the kit feature for injection. A WarrantyApi is made from a fresh Retrofit around the
 * given OkHttpClient, the repository combines it with the session and the pricing lookup, and the
 * data source and presenter each wrap the object before them. None of these providers is scoped,
 * so each request builds new objects.
 */
package com.branebex.isdrm.sales.kit2;

import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.flow.api.WarrantyApi;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.kit2.KitContracts.KitDataSource;
import com.branebex.isdrm.sales.kit2.KitContracts.KitPresenter;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class KitModule {

    /**
     * Gson turns response bodies into objects and the RxJava2 adapter lets the API declare Single
     * return types, which the repository's flatMap relies on.
     */
    private Retrofit buildRetrofit(final OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://catalog-service.example/")
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public WarrantyApi provideKitApi(final OkHttpClient okHttpClient) {
        return buildRetrofit(okHttpClient).create(WarrantyApi.class);
    }

    @Provides
    public KitRepository provideKitRepository(final WarrantyApi warrantyApi, final SessionPrefs sessionPrefs, final LookupApi pricingService) {
        return new KitRepository(warrantyApi, sessionPrefs, pricingService);
    }

    @Provides
    public KitDataSource provideKitDataSource(final KitRepository repository) {
        return new KitDataSourceImpl(repository);
    }

    @Provides
    public KitPresenter provideKitPresenter(final KitDataSource dataSource) {
        return new KitPresenterImpl(dataSource);
    }
}
