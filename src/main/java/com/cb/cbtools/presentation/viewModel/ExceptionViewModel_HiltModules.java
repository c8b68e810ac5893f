package com.cb.cbtools.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExceptionViewModel_HiltModules {
  private ExceptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds this view model to a ViewModel map keyed by its class. ViewModelC installs this module,
     * and ActivityRetainedC installs the matching KeyModule, so the two must be added or removed
     * together.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExceptionViewModel.class)
    public abstract ViewModel binds(ExceptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the class key as present in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExceptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
