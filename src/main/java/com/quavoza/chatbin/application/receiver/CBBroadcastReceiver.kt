/*
 * Pairs a receiver with the filter it is registered under. intentFilter() lists three system
 * actions, and onReceive treats them all the same without reading the intent's action.
 */
package com.quavoza.chatbin.application.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.quavoza.chatbin.BaseApplication

/**
 * Registered by BaseApplication at start: when the user unlocks the phone, or the clock or time
 * zone changes, it restarts the listener service and renews the scheduled alarms.
 */
class CBBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Both calls go through the application singleton, so BaseApplication.instance must be set
        // before any of these broadcasts arrives.
        BaseApplication.instance.serviceHelper.startService()
        BaseApplication.instance.cacheManager.updateCache()
    }

    companion object {
        /**
         * Builds a new filter on every call; it holds exactly the three actions this receiver
         * reacts to.
         */
        fun intentFilter(): IntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
    }
}
