/*
 * Turns a PreferenceAction into the click handler of a settings item. Every type but NONE and
 * PLAY_STORE becomes an Intent built at once and started only when the handler runs.
 */
package com.cb.cbtools.dynamic.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cb.cbtools.dynamic.data.ActionType
import com.cb.cbtools.dynamic.data.PreferenceAction
import com.cb.cbtools.util.PlayStoreUtil

object ActionResolver {
    /**
     * NONE and PLAY_STORE return from getAction inside the when, so they never reach the
     * startActivity below.
     */
    fun getAction(appName: String, context: Context, action: PreferenceAction): () -> Unit {
        val intent = when (action.type) {
            ActionType.NONE -> return {}
            // A null value opens the running app's own store page.
            ActionType.PLAY_STORE -> return { PlayStoreUtil.openPlayStore(context, action.value ?: context.packageName) }
            ActionType.NOTIFICATION_ACCESS -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            ActionType.BATTERY_OPTIMIZATION -> Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            // Opens the details page of the running app, not of action.value.
            ActionType.APP_DETAILS -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
            ActionType.URL -> Intent(Intent.ACTION_VIEW, Uri.parse(action.value))
            // Shares "appName: " plus the store link of the running app, with appName as the
            // chooser title.
            ActionType.SHARE -> Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                    Intent.EXTRA_TEXT,
                    "$appName: https://play.google.com/store/apps/details?id=${context.packageName}"
                ), appName
            )
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        return { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
