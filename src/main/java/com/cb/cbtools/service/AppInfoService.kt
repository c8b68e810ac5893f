/*
 * Each query goes through PackageManager and catches NameNotFoundException, and a null package
 * name skips the query entirely.
 */
package com.cb.cbtools.service

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Looks up installed apps by package name. Each look-up answers null (or false) for a package that
 * is not installed.
 */
class AppInfoService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val packageManager: PackageManager
) {
    /**
     * Fetches the ApplicationInfo first and then asks for its icon, so both calls share the one
     * catch.
     */
    fun appIconLookup(packageName: String?): Drawable? = packageName?.let {
        try {
            packageManager.getApplicationIcon(packageManager.getApplicationInfo(it, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun appNameLookup(packageName: String?): String? = packageName?.let {
        try {
            // The label may be a styled CharSequence, and toString keeps only its text.
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(it, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Only the absence of an exception matters here, and flags of 0 ask for no extra details.
     */
    fun isPackageInstalled(packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
