/*
 * Wraps AppModule.providesDatabase as a Factory. Each get() fetches a Context from its provider
 * and hands it to the module, which runs the Room builder and produces a new database on every
 * such call.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.application.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens AppDatabase through AppModule with a Context. No instance is held here, so get() calls providesDatabase every time.
 */
public final class AppModule_ProvidesDatabaseFactory implements Factory<AppDatabase> {
  /**
   * Held because providesDatabase is an instance method of AppModule.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return providesDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvidesDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module ever returns
   * null.
   */
  public static AppDatabase providesDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
