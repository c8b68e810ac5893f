/*
 * Stores small app settings (theme mode, dynamic color, assistant mode) in the application's
 * shared preferences under fixed keys, and runs flag-guarded one-time actions. Each getter returns
 * a default when its key was never written, and each setter saves with apply. showSnack suspends
 * while it shows an install prompt for a companion package.
 */
package com.quavoza.chatbin.application.util.common

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.cb.cbtools.util.PlayStoreUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppUtil {

    private val baseApp = BaseApplication.instance

    private val sharedPreferences = baseApp.getSharedPreferences()

    // Runs the action once while the flag is set, then flips the flag
    fun updatePreferenceFlag(flagKey: String, defaultValue: Boolean = true, onTrueAction: suspend () -> Unit) {
        // With the default true, an unset key runs the action and then stores false, so later
        // calls skip it. The flag is written only after the action returns, so if the action
        // throws, it runs again on a later call.
        if (sharedPreferences.getBoolean(flagKey, defaultValue)) {
            CoroutineScope(Dispatchers.IO).launch {
                onTrueAction.invoke()
                sharedPreferences.edit().putBoolean(flagKey, defaultValue.not()).apply()
            }
        }
    }

    fun starterPackArray(): Array<String> {
        return BaseApplication.instance.resources.getStringArray(R.array.starter_apps)
    }

    fun getSystemTheme(): Int {
        // Returns 0 when no theme was ever saved.
        return BaseApplication.instance.getSharedPreferences().getInt("SYSTEM_THEME", 0)
    }

    fun updateSystemTheme(darkMode: Int) {
        BaseApplication.instance.getSharedPreferences().edit().putInt("SYSTEM_THEME", darkMode).apply()
    }

    fun getDynamicColor(): Boolean {
        return BaseApplication.instance.getSharedPreferences().getBoolean("DYNAMIC_COLOR", false)
    }

    fun updateDynamicColor(dynamic: Boolean) {
        BaseApplication.instance.getSharedPreferences().edit().putBoolean("DYNAMIC_COLOR", dynamic).apply()
    }

    fun getAssistantMode(): Int {
        return BaseApplication.instance.getSharedPreferences().getInt("assistantEnabled", 0)
    }

    fun setAssistantMode(value: Int) {
        BaseApplication.instance.getSharedPreferences().edit().putInt("assistantEnabled", value).apply()
    }

    suspend fun showSnack(
        snackBarHostState: SnackbarHostState,
        context: Context
    ) {
        // Shows nothing when the companion package is already installed.
        if(BaseApplication.instance.appInfoService.isPackageInstalled("com.cb.cbfiles")) return
        // The Indefinite duration keeps the snackbar up, and this call suspended, until the user
        // taps Install or dismisses it.
        val result = snackBarHostState
            .showSnackbar(
                message = "Install CB files to recover deleted whatsapp multimedia like status, images etc for free",
                actionLabel = "Install",
                withDismissAction = true,
                duration = SnackbarDuration.Indefinite
            )
        when (result) {
            SnackbarResult.ActionPerformed -> {
                PlayStoreUtil.openPlayStore(context, "com.cb.cbfiles")
                Toast.makeText(BaseApplication.instance, "Please install CB files", Toast.LENGTH_SHORT).show()
            }

            // Dismissing only closes the snackbar; nothing is stored, so the prompt can appear
            // again on the next call.
            SnackbarResult.Dismissed -> {
            }
        }
    }
}
