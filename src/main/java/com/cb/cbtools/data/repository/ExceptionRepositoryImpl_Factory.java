/*
 * Dagger factory that builds an ExceptionRepositoryImpl from an ExceptionDao provider: get pulls a
 * DAO and passes it to newInstance, which calls the constructor, so every get call creates a new
 * repository.
 */
package com.cb.cbtools.data.repository;

import com.cb.cbtools.data.dao.ExceptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExceptionRepositoryImpl_Factory implements Factory<ExceptionRepositoryImpl> {
  private final Provider<ExceptionDao> daoProvider;

  public ExceptionRepositoryImpl_Factory(Provider<ExceptionDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ExceptionRepositoryImpl get() {
    // A DAO is requested from the provider on every call; whether it is shared depends on how that
    // provider is scoped.
    return newInstance(daoProvider.get());
  }

  public static ExceptionRepositoryImpl_Factory create(Provider<ExceptionDao> daoProvider) {
    return new ExceptionRepositoryImpl_Factory(daoProvider);
  }

  public static ExceptionRepositoryImpl newInstance(ExceptionDao dao) {
    return new ExceptionRepositoryImpl(dao);
  }
}
