package com.quavoza.chatbin.application.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register RuleViewModel. The class itself cannot be instantiated.
 */
public final class RuleViewModel_HiltModules {
  private RuleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds RuleViewModel into the ViewModel map, keyed by class name so loading the class waits
     * until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RuleViewModel.class)
    public abstract ViewModel binds(RuleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marker entry: the key records RuleViewModel as injectable, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RuleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
