/*
 * Gives the view-model map a key that names ExceptionViewModel as a string, so building the map
 * needs no class reference.
 */
package com.cb.cbtools.presentation.viewModel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The @LazyClassKey of ExceptionViewModel_HiltModules.BindsModule: the component keys the view-model map by this name,
 * so ExceptionViewModel is loaded only when it is looked up.
 */
@IdentifierNameString
public final class ExceptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cb.cbtools.presentation.viewModel.ExceptionViewModel";

  @KeepFieldType
  ExceptionViewModel keepFieldType;
}
