/*
 * Wraps CBModule.providesSharedPreferences as a Factory. Each get() takes a Context from its
 * provider, and the module returns that Context's default SharedPreferences.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences from CBModule. No instance is held here, so get() calls providesSharedPreferences every time.
 */
public final class CBModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Kept for calling the module's instance method.
   */
  private final CBModule module;

  private final Provider<Context> contextProvider;

  public CBModule_ProvidesSharedPreferencesFactory(CBModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Android keeps one SharedPreferences object per file within a process, so repeated calls
    // return the same object for the same Context.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static CBModule_ProvidesSharedPreferencesFactory create(CBModule module, Provider<Context> contextProvider) {
    return new CBModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result into a NullPointerException.
   */
  public static SharedPreferences providesSharedPreferences(CBModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
