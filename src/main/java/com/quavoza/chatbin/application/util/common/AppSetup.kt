/*
 * Holds app-wide steps for an activity. setUpApp asks for POST_NOTIFICATIONS on TIRAMISU and
 * later, then starts the listener service. unSetUpApp queues CbWorker's one-time work.
 * actionAppOpened keeps a running count of opens in the app's shared preferences.
 */
package com.quavoza.chatbin.application.util.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.worker.CbWorker

/**
 * What an activity of the app does as it opens and closes: it asks for leave to post notifications
 * and makes sure the listener runs; on closing it has the keep-alive work run once. It also counts
 * the app's opens for the rate pop-up.
 */
object AppSetup {
    private const val OPEN_COUNT = "APP_OPEN_COUNT"

    /** The open on which the rate pop-up shows. */
    const val RATE_AFTER_OPENS = 5

    fun setUpApp(activity: Activity) {
        // The runtime notification permission exists only from TIRAMISU on, so earlier versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Uses request code 1. The answer goes to the activity's own result callback; nothing
            // in this object reads it.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        // The service is started whether or not the permission has been granted.
        BaseApplication.instance.serviceHelper.startService()
    }

    /** Counts this open; true on the open that should ask for a rating. */
    fun actionAppOpened(): Boolean {
        val preferences = BaseApplication.instance.getSharedPreferences()
        // A first open reads 0 and stores 1.
        val opens = preferences.getInt(OPEN_COUNT, 0) + 1
        // apply() writes in the background, so the count returned here does not wait for the write
        // to finish.
        preferences.edit().putInt(OPEN_COUNT, opens).apply()
        // This is an equality test: with RATE_AFTER_OPENS at 5, only the fifth open returns true,
        // and the sixth and every later open return false.
        return opens == RATE_AFTER_OPENS
    }

    fun unSetUpApp(activity: Activity) {
        CbWorker.startOneTimeWork(activity)
    }
}
