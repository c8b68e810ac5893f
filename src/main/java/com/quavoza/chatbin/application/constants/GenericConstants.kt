/*
 * Holds the option labels for the assistant and the rule-status radio groups.
 */
package com.quavoza.chatbin.application.constants

import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType

/**
 * The lists are written from the enums and then mapped to labels, so each list's order is the
 * order shown. A chosen label goes back through RuleStatus.from, and scheduled messages offer no
 * plain Enabled.
 */
object GenericConstants {
    /** The assistant's modes, by index: 0 disabled, 1 enabled, 2 test (AppUtil.getAssistantMode). */
    val assistantRadioOptions = listOf("Disabled", "Enabled", "Test mode")

    /** The statuses that each rule type offers, as their labels (RuleStatus.status). */
    val radioMap: Map<RuleType, List<String>> = mapOf(
        RuleType.NOTIFICATION_REMOVE to listOf(RuleStatus.RULE_DISABLED, RuleStatus.RULE_ENABLED),
        RuleType.AUTO_REPLY to listOf(RuleStatus.RULE_DISABLED, RuleStatus.RULE_ENABLED, RuleStatus.RULE_ENABLED_ONCE),
        RuleType.SCHEDULED_MESSAGE to listOf(RuleStatus.RULE_DISABLED, RuleStatus.RULE_ENABLED_ONCE, RuleStatus.RULE_REPEAT_DAILY)
    ).mapValues { (_, statuses) -> statuses.map { it.status } }
}
