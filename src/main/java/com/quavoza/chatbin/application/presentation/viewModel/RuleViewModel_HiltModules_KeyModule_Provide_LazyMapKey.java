/*
 * Gives the key-set entry the same RuleViewModel name the instance map uses, so the two line up.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The @LazyClassKey of RuleViewModel_HiltModules.KeyModule: the component keys the view-model map by this name,
 * so RuleViewModel is loaded only when it is looked up.
 */
@IdentifierNameString
public final class RuleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the BindsModule key's string for the same class.
   */
  public static String lazyClassKeyName = "com.quavoza.chatbin.application.presentation.viewModel.RuleViewModel";

  @KeepFieldType
  RuleViewModel keepFieldType;
}
