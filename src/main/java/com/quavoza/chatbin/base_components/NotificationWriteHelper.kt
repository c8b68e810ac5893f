/*
 * Posts notifications that open MainActivity on a given route, and cancels them by id, with
 * posting allowed only while the "notification" preference is true (default true). generalNotify
 * is throttled by a "NextNotification" timestamp in shared preferences: it posts only once the
 * current time passes that value, then moves it forward. assistantNotify posts one notification
 * per rule, using ruleId as the notification id. cancelNotifications(ruleId) removes the
 * notification posted under that id.
 */
package com.quavoza.chatbin.base_components

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.notifications.NotificationUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.presentation.route.Screen
import com.quavoza.chatbin.application.util.common.NotificationHelper
import java.util.Calendar

class NotificationWriteHelper(
    val context: Context,
    private val notificationManager: NotificationManager,
    private val notificationWriter: NotificationUtil
) {

    private val tag = NotificationWriteHelper::class.java.simpleName

    fun generalNotify() {
        if (BaseApplication.instance.sharedPreferences.getBoolean(
                "notification",
                true
            )
        ) {
            Log.d(tag, "generalNotify")
            val currentTime = Calendar.getInstance().time.time
            // The default of 0L means the first call posts at once; after posting at time t, the
            // next post needs a time above t + 21600000.
            if (currentTime > BaseApplication.instance.sharedPreferences.getLong("NextNotification", 0L)) {
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra("route", Screen.HomeScreen.route)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The fixed id 0 is shared by every general notification.
                notificationWriter.showNotification(
                    "New messages",
                    "Read without letting anyone know",
                    intent,
                    0,
                    channelId = NotificationHelper.DEFAULT,
                    smallIcon = R.drawable.icon_round
                )
                val editor = BaseApplication.instance.sharedPreferences.edit()
                // next general notification no earlier than six hours from now
                editor.putLong("NextNotification", currentTime + 21600000)
                editor.apply()
            }
        }
    }

    fun assistantNotify(
        ruleId: Int,
        title: String,
        text: String,
        ruleType: RuleType
    ) {
        Log.d(tag, "assistantNotify: ruleId : $ruleId , title : $title , text : $text, ruleType : $ruleType")
        if (BaseApplication.instance.sharedPreferences.getBoolean(
                "notification",
                true
            )
        ) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("route", Screen.RuleLogScreen.route)
                // ruleId goes as a String and ruleType by its enum name, so whoever reads the
                // extras must convert both back.
                putExtra("ruleId", ruleId.toString())
                putExtra("ruleType", ruleType.name)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            notificationWriter.showNotification(
                title = title,
                text = text,
                intent = intent,
                notificationId = ruleId,
                channelId = when(ruleType) {
                    // The when is an exhaustive expression over RuleType, so adding a constant
                    // breaks compilation until it gets a channel here.
                    RuleType.NOTIFICATION_REMOVE -> NotificationHelper.NOTIFICATION_REMOVE
                    RuleType.AUTO_REPLY -> NotificationHelper.AUTO_REPLY
                    RuleType.SCHEDULED_MESSAGE -> NotificationHelper.SCHEDULED_MESSAGE
                },
                smallIcon = R.mipmap.ic_assistant
            )
        }
    }

    fun cancelNotifications(ruleId: Int) {
        try {
            Log.d("cancelNotifications", "ruleId: $ruleId")
            // Because the ids come from ruleId, a ruleId of 0 would also cancel the general
            // notification.
            notificationManager.cancel(ruleId)
        } catch (e: Exception) {
            // Exceptions are recorded through exceptionHelper rather than rethrown, so callers
            // never see a failed cancel.
            BaseApplication.instance.exceptionHelper.saveException(
                ExceptionRecord(e, javaClass.name, Thread.currentThread().stackTrace[2].lineNumber)
            )
        }
    }
}
