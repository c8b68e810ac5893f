/*
 * Helpers for the rule editor. They compare a rule with stored ones, filter its apps down to
 * installed ones, check its fields, and build a RuleRecord from the editor's values. validateRule
 * stops at the first failing check, so it returns one message at a time.
 */
package com.quavoza.chatbin.application.util.rule

import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.dto.UniqueSender
import com.quavoza.chatbin.application.data.model.RuleRecord
import java.util.Calendar

/**
 * Holds no state; each function works only from its arguments, and getAppsToShow also asks the
 * app-info service.
 */
object RuleUtil {

    /** True when the rule on screen is not one of the stored rules, by everything but id and priority. */
    fun valueChanged(rules: List<RuleRecord>, rule: RuleRecord): Boolean = rules.none { it.isSimilar(rule) }

    /** The rule's apps that are still installed. */
    fun getAppsToShow(selectedApps: Set<String>): Set<String> =
        selectedApps.filter { BaseApplication.instance.appInfoService.isPackageInstalled(it) }.toSet()

    /**
     * Why the assistant could not run the rule, or null for a rule that it can run. A criteria list
     * is needed where its all-flag is off (CriteriaUtil cannot match an empty one).
     */
    fun validateRule(rule: RuleRecord): String? = when {
        // Checks run in this order and the first hit wins: a blank name is reported even when
        // every other field is also missing.
        rule.ruleName.isBlank() -> "Rule name is empty"
        // Scheduled messages skip both criteria checks. For example, an auto-reply rule with
        // allSenderFlag false and no senders fails here.
        rule.ruleType != RuleType.SCHEDULED_MESSAGE && !rule.allSenderFlag && rule.selectedSenders.isEmpty() -> "Add a sender criteria"
        rule.ruleType != RuleType.SCHEDULED_MESSAGE && !rule.allTextFlag && rule.selectedText.isEmpty() -> "Add a text criteria"
        // autoText needs content only when the reply is not the received text; with sameAsReceived
        // true, a blank autoText passes.
        rule.ruleType == RuleType.AUTO_REPLY && !rule.sameAsReceived && rule.autoText.isBlank() -> "Auto reply text is empty"
        // isBlank treats text made only of spaces the same as empty text.
        rule.ruleType == RuleType.SCHEDULED_MESSAGE && rule.scheduledText.isBlank() -> "Scheduled text is empty"
        // An empty recipient set would leave AlarmReceiver's loop with no one to send to.
        rule.ruleType == RuleType.SCHEDULED_MESSAGE && rule.scheduledRecipients.isEmpty() -> "Choose a recipient"
        else -> null
    }

    /**
     * Passes the arguments by position to RuleRecord's constructor, so their order must match it.
     * scheduledAt is cloned, so later changes to the caller's Calendar do not reach the record.
     */
    fun createRule(
        id: Int,
        priority: Int,
        ruleName: String,
        ruleType: RuleType,
        allAppFlag: Boolean,
        selectedApps: Set<String>,
        allSenderFlag: Boolean,
        selectedSenders: List<RuleCriteria>,
        senderOperator: OperatorType,
        allTextFlag: Boolean,
        selectedText: List<RuleCriteria>,
        textOperator: OperatorType,
        sameAsReceived: Boolean,
        replaceableTexts: List<ReplaceTextEntity>,
        autoText: String,
        timeDelay: Int,
        timeDelayUnit: TimeDelayUnit,
        status: RuleStatus,
        scheduledAt: Calendar,
        scheduledRecipients: Set<UniqueSender>,
        scheduledText: String,
        replyDelay: Int
    ): RuleRecord = RuleRecord(
        id, priority, ruleName, ruleType, allAppFlag, selectedApps, allSenderFlag, selectedSenders, senderOperator,
        allTextFlag, selectedText, textOperator, sameAsReceived, replaceableTexts, autoText, timeDelay, timeDelayUnit,
        status, scheduledAt.clone() as Calendar, scheduledRecipients, scheduledText, replyDelay
    )
}
