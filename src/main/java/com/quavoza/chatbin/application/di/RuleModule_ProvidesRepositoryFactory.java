/*
 * Supplies a RuleRepository to the injection graph by taking a RuleDao from its provider and
 * handing it to RuleModule.providesRepository. Nothing is cached here; every get call resolves the
 * DAO and calls the module again. The static create and providesRepository methods allow wiring
 * and direct calls without a factory instance.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.data.dao.RuleDao;
import com.quavoza.chatbin.application.data.repository.RuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RuleModule_ProvidesRepositoryFactory implements Factory<RuleRepository> {
  private final RuleModule module;

  private final Provider<RuleDao> ruleDaoProvider;

  public RuleModule_ProvidesRepositoryFactory(RuleModule module,
      Provider<RuleDao> ruleDaoProvider) {
    this.module = module;
    this.ruleDaoProvider = ruleDaoProvider;
  }

  @Override
  public RuleRepository get() {
    return providesRepository(module, ruleDaoProvider.get());
  }

  public static RuleModule_ProvidesRepositoryFactory create(RuleModule module,
      Provider<RuleDao> ruleDaoProvider) {
    return new RuleModule_ProvidesRepositoryFactory(module, ruleDaoProvider);
  }

  public static RuleRepository providesRepository(RuleModule instance, RuleDao ruleDao) {
    // A null from the module raises NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesRepository(ruleDao));
  }
}
