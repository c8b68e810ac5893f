package com.quavoza.chatbin.application.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register SelectedAppViewModel. The private constructor prevents
 * instances.
 */
public final class SelectedAppViewModel_HiltModules {
  private SelectedAppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SelectedAppViewModel to the ViewModel map under its class name, so the class stays
     * unloaded until it is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectedAppViewModel.class)
    public abstract ViewModel binds(SelectedAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters. The value is always true and marks SelectedAppViewModel as
     * injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelectedAppViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
