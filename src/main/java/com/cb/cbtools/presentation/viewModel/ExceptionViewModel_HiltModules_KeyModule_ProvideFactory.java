/*
 * Exposes KeyModule's boolean marker through the Factory interface. create() returns one shared
 * instance kept in a nested holder class, which the JVM loads on first use. get() boxes the result
 * of KeyModule.provide(), and that result is always true.
 */
package com.cb.cbtools.presentation.viewModel;

import dagger.internal.Factory;

public final class ExceptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExceptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExceptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExceptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExceptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
