/*
 * Supplies AppViewModel's map key as text, with a field of the real type beside it.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The @LazyClassKey of AppViewModel_HiltModules.BindsModule: the component keys the view-model map by this name,
 * so AppViewModel is loaded only when it is looked up.
 */
@IdentifierNameString
public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match AppViewModel's qualified name exactly, or a lookup by that name misses.
   */
  public static String lazyClassKeyName = "com.quavoza.chatbin.application.presentation.viewModel.AppViewModel";

  @KeepFieldType
  AppViewModel keepFieldType;
}
