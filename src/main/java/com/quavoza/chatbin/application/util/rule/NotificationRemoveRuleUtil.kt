/*
 * Applies notification-removal rules to an incoming status bar notification. It reads the title as
 * the sender, along with the text and text lines from the extras, and asks CriteriaUtil for the
 * first matching rule. A match is logged through RuleLogUtil, and unless assistantMode is 2, the
 * notification is cancelled through the service and an assistant notice is posted. An empty rule
 * list or a notification without a title ends processing before any rule is checked.
 */
package com.quavoza.chatbin.application.util.rule

import android.app.Notification
import android.service.notification.StatusBarNotification
import android.util.Log
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.service.NotificationReceiver

object NotificationRemoveRuleUtil {
    private const val TAG = "RuleHelper"

    /**
     * If notification is given and some rule is processed successfully then that notification is removed
     */
    fun runRule(
        statusBarNotification: StatusBarNotification,
        rules: List<RuleRecord>,
        service: NotificationReceiver?,
        assistantMode: Int
    ) {
        Log.d(TAG, "removeNotification : : , rules : $rules")
        if (rules.isNotEmpty()) {

            // The title serves as the sender, and when it is null nothing further happens for this
            // notification.
            var sender =
                statusBarNotification.notification.extras.getString(Notification.EXTRA_TITLE)

            if (sender != null) {
                val packageName = statusBarNotification.packageName

                val text = statusBarNotification.notification.extras.getCharSequence(
                    Notification.EXTRA_TEXT
                ).toString()

                // The lines from EXTRA_TEXT_LINES are used when present; otherwise the list holds
                // just the text. When the list is non-empty, CriteriaUtil checks these lines
                // rather than the single text.
                var textArray = ArrayList<String>()
                if (statusBarNotification.notification.extras.getCharSequenceArray(
                        Notification.EXTRA_TEXT_LINES
                    ) != null
                ) {
                    textArray = statusBarNotification.notification.extras.getCharSequenceArray(
                        Notification.EXTRA_TEXT_LINES
                    )!!.mapTo(ArrayList()) { it.toString() }
                } else {
                    textArray.add(
                        statusBarNotification.notification.extras.getCharSequence(
                            Notification.EXTRA_TEXT
                        ).toString()
                    )
                }

                val rule = CriteriaUtil.criteriaMatchLoop(
                    rules, packageName, sender, text,
                    textArray
                )

                if (rule != null) {
                    // The log entry is written before any removal and whatever the assistantMode
                    // is, so a match in mode 2 is still recorded even though the notification
                    // stays.
                    RuleLogUtil.insertRuleRecord(
                        RuleLogRecord(
                            rule.id, rule.ruleName, text, rule.ruleType,
                            packageName, sender, "Notification removed", textArray
                        )
                    )

                    Log.d(TAG, "Notification removed")
                    if (assistantMode != 2) {
                        removeNotificationAction(
                            service, statusBarNotification
                        )
                        // The notice is posted even when service is null and nothing was
                        // cancelled.
                        BaseApplication.instance.notificationWriteHelper.assistantNotify(
                            rule.id, "${RuleType.NOTIFICATION_REMOVE.ruleName} rule Applied",
                            "Assistant has cleared some notification for you",
                            RuleType.NOTIFICATION_REMOVE
                        )

                    }
                } else {
                    Log.d(TAG, "No rule applied")
                }

            }
        } else {
            Log.d(TAG, "ruleList is empty")
        }

    }

    /**
     * cancel notification from the given parameters
     */
    private fun removeNotificationAction(
        service: NotificationReceiver?,
        statusBarNotification: StatusBarNotification
    ) {
        // A null service skips the cancel without an error.
        service?.cancelNotification(statusBarNotification.key)
        Log.d(TAG, "Notification removed actually")
    }


}
