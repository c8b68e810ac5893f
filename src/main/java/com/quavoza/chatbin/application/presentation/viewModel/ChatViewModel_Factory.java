/*
 * Builds ChatViewModel on demand: each get() asks the provider for a repository and passes it to
 * newInstance, so how the repository is scoped is left to the provider.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ChatViewModel from the concrete ChatRepositoryImpl, which must therefore be bound
 * by its own type in the graph.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepositoryImpl> repositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // The provider is read at every get(), not in the constructor, so the repository is resolved
    // only when a view model is made.
    return newInstance(repositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ChatRepositoryImpl> repositoryProvider) {
    return new ChatViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call with no null check, usable without a provider.
   */
  public static ChatViewModel newInstance(ChatRepositoryImpl repository) {
    return new ChatViewModel(repository);
  }
}
