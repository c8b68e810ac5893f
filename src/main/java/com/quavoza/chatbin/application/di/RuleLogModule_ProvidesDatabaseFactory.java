/*
 * Wraps RuleLogModule.providesDatabase as a Factory. Each get() takes a Context from its provider,
 * and the module runs the Room builder for the rule-log database, producing a new instance on each
 * call.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.application.data.database.RuleLogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens RuleLogDatabase through RuleLogModule with a Context. No instance is held here, so get() calls providesDatabase every time.
 */
public final class RuleLogModule_ProvidesDatabaseFactory implements Factory<RuleLogDatabase> {
  /**
   * The module instance whose method builds the database.
   */
  private final RuleLogModule module;

  private final Provider<Context> contextProvider;

  public RuleLogModule_ProvidesDatabaseFactory(RuleLogModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RuleLogDatabase get() {
    return providesDatabase(module, contextProvider.get());
  }

  public static RuleLogModule_ProvidesDatabaseFactory create(RuleLogModule module, Provider<Context> contextProvider) {
    return new RuleLogModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  /**
   * A null database from the module is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static RuleLogDatabase providesDatabase(RuleLogModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
