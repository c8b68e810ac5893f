/*
 * Supplies a ChatDatabase to the injection graph: get pulls an Android Context from its provider
 * and hands it to SenderModule.providesDatabase. No database is kept by this class; each get call
 * invokes the module again. The static create and providesDatabase methods serve wiring code and
 * direct calls.
 */
package com.quavoza.chatbin.application.di;

import android.content.Context;

import com.quavoza.chatbin.application.data.database.ChatDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SenderModule_ProvidesDatabaseFactory implements Factory<ChatDatabase> {
  private final SenderModule module;

  private final Provider<Context> contextProvider;

  public SenderModule_ProvidesDatabaseFactory(SenderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    return providesDatabase(module, contextProvider.get());
  }

  public static SenderModule_ProvidesDatabaseFactory create(SenderModule module,
      Provider<Context> contextProvider) {
    return new SenderModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  public static ChatDatabase providesDatabase(SenderModule instance, Context context) {
    // The module result must be non-null, or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
