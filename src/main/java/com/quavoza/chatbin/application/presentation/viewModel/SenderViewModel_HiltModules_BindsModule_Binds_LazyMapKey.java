/*
 * Keeps the qualified class name that keys SenderViewModel's binding in the lazily keyed map,
 * along with a typed field that ties the key to the class it names.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The @LazyClassKey of SenderViewModel_HiltModules.BindsModule: the component keys the view-model map by this name,
 * so SenderViewModel is loaded only when it is looked up.
 */
@IdentifierNameString
public final class SenderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string must match SenderViewModel's qualified name exactly, because the map is keyed by
   * this text and not by a loaded class.
   */
  public static String lazyClassKeyName = "com.quavoza.chatbin.application.presentation.viewModel.SenderViewModel";

  /**
   * This field is never read; only its declared type matters, since it holds a reference to the
   * class the string names.
   */
  @KeepFieldType
  SenderViewModel keepFieldType;
}
