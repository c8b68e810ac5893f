/*
 * Wraps CBModule.providesDynamicConfig as a Factory. Each get() takes a Context and a
 * SharedPreferences from their providers and has the module assemble a whole new settings tree
 * from resources.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.cb.cbtools.dynamic.DynamicConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the settings DynamicConfig through CBModule. No instance is held here, so get() calls providesDynamicConfig every time.
 */
public final class CBModule_ProvidesDynamicConfigFactory implements Factory<DynamicConfig> {
  /**
   * The module whose instance method builds the config.
   */
  private final CBModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CBModule_ProvidesDynamicConfigFactory(CBModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DynamicConfig get() {
    // The Context is fetched before the preferences, and both are fetched again on every call.
    return providesDynamicConfig(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static CBModule_ProvidesDynamicConfigFactory create(CBModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CBModule_ProvidesDynamicConfigFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * A null config from the module is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static DynamicConfig providesDynamicConfig(CBModule instance, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicConfig(context, sharedPreferences));
  }
}
