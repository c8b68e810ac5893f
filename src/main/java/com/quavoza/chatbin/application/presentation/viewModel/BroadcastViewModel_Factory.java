/*
 * Creates BroadcastViewModel objects from a ChatRepositoryImpl supplied by a provider. get
 * resolves the repository and passes it to newInstance, which calls the constructor without any
 * injection lookup; create wraps a given provider in a new factory, and nothing is cached between
 * get calls.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastViewModel_Factory implements Factory<BroadcastViewModel> {
  private final Provider<ChatRepositoryImpl> repositoryProvider;

  public BroadcastViewModel_Factory(Provider<ChatRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BroadcastViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BroadcastViewModel_Factory create(
      Provider<ChatRepositoryImpl> repositoryProvider) {
    return new BroadcastViewModel_Factory(repositoryProvider);
  }

  public static BroadcastViewModel newInstance(ChatRepositoryImpl repository) {
    return new BroadcastViewModel(repository);
  }
}
