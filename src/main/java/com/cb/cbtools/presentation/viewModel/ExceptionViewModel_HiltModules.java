/*
 * Registers ExceptionViewModel with Hilt's view model lookup in two halves that share one lazy
 * class key. BindsModule, installed in the view model component, maps that key to the injected
 * instance as a ViewModel. KeyModule, installed in the activity-retained component, only adds the
 * same key to the key set.
 */
package com.cb.cbtools.presentation.viewModel;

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
    topLevelClass = ExceptionViewModel.class
)
public final class ExceptionViewModel_HiltModules {
  private ExceptionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExceptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExceptionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExceptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data of its own; the entry under the key is what counts.
      return true;
    }
  }
}
