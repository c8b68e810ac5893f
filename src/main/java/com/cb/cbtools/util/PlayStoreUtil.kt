/*
 * Sends a package's store listing to whichever app handles view intents, and rate points it at the
 * calling app itself.
 */
package com.cb.cbtools.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PlayStoreUtil {

    /**
     * Opens this app's store page, where the user rates it.
     */
    fun rate(activity: Activity) = openPlayStore(activity, activity.packageName)

    /**
     * The store app's page of the package, or its web page where no store app is installed.
     */
    fun openPlayStore(context: Context, packageName: String) {
        // NEW_TASK lets a Context that is not an activity start the intent.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(flags))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(flags)
            )
        }
    }
}
