/*
 * Defines five notification channel ids and registers a channel for each one, with its own name
 * string and importance level.
 */
package com.quavoza.chatbin.application.util.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.quavoza.chatbin.R

object NotificationHelper {
    /**
     * These constants are the channel ids, so notifications must be posted with exactly these
     * values; renaming one makes initializeChannels register a separate channel.
     */
    const val PERSISTENT = "persistent"
    const val DEFAULT = "default"
    const val NOTIFICATION_REMOVE = "Notification remove"
    const val AUTO_REPLY = "Auto reply"
    const val SCHEDULED_MESSAGE = "Scheduled message"

    /**
     * NotificationChannel needs API 26, so this may only run on Android O or later. Calling it
     * again with an id that already exists does not change that channel's importance, so editing
     * an importance here leaves existing channels as they were.
     */
    fun initializeChannels(context: Context) { // Create the NotificationChannels
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)!!

        val persistentChannel = NotificationChannel(PERSISTENT, context.getString(R.string.notification_channel_persistent), NotificationManager.IMPORTANCE_MIN)
        notificationManager.createNotificationChannel(persistentChannel)

        val defaultChannel = NotificationChannel(DEFAULT, context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(defaultChannel)

        val removeChannel = NotificationChannel(NOTIFICATION_REMOVE, context.getString(R.string.notification_channel_remove_notification), NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(removeChannel)

        val autoReplyChannel = NotificationChannel(AUTO_REPLY, context.getString(R.string.notification_channel_auto_reply), NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(autoReplyChannel)

        val scheduleChannel = NotificationChannel(SCHEDULED_MESSAGE, context.getString(R.string.notification_channel_scheduled_message), NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(scheduleChannel)
    }
}
