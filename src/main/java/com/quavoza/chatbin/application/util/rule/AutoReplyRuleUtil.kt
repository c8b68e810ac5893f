/*
 * Applies an auto-reply rule to an incoming notification. runRule asks CriteriaUtil for a matching
 * rule on an IO coroutine and builds the reply text. It then checks a cooldown measured from that
 * rule's last log entry and, if the rule may run, posts a delayed main-looper task that launches
 * autoReply. autoReply stores the reply as a chat record and sends it through ReplyHelper only in
 * assistant mode 1. A log record is written for every matched rule, whether it ran or was held
 * back.
 */
package com.quavoza.chatbin.application.util.rule

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.cb.cbtools.data.model.ExceptionRecord
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import com.quavoza.chatbin.application.data.dto.NotificationEntity
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.util.common.ReplyHelper
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AutoReplyRuleUtil {
    private const val TAG = "RuleHelper"

    fun runRule(
        notificationEntity: NotificationEntity,
        rules: List<RuleRecord>,
        assistantMode: Int,
        context: Context,
    ) {
        // These non-null assertions throw on the caller's thread, before any coroutine starts, if
        // the notification has no package or original name.
        val packageName = notificationEntity.packageName!!
        val senderName = notificationEntity.originalName!!
        val text = notificationEntity.chatText
        Log.d(
            TAG,
            "autoReply : : , rules : $rules, packageName : $packageName, senderName : $senderName, text : $text"
        )
        // Rule matching and repository lookups run on the IO dispatcher in a scope created for
        // each call.
        CoroutineScope(Dispatchers.IO).launch {
            val ruleEntity: RuleRecord?
            ruleEntity = CriteriaUtil.criteriaMatchLoop(rules, packageName, senderName, text)
            var autoText = ""
            var actionTaken = "sent automatically"
            var shouldRun = true
            var runAt: Calendar? = null
            if (ruleEntity == null) { //no rule applied
                Log.d(TAG, "No rule applied")
                return@launch
            }
            Log.d(TAG, "ruleEntity : $ruleEntity")
            // sameAsReceived echoes the incoming text after replacements, and text!! throws inside
            // the coroutine if the notification carries no chat text.
            autoText = if (ruleEntity.sameAsReceived) {
                replaceTexts(text!!, ruleEntity.replaceableTexts)
            } else {
                ruleEntity.autoText
            }
            val timeDelay = ruleEntity.timeDelay
            // A zero or negative timeDelay skips the cooldown entirely, and with no earlier log
            // the rule runs at once with runAt left null.
            if (timeDelay > 0) {
                val lastLog = BaseApplication.instance.ruleLogRepositoryImpl
                    .getLastLogWithRuleTypeAndRuleName(ruleEntity.ruleType, ruleEntity.ruleName)
                if (lastLog != null) {
                    val calendar = Calendar.getInstance()
                    // E.g. timeDelay 5 in MINUTES gives 5 * 60000 = 300000 ms after the last log.
                    val millisPerUnit = when (ruleEntity.timeDelayUnit) {
                        TimeDelayUnit.SECONDS -> 1000
                        TimeDelayUnit.MINUTES -> 1000 * 60
                        TimeDelayUnit.HOURS -> 1000 * 60 * 60
                    }
                    calendar.timeInMillis =
                        lastLog.time.timeInMillis + timeDelay * millisPerUnit
                    // runAt is kept even when the cooldown has already passed, so the log records
                    // when the rule became eligible.
                    runAt = calendar
                    // Only a future eligibility time blocks the reply; a time already passed
                    // leaves shouldRun true.
                    if (calendar.after(Calendar.getInstance())) {
                        shouldRun = false
                        Log.d(TAG, "Rule should not run till : $calendar")
                    }
                }
            }
            if (shouldRun) {
                // A val copy of the var is captured by the delayed lambda.
                val finalAutoText = autoText
                // replyDelay is in seconds, so 3 gives a 3000 ms delay on the main looper, after
                // which a fresh IO coroutine runs the suspend work.
                Handler(Looper.getMainLooper()).postDelayed({
                    CoroutineScope(Dispatchers.IO).launch {
                        autoReply(senderName, packageName, finalAutoText, assistantMode, context);
                        // Mode 1 both sends the reply and shows a notification that the assistant
                        // answered.
                        if (assistantMode == 1) {
                            BaseApplication.instance.notificationWriteHelper.assistantNotify(
                                ruleEntity.id,
                                RuleType.AUTO_REPLY.ruleName + " rule Applied",
                                "Assistant has replied on your behalf",
                                RuleType.AUTO_REPLY
                            );
                        }
                    }
                }, ruleEntity.replyDelay * 1000L)
                // A run-once rule is disabled right after scheduling, before the delayed reply has
                // actually been sent.
                if (ruleEntity.status == RuleStatus.RULE_ENABLED_ONCE) {
                    BaseApplication.instance.ruleRepositoryImpl.disableRule(ruleEntity)
                    actionTaken = "sent automatically and rule disabled"
                }
            }
            // Written for both outcomes: shouldRun false records a held-back attempt with its
            // runAt, and assistant mode 2 is stored in the flag passed as assistantMode == 2.
            RuleLogUtil.insertRuleRecord(
                RuleLogRecord(
                    ruleEntity.id,
                    ruleEntity.ruleName,
                    text ?: "",
                    ruleEntity.ruleType,
                    packageName,
                    senderName,
                    actionTaken,
                    emptyList(),
                    autoText,
                    assistantMode == 2,
                    shouldRun,
                    runAt
                )
            )
            // This summary only feeds the debug log; text over 25 characters drops the action
            // phrase, so a 30-character reply becomes its first 25 characters plus "...".
            actionTaken = if (autoText.length > 25) {
                autoText.substring(0, 25) + "..."
            } else {
                "$autoText $actionTaken"
            }
            Log.d(TAG, "actionTaken : $actionTaken")
        }
    }

    /**
     * Always records the reply locally, marking it as testing in mode 2, but hands it to
     * ReplyHelper only in mode 1.
     */
    suspend fun autoReply(
        senderName: String,
        packageName: String,
        autoText: String,
        assistantMode: Int,
        context: Context,
    ) {
        insertChatRecord(senderName, packageName, autoText, assistantMode == 2)
        if (assistantMode == 1) {
            ReplyHelper.replyToNotification(
                RepliableKey(senderName, packageName),
                autoText,
                context
            )
        }
    }

    /**
     * Replacements apply in list order, each to the previous result, so rules a→b then b→c turn
     * "a" into "c"; an empty list returns the input unchanged.
     */
    fun replaceTexts(
        autoText: String,
        replaceableTexts: List<ReplaceTextEntity>,
    ): String {
        var autoText = autoText
        for (replaceTextEntity in replaceableTexts) {
            autoText = autoText.replace(
                replaceTextEntity.replaceFrom,
                replaceTextEntity.replaceTo, replaceTextEntity.ignoreCase
            )
        }
        return autoText
    }

    /**
     * Stores the assistant's reply as a right-side chat message and updates the sender's
     * latest-message fields, saving any failure through the exception helper instead of throwing.
     */
    private suspend fun insertChatRecord(
        senderName: String,
        packageName: String,
        text: String,
        isTesting: Boolean,
    ) {
        try {
            val record = ChatRecord(
                0,
                senderName,
                packageName,
                text,
                "",
                null,
                "",
                isTesting,
                Side.RIGHT,
                Source.ASSISTANT,
                true,
                Calendar.getInstance()
            )
            BaseApplication.instance.chatRepositoryImpl.insertChatRecords(record)
            record.side = Side.RIGHT
            // Updates the sender's entry with this text, side, source and the current time.
            BaseApplication.instance.chatRepositoryImpl.updateSenderRecords(
                text,
                Side.RIGHT,
                Calendar.getInstance(),
                Source.ASSISTANT,
                senderName, packageName
            )
        } catch (e: Exception) {
            // The line number is read from a fixed frame of the current stack, and if saving fails
            // the same save is attempted once more, with any error from that second call
            // propagating.
            try {
                BaseApplication.instance.exceptionHelper.saveException(
                    ExceptionRecord(e, (this).javaClass.name, Thread.currentThread()
                        .stackTrace[2]
                        .lineNumber)
                )
            } catch (ex: Exception) {
                BaseApplication.instance.exceptionHelper.saveException(
                    ExceptionRecord(ex, (this).javaClass.name, Thread.currentThread()
                        .stackTrace[2]
                        .lineNumber)
                )
            }
        }
    }

}
