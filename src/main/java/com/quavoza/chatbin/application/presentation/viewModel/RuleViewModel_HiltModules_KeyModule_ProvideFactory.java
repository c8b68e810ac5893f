/*
 * Wraps RuleViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, boxing its constant
 * true in get. create returns one shared instance held in a nested class, which the JVM
 * initializes once, on first access.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.Factory;

public final class RuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RuleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RuleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
