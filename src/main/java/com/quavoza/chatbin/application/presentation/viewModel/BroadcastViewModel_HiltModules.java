/*
 * Registers BroadcastViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, adds the view model to a ViewModel map keyed by its class, while KeyModule, in the
 * activity-retained component, contributes a boolean entry under the same key to the key set.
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
    topLevelClass = BroadcastViewModel.class
)
public final class BroadcastViewModel_HiltModules {
  /**
   * Private constructors keep these module holders from being instantiated.
   */
  private BroadcastViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BroadcastViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BroadcastViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BroadcastViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so each entry in the key set carries the same value and differs only by class
      // key.
      return true;
    }
  }
}
