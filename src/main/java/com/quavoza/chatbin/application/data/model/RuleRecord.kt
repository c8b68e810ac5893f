/*
 * Holds one rule's full configuration as mutable properties: its type and status, which apps,
 * senders and text it applies to, the operators joining sender and text criteria, text
 * replacements, auto text with its delay, and scheduled recipients, time and text. The companion
 * builds a default rule, and isSimilar gives a looser comparison than the generated equals.
 */
package com.quavoza.chatbin.application.data.model

import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.dto.UniqueSender
import java.util.Calendar

/**
 * As a data class, its generated equals and hashCode cover every property, including id, priority
 * and autoText. Because all properties are var, changing one after storing the record in a hashed
 * set or map changes its hash.
 */
data class RuleRecord(
    var id: Int,
    var priority: Int,
    var ruleName: String,
    var ruleType: RuleType,
    var allAppFlag: Boolean,
    var selectedApps: Set<String>,
    var allSenderFlag: Boolean,
    var selectedSenders: List<RuleCriteria>,
    var senderOperator: OperatorType,
    var allTextFlag: Boolean,
    var selectedText: List<RuleCriteria>,
    var textOperator: OperatorType,
    // replace text
    var sameAsReceived: Boolean,
    var replaceableTexts: List<ReplaceTextEntity>,
    var autoText: String,
    var timeDelay: Int,
    var timeDelayUnit: TimeDelayUnit,
    var status: RuleStatus,
    var scheduledAt: Calendar,
    var scheduledRecipients: Set<UniqueSender>,
    var scheduledText: String,
    var replyDelay: Int
) {

    companion object {
        /**
         * Builds a disabled rule with id and priority 0, an empty name and no selections, with the
         * all-apps, all-senders and all-text flags true and both operators OR. The bare 0 after
         * autoText fills timeDelay by position, and scheduledAt is the current time.
         */
        fun getEmptyRule(ruleType: RuleType = RuleType.NOTIFICATION_REMOVE): RuleRecord {
            return RuleRecord(
                0,
                0,
                "",
                ruleType,
                allAppFlag = true,
                selectedApps = emptySet(),
                allSenderFlag = true,
                selectedSenders = emptyList(),
                senderOperator = OperatorType.OR,
                allTextFlag = true,
                selectedText = emptyList(),
                textOperator = OperatorType.OR,
                sameAsReceived = false,
                replaceableTexts = emptyList(),
                autoText = "This message is sent by chat bin pro",
                0,
                timeDelayUnit = TimeDelayUnit.SECONDS,
                status = RuleStatus.RULE_DISABLED,
                scheduledAt = Calendar.getInstance(),
                scheduledRecipients = emptySet(),
                scheduledText = "",
                replyDelay = 0
            )
        }
    }

    // Compares all rule settings except id, priority and autoText
    fun isSimilar(rule: RuleRecord): Boolean {
        // List fields such as selectedSenders and replaceableTexts must match in order, while Set
        // fields ignore order. scheduledAt uses Calendar equality, so two rules from getEmptyRule
        // usually differ unless their calendars hold the same millisecond and settings.
        return this.ruleName == rule.ruleName
                && this.ruleType == rule.ruleType
                && this.allAppFlag == rule.allAppFlag
                && this.selectedApps == rule.selectedApps
                && this.allSenderFlag == rule.allSenderFlag
                && this.selectedSenders == rule.selectedSenders
                && this.senderOperator == rule.senderOperator
                && this.allTextFlag == rule.allTextFlag
                && this.selectedText == rule.selectedText
                && this.textOperator == rule.textOperator
                && this.sameAsReceived == rule.sameAsReceived
                && this.replaceableTexts == rule.replaceableTexts
                && this.timeDelay == rule.timeDelay
                && this.timeDelayUnit == rule.timeDelayUnit
                && this.status == rule.status
                && this.scheduledAt == rule.scheduledAt
                && this.scheduledRecipients == rule.scheduledRecipients
                && this.scheduledText == rule.scheduledText
                && this.replyDelay == rule.replyDelay
    }
}
