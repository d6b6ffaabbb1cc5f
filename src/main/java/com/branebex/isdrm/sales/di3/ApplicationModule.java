/*
 * Holds the one BranebexApplication passed to its constructor and exposes it under two bindings,
 * BranebexApplication and Context. Nothing here creates an application; the module only returns
 * the one it was given, so that value must be non-null for the factories' checks to pass.
 */
package com.branebex.isdrm.sales.di3;

import android.content.Context;

import com.branebex.isdrm.sales.BranebexApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private BranebexApplication application;

    public ApplicationModule(BranebexApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // Context and BranebexApplication bindings return the same object.
        return application;
    }

    @Provides
    @Singleton
    public BranebexApplication provideApplication() {
        return application;
    }

}
