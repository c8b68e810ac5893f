/*
 * Exposes the AppViewModel key-set flag to the graph: get() and the static provide() both defer to
 * KeyModule.provide(), and create() hands out the one shared holder instance.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.Factory;

/**
 * Wraps KeyModule.provide() as a Factory. It is stateless, so a single instance is shared.
 */
public final class AppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the component can call it directly without building a factory first.
   */
  public static boolean provide() {
    return AppViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created on the first create() call, giving a lazy singleton that class-initialisation rules
   * keep thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
