/*
 * Registers SelectedAppViewModel with Hilt's view model lookup. BindsModule, installed in the view
 * model component, binds the view model into a ViewModel map keyed by its class, and KeyModule,
 * installed in the activity-retained component, adds a boolean entry under the same class key to
 * the key set.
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
    topLevelClass = SelectedAppViewModel.class
)
public final class SelectedAppViewModel_HiltModules {
  /**
   * Private constructors keep the outer class and both nested modules from being instantiated.
   */
  private SelectedAppViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectedAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectedAppViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectedAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the class key sets this entry apart.
      return true;
    }
  }
}
