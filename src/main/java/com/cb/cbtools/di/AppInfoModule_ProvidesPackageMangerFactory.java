/*
 * Dagger factory that obtains a PackageManager by passing a Context from its provider to the
 * module's providesPackageManger method; each get call reads the Context again and calls the
 * module again.
 */
package com.cb.cbtools.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppInfoModule_ProvidesPackageMangerFactory implements Factory<PackageManager> {
  private final AppInfoModule module;

  private final Provider<Context> contextProvider;

  public AppInfoModule_ProvidesPackageMangerFactory(AppInfoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providesPackageManger(module, contextProvider.get());
  }

  public static AppInfoModule_ProvidesPackageMangerFactory create(AppInfoModule module,
      Provider<Context> contextProvider) {
    return new AppInfoModule_ProvidesPackageMangerFactory(module, contextProvider);
  }

  public static PackageManager providesPackageManger(AppInfoModule instance, Context context) {
    // Throws instead of returning null when the module yields no PackageManager.
    return Preconditions.checkNotNullFromProvides(instance.providesPackageManger(context));
  }
}
