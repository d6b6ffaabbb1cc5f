/*
 * Wraps the given Context in a new SessionPrefs; without a scope annotation, each request gets a
 * fresh instance.
 */
package com.branebex.isdrm.sales.di3;

import android.content.Context;

import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextServiceModule {

    @Provides
    public SessionPrefs provideService(Context context) {
        return new SessionPrefs(context);
    }

}
