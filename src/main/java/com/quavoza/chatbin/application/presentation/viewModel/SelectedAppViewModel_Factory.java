/*
 * Creates SelectedAppViewModel objects from an AppRepositoryImpl supplied by a provider. get
 * resolves the repository and passes it to newInstance, which calls the constructor without any
 * injection lookup; create wraps a given provider in a new factory, and a fresh view model results
 * from every get call.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedAppViewModel_Factory implements Factory<SelectedAppViewModel> {
  private final Provider<AppRepositoryImpl> repositoryProvider;

  public SelectedAppViewModel_Factory(Provider<AppRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectedAppViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SelectedAppViewModel_Factory create(
      Provider<AppRepositoryImpl> repositoryProvider) {
    return new SelectedAppViewModel_Factory(repositoryProvider);
  }

  public static SelectedAppViewModel newInstance(AppRepositoryImpl repository) {
    return new SelectedAppViewModel(repository);
  }
}
