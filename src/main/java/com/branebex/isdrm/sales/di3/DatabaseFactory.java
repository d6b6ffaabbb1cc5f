/*
 * Supplies BranebexDatabase from DatabaseModule. create() builds the factory statically, and
 * provideNonNullDatabase is the single place where the module is called and a null result becomes
 * a NullPointerException.
 */
package com.branebex.isdrm.sales.di3;

import android.content.Context;

import com.branebex.isdrm.sales.room_db.BranebexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds BranebexDatabase on each get() by resolving the context and delegating to DatabaseModule.
 */
public final class DatabaseFactory implements Factory<BranebexDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BranebexDatabase get() {
    return createDatabase();
  }

  public BranebexDatabase createDatabase() {
    return getDatabase(module, contextProvider);
  }

  public static BranebexDatabase getDatabase(DatabaseModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched here, when the database is requested, not stored at construction, so
    // the factory needs only the provider up front.
    return provideNonNullDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static BranebexDatabase provideNonNullDatabase(DatabaseModule module, Context context) {
    return Preconditions.checkNotNull(module.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
