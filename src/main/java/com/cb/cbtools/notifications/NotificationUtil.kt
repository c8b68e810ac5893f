/*
 * Posts a notification that opens an activity when tapped, using the application context so it can
 * be called from anywhere Hilt injects it.
 */
package com.cb.cbtools.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Posts a notification on a channel that already exists; a tap opens the given intent.
 */
class NotificationUtil @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun showNotification(
        title: String,
        text: String,
        intent: Intent,
        notificationId: Int,
        channelId: String,
        smallIcon: Int
    ) {
        // notificationId is also the request code, so each id has its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id, and
        // FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Auto-cancel removes the notification once tapped. Posting again with the same id
        // replaces the shown notification instead of adding one.
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(smallIcon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(notificationId, notification)
    }
}
