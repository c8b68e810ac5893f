/*
 * Supplies a ChatDao to the injection graph: get obtains a ChatDatabase from its provider and
 * passes it to SenderModule.providesDao. The factory holds only the module and the provider, so
 * each get call repeats both lookups. The static create and providesDao methods let wiring code
 * build the factory or run the module step directly.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.data.dao.ChatDao;
import com.quavoza.chatbin.application.data.database.ChatDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SenderModule_ProvidesDaoFactory implements Factory<ChatDao> {
  private final SenderModule module;

  private final Provider<ChatDatabase> chatDatabaseProvider;

  public SenderModule_ProvidesDaoFactory(SenderModule module,
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.module = module;
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ChatDao get() {
    return providesDao(module, chatDatabaseProvider.get());
  }

  public static SenderModule_ProvidesDaoFactory create(SenderModule module,
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new SenderModule_ProvidesDaoFactory(module, chatDatabaseProvider);
  }

  public static ChatDao providesDao(SenderModule instance, ChatDatabase chatDatabase) {
    // NullPointerException is thrown here when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesDao(chatDatabase));
  }
}
