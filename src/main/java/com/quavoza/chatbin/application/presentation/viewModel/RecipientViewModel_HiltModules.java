/*
 * Registers RecipientViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, binds the view model into a ViewModel map keyed by its class, and KeyModule, in the
 * activity-retained component, contributes a boolean under the same class key to the key set.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RecipientViewModel.class
)
public final class RecipientViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules.
   */
  private RecipientViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipientViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipientViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipientViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed at true; entries from different view models differ only in their class keys.
      return true;
    }
  }
}
