package com.quavoza.chatbin.application.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register RuleLogViewModel. The private constructor prevents instances.
 */
public final class RuleLogViewModel_HiltModules {
  private RuleLogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds RuleLogViewModel to the ViewModel map under its class name, so the class is not loaded
     * until requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RuleLogViewModel.class)
    public abstract ViewModel binds(RuleLogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters. The value is always true and marks RuleLogViewModel as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RuleLogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
