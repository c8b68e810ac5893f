/*
 * Creates AppViewModel objects from an AppRepositoryImpl taken from a provider. get resolves the
 * repository and hands it to newInstance, which calls the constructor directly; create wraps a
 * given provider in a new factory.
 */
package com.quavoza.chatbin.application.presentation.viewModel;

import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<AppRepositoryImpl> repositoryProvider;

  public AppViewModel_Factory(Provider<AppRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppViewModel get() {
    // A new view model is built on every call; this factory keeps none.
    return newInstance(repositoryProvider.get());
  }

  public static AppViewModel_Factory create(Provider<AppRepositoryImpl> repositoryProvider) {
    return new AppViewModel_Factory(repositoryProvider);
  }

  public static AppViewModel newInstance(AppRepositoryImpl repository) {
    return new AppViewModel(repository);
  }
}
