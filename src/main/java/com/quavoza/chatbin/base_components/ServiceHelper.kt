package com.quavoza.chatbin.base_components

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.cb.cbtools.data.model.ExceptionRecord
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.service.NotificationReceiver
import java.util.concurrent.Executors

class ServiceHelper(val context: Context) {

    fun startService() {
        try {
            if (shouldStartService()) {
                runCommand()
            }
        } catch (e: Exception) {
            BaseApplication.instance.exceptionHelper.saveException(
                ExceptionRecord(e, javaClass.name, Thread.currentThread().stackTrace[2].lineNumber)
            )
        }
    }

    fun runCommand() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val intent = Intent(context, NotificationReceiver::class.java)
                if (shouldStartForeground()) {
                    // A service started this way must call startForeground soon after, or the
                    // system stops it.
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    // On newer Android versions this can throw while the app is in the background.
                    // The catch below records it.
                    context.startService(intent)
                }
            } catch (e: Exception) {
                BaseApplication.instance.exceptionHelper.saveException(
                    ExceptionRecord(e, javaClass.name, Thread.currentThread().stackTrace[2].lineNumber)
                )
            }
        }
        // the thread ends once the start has run
        executor.shutdown()
    }

    // start when stopped, or when foreground is wanted but the service isn't in the foreground
    private fun shouldStartService(): Boolean {
        val serviceStatus = isMyServiceRunning(NotificationReceiver::class.java)
        // && binds before ||. With foreground wanted and state 1, this returns true. With
        // foreground not wanted and state 1, it returns false. With state 0, it always returns
        // true.
        return shouldStartForeground() && serviceStatus != 2 || serviceStatus == 0
    }

    fun shouldStartForeground(): Boolean {
        // Defaults to true, so the service runs in the foreground unless the user disables it.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(context.getString(R.string.key_foreground), true)
    }

    /**
     * Checks whether the given service is running, and whether it runs as a foreground service.
     * @param serviceClass Class of the service
     * @return 0 when stopped, 1 when running in the background, 2 when running in the foreground.
     */
    fun isMyServiceRunning(serviceClass: Class<*>): Int {
        var state = 0
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE puts no limit on the size of the list.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                // Non-matching entries skip to the next one and leave state unchanged. If several
                // entries match, the last one decides.
                state = if (serviceClass.name == service.service.className) {
                    1
                } else {
                    continue
                }
                if (service.foreground) state =
                    2
            }
        } catch (e: Exception) {
            BaseApplication.instance.exceptionHelper.saveException(
                ExceptionRecord(e, javaClass.name, Thread.currentThread().stackTrace[2].lineNumber)
            )
        }
        // If listing fails, the value reached so far is returned. This is often 0, which makes
        // shouldStartService try a start.
        return state
    }
}
