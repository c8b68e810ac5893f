/*
 * Builds ExceptionViewModel objects for the dependency graph: get() asks the stored provider for
 * an ExceptionRepository on each call and passes it to newInstance. Each call therefore yields a
 * new view model, and nothing is cached here.
 */
package com.cb.cbtools.presentation.viewModel;

import com.cb.cbtools.data.repository.ExceptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionViewModel_Factory implements Factory<ExceptionViewModel> {
  private final Provider<ExceptionRepository> repositoryProvider;

  public ExceptionViewModel_Factory(Provider<ExceptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExceptionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExceptionViewModel_Factory create(
      Provider<ExceptionRepository> repositoryProvider) {
    return new ExceptionViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that takes the repository directly and skips the provider, for callers that
   * already hold one.
   */
  public static ExceptionViewModel newInstance(ExceptionRepository repository) {
    return new ExceptionViewModel(repository);
  }
}
