/*
 * Binds BranebexDatabase to the instance that BranebexDatabase.getInstance returns for the given
 * Context, and marks it @Singleton for scoped sharing.
 */
package com.branebex.isdrm.sales.di3;

import android.content.Context;

import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    public BranebexDatabase provideDatabase(Context context) {
        return BranebexDatabase.getInstance(context);
    }

}
