/*
 * Sends a text reply through a stored notification reply action and answers lookups in
 * NotificationReceiver.replyMap, keyed by RepliableKey. replyToNotification finds the entry, fills
 * each remote input with the same message and fires the stored pending intent; isRepliable and
 * getRepliables only read the map.
 */
package com.quavoza.chatbin.application.util.common

import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.cb.cbtools.data.model.ExceptionRecord
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.dto.RepliableNotification
import com.quavoza.chatbin.application.service.NotificationReceiver

object ReplyHelper {
    private const val TAG = "ReplyHelper"

    /**
     * Logs and returns when the key has no entry. Send failures are recorded only when a context
     * is given, while anything thrown while building the intent is recorded by the outer catch.
     */
    fun replyToNotification(repliableKey: RepliableKey, message: String?, context: Context?) {
        try {
            val repliableNoti = NotificationReceiver.replyMap.get(repliableKey)
            if (repliableNoti == null) {
                Log.e(TAG, "No such notification")
                return
            }
            val remoteInputs = arrayOfNulls<RemoteInput>(repliableNoti.remoteInputs.size)
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val localBundle = Bundle()
            var i = 0
            for (remoteInput in repliableNoti.remoteInputs) {
                remoteInputs[i] = remoteInput
                // Each remote input gets the same message under its own result key, so two inputs
                // receive identical text.
                localBundle.putCharSequence(remoteInput.resultKey, message)
                i++
            }
            // Attaches the bundle as RemoteInput results, so the receiving app reads the reply the
            // same way as text typed into the notification.
            RemoteInput.addResultsToIntent(remoteInputs, localIntent, localBundle)
            try {
                repliableNoti.pendingIntent!!.send(context, 0, localIntent)
            } catch (e:Exception){
                if(context != null)
                    BaseApplication.getInstance().exceptionHelper.saveException(
                        ExceptionRecord(e, this.javaClass.name,
                                Thread.currentThread().stackTrace[2].lineNumber))
            }
        } catch (e: Exception) {
            BaseApplication.getInstance().exceptionHelper.saveException(
                    ExceptionRecord(e, this.javaClass.name,
                            Thread.currentThread().stackTrace[2].lineNumber))
        }
    }

    fun isRepliable(repliableKey: RepliableKey): Boolean {
        return NotificationReceiver.replyMap.get(repliableKey) != null
    }

    fun getRepliables():Map<RepliableKey,RepliableNotification>{
        return NotificationReceiver.replyMap
    }


}
