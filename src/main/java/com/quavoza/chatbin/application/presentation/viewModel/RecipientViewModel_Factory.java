/*
 * Creates RecipientViewModel objects from a ChatRepositoryImpl supplied by a provider. get
 * resolves the repository and passes it to newInstance, which calls the constructor directly;
 * create wraps a given provider in a new factory, and a new view model results from every get
 * call.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientViewModel_Factory implements Factory<RecipientViewModel> {
  private final Provider<ChatRepositoryImpl> repositoryProvider;

  public RecipientViewModel_Factory(Provider<ChatRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecipientViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RecipientViewModel_Factory create(
      Provider<ChatRepositoryImpl> repositoryProvider) {
    return new RecipientViewModel_Factory(repositoryProvider);
  }

  public static RecipientViewModel newInstance(ChatRepositoryImpl repository) {
    return new RecipientViewModel(repository);
  }
}
