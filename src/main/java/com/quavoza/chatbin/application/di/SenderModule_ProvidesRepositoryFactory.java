/*
 * Supplies a ChatRepository to the injection graph by resolving a ChatDao from its provider and
 * passing it to SenderModule.providesRepository. This class stores no repository, so every get
 * call resolves the DAO and invokes the module afresh. The static create and providesRepository
 * methods allow wiring and direct use without an instance.
 */
package com.quavoza.chatbin.application.di;

import com.quavoza.chatbin.application.data.dao.ChatDao;
import com.quavoza.chatbin.application.data.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SenderModule_ProvidesRepositoryFactory implements Factory<ChatRepository> {
  private final SenderModule module;

  private final Provider<ChatDao> chatDaoProvider;

  public SenderModule_ProvidesRepositoryFactory(SenderModule module,
      Provider<ChatDao> chatDaoProvider) {
    this.module = module;
    this.chatDaoProvider = chatDaoProvider;
  }

  @Override
  public ChatRepository get() {
    return providesRepository(module, chatDaoProvider.get());
  }

  public static SenderModule_ProvidesRepositoryFactory create(SenderModule module,
      Provider<ChatDao> chatDaoProvider) {
    return new SenderModule_ProvidesRepositoryFactory(module, chatDaoProvider);
  }

  public static ChatRepository providesRepository(SenderModule instance, ChatDao chatDao) {
    // A null from the module turns into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesRepository(chatDao));
  }
}
