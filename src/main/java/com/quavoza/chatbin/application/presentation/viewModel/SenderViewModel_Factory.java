/*
 * Creates SenderViewModel objects from a ChatRepositoryImpl supplied by a provider. get resolves
 * the repository and passes it to newInstance, which invokes the constructor directly; create
 * wraps a given provider in a new factory, and this class caches nothing between calls.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SenderViewModel_Factory implements Factory<SenderViewModel> {
  private final Provider<ChatRepositoryImpl> repositoryProvider;

  public SenderViewModel_Factory(Provider<ChatRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SenderViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SenderViewModel_Factory create(Provider<ChatRepositoryImpl> repositoryProvider) {
    return new SenderViewModel_Factory(repositoryProvider);
  }

  public static SenderViewModel newInstance(ChatRepositoryImpl repository) {
    return new SenderViewModel(repository);
  }
}
