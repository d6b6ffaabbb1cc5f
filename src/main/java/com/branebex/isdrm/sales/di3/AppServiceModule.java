/*
 * Builds a CommonHelper from the BranebexApplication and marks it @Singleton, so a scoped
 * component can share one instance.
 */
package com.branebex.isdrm.sales.di3;

import com.branebex.isdrm.sales.BranebexApplication;

import com.branebex.isdrm.sales.util.CommonHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppServiceModule {

    @Provides
    @Singleton
    public CommonHelper provideService(BranebexApplication application) {
        return new CommonHelper(application);
    }

}
