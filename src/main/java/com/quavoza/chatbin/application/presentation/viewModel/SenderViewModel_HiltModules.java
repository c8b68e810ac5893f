/*
 * Registers SenderViewModel with Hilt in two places. BindsModule puts the instance into the
 * view-model component's map. KeyModule puts only its key into an activity-retained key set, which
 * lists the view models Hilt may create.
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

/**
 * Groups the two modules that register SenderViewModel. The private constructor prevents instances.
 */
@OriginatingElement(
    topLevelClass = SenderViewModel.class
)
public final class SenderViewModel_HiltModules {
  private SenderViewModel_HiltModules() {
  }

  /**
   * In ViewModelComponent, so the bound view model is built with that component's bindings, such
   * as a SavedStateHandle.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SenderViewModel to the ViewModel map, keyed by class name so the class is not loaded until
     * it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SenderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SenderViewModel vm);
  }

  /**
   * Installed one level above the view-model component, so the key set exists before any
   * view-model component does.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The value is always true and marks SenderViewModel as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SenderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
