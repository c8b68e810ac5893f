/*
 * Supplies a RuleDao to the injection graph: get first asks the RuleDatabase provider for a
 * database, then passes it to RuleModule.providesRDao. This class keeps no result, so each get
 * call reaches the provider and the module again. The static create and providesRDao methods let
 * wiring code build the factory or call the module step without an instance.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.data.dao.RuleDao;
import com.quavoza.chatbin.application.data.database.RuleDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RuleModule_ProvidesRDaoFactory implements Factory<RuleDao> {
  private final RuleModule module;

  private final Provider<RuleDatabase> ruleDatabaseProvider;

  public RuleModule_ProvidesRDaoFactory(RuleModule module,
      Provider<RuleDatabase> ruleDatabaseProvider) {
    this.module = module;
    this.ruleDatabaseProvider = ruleDatabaseProvider;
  }

  @Override
  public RuleDao get() {
    return providesRDao(module, ruleDatabaseProvider.get());
  }

  public static RuleModule_ProvidesRDaoFactory create(RuleModule module,
      Provider<RuleDatabase> ruleDatabaseProvider) {
    return new RuleModule_ProvidesRDaoFactory(module, ruleDatabaseProvider);
  }

  public static RuleDao providesRDao(RuleModule instance, RuleDatabase ruleDatabase) {
    // If the module method returns null, this check throws NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.providesRDao(ruleDatabase));
  }
}
