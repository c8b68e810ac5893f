/*
 * Provides the PackageManager and a single AppInfoService for the whole application, both from the
 * application context.
 */
package com.cb.cbtools.di

import android.content.Context
import android.content.pm.PackageManager
import com.cb.cbtools.service.AppInfoService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppInfoModule {
    /**
     * Unscoped, so it runs again for each request, returning the context's PackageManager each
     * time.
     */
    @Provides
    fun providesPackageManger(@ApplicationContext context: Context): PackageManager = context.packageManager

    /**
     * Scoped to the singleton component, so every injection shares one AppInfoService.
     */
    @Provides
    @Singleton
    fun providesAppInfoService(@ApplicationContext context: Context, packageManager: PackageManager): AppInfoService =
        AppInfoService(context, packageManager)
}
