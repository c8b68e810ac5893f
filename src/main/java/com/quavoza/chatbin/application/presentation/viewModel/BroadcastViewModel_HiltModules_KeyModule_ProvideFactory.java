/*
 * Wraps BroadcastViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, boxing its
 * constant true in get. create returns one shared instance held in a nested class, which the JVM
 * initializes once, on first access.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.Factory;

public final class BroadcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BroadcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BroadcastViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BroadcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BroadcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
