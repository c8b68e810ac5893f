/*
 * Creates RuleViewModel objects from a RuleRepositoryImpl supplied by a provider. get resolves the
 * repository and passes it to newInstance, which calls the constructor directly; create wraps a
 * given provider in a new factory, and no view model is kept between get calls.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleViewModel_Factory implements Factory<RuleViewModel> {
  private final Provider<RuleRepositoryImpl> repositoryProvider;

  public RuleViewModel_Factory(Provider<RuleRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RuleViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RuleViewModel_Factory create(Provider<RuleRepositoryImpl> repositoryProvider) {
    return new RuleViewModel_Factory(repositoryProvider);
  }

  public static RuleViewModel newInstance(RuleRepositoryImpl repository) {
    return new RuleViewModel(repository);
  }
}
