/*
 * Wraps RuleLogViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, boxing its
 * constant true in get. create always hands back one shared instance from a nested holder, which
 * the JVM initializes once, when first accessed.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.Factory;

public final class RuleLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RuleLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RuleLogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RuleLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RuleLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
