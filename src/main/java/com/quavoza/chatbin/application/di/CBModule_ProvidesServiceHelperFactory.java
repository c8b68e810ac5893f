/*
 * Wraps CBModule.providesServiceHelper as a Factory. Each get() takes a Context from its provider,
 * and the module wraps it in a new ServiceHelper.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.base_components.ServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ServiceHelper through CBModule. No instance is held here, so get() calls providesServiceHelper every time.
 */
public final class CBModule_ProvidesServiceHelperFactory implements Factory<ServiceHelper> {
  /**
   * The CBModule instance whose method builds the helper.
   */
  private final CBModule module;

  private final Provider<Context> contextProvider;

  public CBModule_ProvidesServiceHelperFactory(CBModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceHelper get() {
    // The Context provider is asked on every call.
    return providesServiceHelper(module, contextProvider.get());
  }

  public static CBModule_ProvidesServiceHelperFactory create(CBModule module, Provider<Context> contextProvider) {
    return new CBModule_ProvidesServiceHelperFactory(module, contextProvider);
  }

  /**
   * A null from the module ends in a NullPointerException through checkNotNullFromProvides.
   */
  public static ServiceHelper providesServiceHelper(CBModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceHelper(context));
  }
}
