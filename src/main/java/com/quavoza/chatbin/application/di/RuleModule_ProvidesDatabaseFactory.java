/*
 * Wraps RuleModule.providesDatabase as a Factory. Each get() takes a Context from its provider,
 * and the module runs the Room builder for the rules database again.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.application.data.database.RuleDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens RuleDatabase through RuleModule with a Context. No instance is held here, so get() calls providesDatabase every time.
 */
public final class RuleModule_ProvidesDatabaseFactory implements Factory<RuleDatabase> {
  /**
   * Held because providesDatabase is an instance method of RuleModule.
   */
  private final RuleModule module;

  private final Provider<Context> contextProvider;

  public RuleModule_ProvidesDatabaseFactory(RuleModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RuleDatabase get() {
    // The Context provider is asked on every call.
    return providesDatabase(module, contextProvider.get());
  }

  public static RuleModule_ProvidesDatabaseFactory create(RuleModule module, Provider<Context> contextProvider) {
    return new RuleModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static RuleDatabase providesDatabase(RuleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
