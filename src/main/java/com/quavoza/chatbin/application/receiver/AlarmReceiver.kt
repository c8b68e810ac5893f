/*
 * Handles the alarm broadcast off the main thread. onReceive has the base class inject the fields,
 * keeps the broadcast open with goAsync, and passes the rule id to sendScheduledMessage on an IO
 * coroutine. That method loads the rule, sends and records its text for each recipient, and posts
 * one assistant notification. It then either rearms the rule or disables it.
 */
package com.quavoza.chatbin.application.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl
import com.quavoza.chatbin.application.util.common.ReplyHelper
import com.quavoza.chatbin.application.util.rule.RuleLogUtil
import com.quavoza.chatbin.base_components.AlarmHelper
import com.quavoza.chatbin.base_components.NotificationWriteHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fires a scheduled-message rule (AlarmHelper sets it, with the rule's id as the Int extra
 * "ruleId"): its text goes to each recipient's reply action and is stored as their chat; then a
 * daily rule is armed for its next day and a one-time rule is disabled.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class AlarmReceiver : Hilt_AlarmReceiver() {
    @Inject lateinit var ruleRepositoryImpl: RuleRepositoryImpl
    @Inject lateinit var chatRepositoryImpl: ChatRepositoryImpl
    @Inject lateinit var alarmHelper: AlarmHelper
    @Inject lateinit var notificationWriteHelper: NotificationWriteHelper

    override fun onReceive(context: Context, intent: Intent) {
        // This call must come first: the base class fills the @Inject fields here, and until then
        // every lateinit repository below is unset.
        super.onReceive(context, intent)
        // A missing extra reads as 0, which goes to getRuleById like any other id.
        val ruleId = intent.getIntExtra("ruleId", 0)
        // goAsync keeps the broadcast open after onReceive returns. The finish() in the finally
        // block closes it even when sending throws.
        val pendingResult = goAsync()
        // The scope is new and has no parent, so the job is not tied to this receiver object's
        // life.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                sendScheduledMessage(context, ruleId)
            } finally {
                pendingResult?.finish()
            }
        }
    }

    private suspend fun sendScheduledMessage(context: Context, ruleId: Int) {
        // If there is no rule with this id, nothing is sent, and the rule is neither rearmed nor
        // disabled.
        val rule = ruleRepositoryImpl.getRuleById(ruleId) ?: return
        // A disabled rule sends nothing, even when its alarm still fires.
        if (rule.status == RuleStatus.RULE_DISABLED) return
        for (recipient in rule.scheduledRecipients) {
            // A recipient missing a sender name or a package is skipped, and the loop goes on to
            // the others.
            val senderName = recipient.senderName ?: continue
            val packageName = recipient.packageName ?: continue
            ReplyHelper.replyToNotification(RepliableKey(senderName, packageName), rule.scheduledText, context)
            // The time is read once per recipient, so each chat record and sender update carries
            // the time of its own send.
            val now = Calendar.getInstance()
            // Side.RIGHT and Source.ASSISTANT mark the record as sent by the assistant, the same
            // values passed to the sender update below.
            chatRepositoryImpl.insertChatRecords(
                ChatRecord(0, senderName, packageName, rule.scheduledText, "", null, "", false, Side.RIGHT, Source.ASSISTANT, true, now)
            )
            // Gives the sender's record the same text, side, source and time as the chat just
            // stored.
            chatRepositoryImpl.updateSenderRecords(rule.scheduledText, Side.RIGHT, now, Source.ASSISTANT, senderName, packageName)
            // Writes one log entry per recipient, tagged with the rule's id and name.
            RuleLogUtil.insertRuleRecord(
                RuleLogRecord(rule.id, rule.ruleName, rule.scheduledText, RuleType.SCHEDULED_MESSAGE, packageName, senderName, "Message sent")
            )
        }
        // Posted once per firing, after the loop, even when every recipient was skipped.
        notificationWriteHelper.assistantNotify(
            rule.id, "${RuleType.SCHEDULED_MESSAGE.ruleName} rule Applied",
            "Assistant has sent your scheduled message", RuleType.SCHEDULED_MESSAGE
        )
        // Only RULE_REPEAT_DAILY rules are rearmed for the next day. Any other status that reaches
        // this point is disabled.
        if (rule.status == RuleStatus.RULE_REPEAT_DAILY) {
            alarmHelper.resetAlarmTomorrow(context, rule)
        } else {
            ruleRepositoryImpl.disableRule(rule)
        }
    }
}
