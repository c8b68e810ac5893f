/*
 * Dagger factory that produces the ExceptionRepository interface by giving an ExceptionDao from
 * its provider to the module's providesRepository method, so the module, not this factory, chooses
 * the implementation. The static create wraps a provider, and the static providesRepository can be
 * called directly with a DAO.
 */
package com.cb.cbtools.di;

import com.cb.cbtools.data.dao.ExceptionDao;
import com.cb.cbtools.data.repository.ExceptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExceptionModule_ProvidesRepositoryFactory implements Factory<ExceptionRepository> {
  private final ExceptionModule module;

  private final Provider<ExceptionDao> exceptionDaoProvider;

  public ExceptionModule_ProvidesRepositoryFactory(ExceptionModule module,
      Provider<ExceptionDao> exceptionDaoProvider) {
    this.module = module;
    this.exceptionDaoProvider = exceptionDaoProvider;
  }

  @Override
  public ExceptionRepository get() {
    // The DAO is fetched from its provider on each call, and the module builds a repository around
    // it.
    return providesRepository(module, exceptionDaoProvider.get());
  }

  public static ExceptionModule_ProvidesRepositoryFactory create(ExceptionModule module,
      Provider<ExceptionDao> exceptionDaoProvider) {
    return new ExceptionModule_ProvidesRepositoryFactory(module, exceptionDaoProvider);
  }

  public static ExceptionRepository providesRepository(ExceptionModule instance,
      ExceptionDao exceptionDao) {
    // A null repository from the module makes checkNotNullFromProvides throw instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesRepository(exceptionDao));
  }
}
