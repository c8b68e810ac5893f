/*
 * Dagger factory that supplies an ExceptionDao by taking an ExceptionDatabase from its provider
 * and passing it to the module's providesDao method. The static create builds the factory, and the
 * static providesDao lets a caller that already holds a database skip the provider.
 */
package com.cb.cbtools.di;

import com.cb.cbtools.data.dao.ExceptionDao;
import com.cb.cbtools.data.database.ExceptionDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExceptionModule_ProvidesDaoFactory implements Factory<ExceptionDao> {
  private final ExceptionModule module;

  private final Provider<ExceptionDatabase> exceptionDatabaseProvider;

  public ExceptionModule_ProvidesDaoFactory(ExceptionModule module,
      Provider<ExceptionDatabase> exceptionDatabaseProvider) {
    this.module = module;
    this.exceptionDatabaseProvider = exceptionDatabaseProvider;
  }

  @Override
  public ExceptionDao get() {
    // The database provider is resolved first, so producing a DAO also produces or fetches the
    // database.
    return providesDao(module, exceptionDatabaseProvider.get());
  }

  public static ExceptionModule_ProvidesDaoFactory create(ExceptionModule module,
      Provider<ExceptionDatabase> exceptionDatabaseProvider) {
    return new ExceptionModule_ProvidesDaoFactory(module, exceptionDatabaseProvider);
  }

  public static ExceptionDao providesDao(ExceptionModule instance,
      ExceptionDatabase exceptionDatabase) {
    // A null DAO from the module raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDao(exceptionDatabase));
  }
}
