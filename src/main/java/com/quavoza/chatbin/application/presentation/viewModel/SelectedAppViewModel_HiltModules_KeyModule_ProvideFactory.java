/*
 * Wraps SelectedAppViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, boxing its
 * constant true on each get. create returns one shared instance from a nested holder class that
 * the JVM initializes once, on first use.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.Factory;

public final class SelectedAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectedAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectedAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SelectedAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectedAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
