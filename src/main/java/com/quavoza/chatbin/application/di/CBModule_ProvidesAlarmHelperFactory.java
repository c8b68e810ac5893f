/*
 * Wraps CBModule.providesAlarmHelper as a Factory. Each get() takes a Context from its provider
 * and lets the module look up the alarm service and wrap it in a new AlarmHelper.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.base_components.AlarmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AlarmHelper through CBModule. No instance is held here, so get() calls providesAlarmHelper every time.
 */
public final class CBModule_ProvidesAlarmHelperFactory implements Factory<AlarmHelper> {
  /**
   * Held because the provides methods are instance methods of CBModule.
   */
  private final CBModule module;

  private final Provider<Context> contextProvider;

  public CBModule_ProvidesAlarmHelperFactory(CBModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmHelper get() {
    return providesAlarmHelper(module, contextProvider.get());
  }

  public static CBModule_ProvidesAlarmHelperFactory create(CBModule module, Provider<Context> contextProvider) {
    return new CBModule_ProvidesAlarmHelperFactory(module, contextProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException through checkNotNullFromProvides.
   */
  public static AlarmHelper providesAlarmHelper(CBModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAlarmHelper(context));
  }
}
