/*
 * Dagger factory that builds an ExceptionDatabase by passing a Context from its provider to the
 * module's providesDatabase method, rejecting a null result.
 */
package com.cb.cbtools.di;

import android.content.Context;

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
public final class ExceptionModule_ProvidesDatabaseFactory implements Factory<ExceptionDatabase> {
  private final ExceptionModule module;

  private final Provider<Context> contextProvider;

  public ExceptionModule_ProvidesDatabaseFactory(ExceptionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExceptionDatabase get() {
    // Each call invokes the module again; any single-instance guarantee must come from scoping or
    // from the module itself.
    return providesDatabase(module, contextProvider.get());
  }

  public static ExceptionModule_ProvidesDatabaseFactory create(ExceptionModule module,
      Provider<Context> contextProvider) {
    return new ExceptionModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  public static ExceptionDatabase providesDatabase(ExceptionModule instance, Context context) {
    // Throws if the module returns null, so no caller receives a missing database.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
