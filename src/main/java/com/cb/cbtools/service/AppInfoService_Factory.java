/*
 * Creates AppInfoService objects from a Context and a PackageManager. The constructor and create()
 * only store the two providers. get() then calls both providers, context first, and hands the
 * values to newInstance, so any reuse of instances depends on the providers and not on this
 * factory.
 */
package com.cb.cbtools.service;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoService_Factory implements Factory<AppInfoService> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public AppInfoService_Factory(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public AppInfoService get() {
    return newInstance(contextProvider.get(), packageManagerProvider.get());
  }

  public static AppInfoService_Factory create(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new AppInfoService_Factory(contextProvider, packageManagerProvider);
  }

  /**
   * Static path that builds the service directly from values the caller already holds, with no
   * providers involved.
   */
  public static AppInfoService newInstance(Context context, PackageManager packageManager) {
    return new AppInfoService(context, packageManager);
  }
}
