/*
 * Dagger factory for AppInfoService: get fetches a Context and a PackageManager from their
 * providers and passes both, with the module, to the static providesAppInfoService helper, which
 * calls the module method and rejects a null result. Both providers are read again on each get,
 * while the same module instance serves every call.
 */
package com.cb.cbtools.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cb.cbtools.service.AppInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppInfoModule_ProvidesAppInfoServiceFactory implements Factory<AppInfoService> {
  private final AppInfoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public AppInfoModule_ProvidesAppInfoServiceFactory(AppInfoModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public AppInfoService get() {
    // Providers are resolved in argument order, context first, then package manager.
    return providesAppInfoService(module, contextProvider.get(), packageManagerProvider.get());
  }

  public static AppInfoModule_ProvidesAppInfoServiceFactory create(AppInfoModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    return new AppInfoModule_ProvidesAppInfoServiceFactory(module, contextProvider, packageManagerProvider);
  }

  public static AppInfoService providesAppInfoService(AppInfoModule instance, Context context,
      PackageManager packageManager) {
    // checkNotNullFromProvides throws if the module method returns null, so an injection site
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppInfoService(context, packageManager));
  }
}
