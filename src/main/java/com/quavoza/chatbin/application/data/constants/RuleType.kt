/*
 * The three kinds of rule, where ruleName serves as a label and as an identifier, so it cannot be
 * reworded freely.
 */
package com.quavoza.chatbin.application.data.constants

/**
 * Stored by name. ruleName is the label shown to the user and the id of the rule type's
 * notification channel (NotificationHelper).
 */
enum class RuleType(val ruleName: String) {
    NOTIFICATION_REMOVE("Notification remove"),
    AUTO_REPLY("Auto reply"),
    SCHEDULED_MESSAGE("Scheduled message")
}
