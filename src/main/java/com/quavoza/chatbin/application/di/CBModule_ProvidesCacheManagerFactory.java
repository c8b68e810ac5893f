/*
 * Wraps CBModule.providesCacheManager as a Factory. Each get() pulls a Context, an
 * AppRepositoryImpl and a RuleRepositoryImpl from their providers, in that order. It passes them
 * to the module, which builds a new CacheManager.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl;
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl;
import com.quavoza.chatbin.base_components.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CacheManager through CBModule. No instance is held here, so get() calls providesCacheManager every time.
 */
public final class CBModule_ProvidesCacheManagerFactory implements Factory<CacheManager> {
  private final CBModule module;

  /**
   * Each of these three providers is asked on every get(); whether they return fresh or shared
   * objects depends on their own scopes.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppRepositoryImpl> appRepositoryImplProvider;

  private final Provider<RuleRepositoryImpl> ruleRepositoryImplProvider;

  public CBModule_ProvidesCacheManagerFactory(CBModule module, Provider<Context> contextProvider, Provider<AppRepositoryImpl> appRepositoryImplProvider, Provider<RuleRepositoryImpl> ruleRepositoryImplProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appRepositoryImplProvider = appRepositoryImplProvider;
    this.ruleRepositoryImplProvider = ruleRepositoryImplProvider;
  }

  @Override
  public CacheManager get() {
    // Java evaluates the arguments left to right, so a failing context provider stops the call
    // before either repository is fetched.
    return providesCacheManager(module, contextProvider.get(), appRepositoryImplProvider.get(), ruleRepositoryImplProvider.get());
  }

  public static CBModule_ProvidesCacheManagerFactory create(CBModule module, Provider<Context> contextProvider, Provider<AppRepositoryImpl> appRepositoryImplProvider, Provider<RuleRepositoryImpl> ruleRepositoryImplProvider) {
    return new CBModule_ProvidesCacheManagerFactory(module, contextProvider, appRepositoryImplProvider, ruleRepositoryImplProvider);
  }

  /**
   * Also usable without a factory instance; a null from the module becomes a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static CacheManager providesCacheManager(CBModule instance, Context context, AppRepositoryImpl appRepositoryImpl, RuleRepositoryImpl ruleRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesCacheManager(context, appRepositoryImpl, ruleRepositoryImpl));
  }
}
