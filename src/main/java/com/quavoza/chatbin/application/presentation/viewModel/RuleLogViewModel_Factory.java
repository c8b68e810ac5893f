/*
 * Creates RuleLogViewModel objects from a RuleLogRepositoryImpl supplied by a provider. get
 * resolves the repository and passes it to newInstance, which invokes the constructor directly;
 * create wraps a given provider in a new factory, and this class keeps no view model between
 * calls.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.RuleLogRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleLogViewModel_Factory implements Factory<RuleLogViewModel> {
  private final Provider<RuleLogRepositoryImpl> repositoryProvider;

  public RuleLogViewModel_Factory(Provider<RuleLogRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RuleLogViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RuleLogViewModel_Factory create(
      Provider<RuleLogRepositoryImpl> repositoryProvider) {
    return new RuleLogViewModel_Factory(repositoryProvider);
  }

  public static RuleLogViewModel newInstance(RuleLogRepositoryImpl repository) {
    return new RuleLogViewModel(repository);
  }
}
