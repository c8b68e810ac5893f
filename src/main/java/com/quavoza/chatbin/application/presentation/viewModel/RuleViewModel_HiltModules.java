/*
 * Registers RuleViewModel with Hilt's view model lookup through two modules. BindsModule, in the
 * view model component, binds the view model into a ViewModel map keyed by its class. KeyModule,
 * in the activity-retained component, contributes a true entry under that same key to the key set.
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
    topLevelClass = RuleViewModel.class
)
public final class RuleViewModel_HiltModules {
  private RuleViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RuleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RuleViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RuleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; entries in the key set differ only by their class keys.
      return true;
    }
  }
}
