/*
 * Wraps AppModule.providesDao as a Factory. Each get() first obtains the database from its
 * provider, then passes it to the module method, and rejects a null result.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.data.dao.AppDao;
import com.quavoza.chatbin.application.data.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AppDao from AppModule. No instance is held here, so get() calls providesDao every time.
 */
public final class AppModule_ProvidesDaoFactory implements Factory<AppDao> {
  /**
   * The module instance is kept because providesDao is an instance method of AppModule.
   */
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesDaoFactory(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppDao get() {
    return providesDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesDaoFactory create(AppModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Callable without a factory; checkNotNullFromProvides throws a NullPointerException if the
   * module returns null.
   */
  public static AppDao providesDao(AppModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesDao(appDatabase));
  }
}
