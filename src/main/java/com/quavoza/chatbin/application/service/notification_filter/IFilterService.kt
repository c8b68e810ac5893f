/*
 * Adds this filter to NotificationReceiver's process-wide listeners set, then asks the platform to
 * rebind the listener component. Both steps run on every call.
 */
package com.quavoza.chatbin.application.service.notification_filter

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import com.quavoza.chatbin.application.data.dto.NotificationListener
import com.quavoza.chatbin.application.service.NotificationReceiver

/**
 * The app's filter: registering it (CbWorker, every run) records it with the listener and asks the
 * system to bind the listener again if it lost it.
 */
class IFilterService(private val context: Context) : FilterService {
    override fun registerService() {
        // Each call adds an entry under the same tag; the set's equality rules decide whether a
        // repeat call adds anything new.
        NotificationReceiver.listeners.add(NotificationListener(TAG, this))
        // The component name is built from this context and NotificationReceiver's class, which is
        // the listener to rebind.
        NotificationListenerService.requestRebind(ComponentName(context, NotificationReceiver::class.java))
    }

    companion object {
        /**
         * The tag stored with every registration this class makes.
         */
        private const val TAG = "IFilterService"
    }
}
