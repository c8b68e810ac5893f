/*
 * Wraps RuleLogModule.providesDao as a Factory. Each get() first obtains the rule-log database
 * from its provider, then has the module ask it for the DAO.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.data.dao.RuleLogDao;
import com.quavoza.chatbin.application.data.database.RuleLogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RuleLogDao from RuleLogModule. No instance is held here, so get() calls providesDao every time.
 */
public final class RuleLogModule_ProvidesDaoFactory implements Factory<RuleLogDao> {
  /**
   * Held so the module's instance method can be called.
   */
  private final RuleLogModule module;

  private final Provider<RuleLogDatabase> ruleLogDatabaseProvider;

  public RuleLogModule_ProvidesDaoFactory(RuleLogModule module, Provider<RuleLogDatabase> ruleLogDatabaseProvider) {
    this.module = module;
    this.ruleLogDatabaseProvider = ruleLogDatabaseProvider;
  }

  @Override
  public RuleLogDao get() {
    // The database is fetched before the module call, so a failure while building the database
    // surfaces here too.
    return providesDao(module, ruleLogDatabaseProvider.get());
  }

  public static RuleLogModule_ProvidesDaoFactory create(RuleLogModule module, Provider<RuleLogDatabase> ruleLogDatabaseProvider) {
    return new RuleLogModule_ProvidesDaoFactory(module, ruleLogDatabaseProvider);
  }

  /**
   * Static form of get(); a null DAO becomes a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static RuleLogDao providesDao(RuleLogModule instance, RuleLogDatabase ruleLogDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesDao(ruleLogDatabase));
  }
}
