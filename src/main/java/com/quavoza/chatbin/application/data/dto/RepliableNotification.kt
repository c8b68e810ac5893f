/*
 * Carries what is needed to send a reply to a notification: its remote inputs, package, tag and
 * pending intent, under a fresh random id.
 */
package com.quavoza.chatbin.application.data.dto

import android.app.PendingIntent
import android.app.RemoteInput
import java.io.Serializable
import java.util.UUID

class RepliableNotification : Serializable {
    val id: String = UUID.randomUUID().toString()
    val remoteInputs: ArrayList<RemoteInput> = ArrayList()
    var packageName: String? = null
    var tag: String? = null
    var pendingIntent: PendingIntent? = null
}
