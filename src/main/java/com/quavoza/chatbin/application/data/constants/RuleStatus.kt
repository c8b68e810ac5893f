/*
 * Pairs each rule status with its label.
 */
package com.quavoza.chatbin.application.data.constants

/**
 * Stored by name. status is the radio label of the rule editor; from() maps a label back.
 */
enum class RuleStatus(val status: String) {
    RULE_DISABLED("Disabled"),
    RULE_ENABLED("Enabled"),
    RULE_ENABLED_ONCE("Enabled once"),
    RULE_REPEAT_DAILY("Repeat daily");

    companion object {
        /**
         * first throws NoSuchElementException when no label matches, so callers must pass one of
         * the exact strings, case included.
         */
        fun from(status: String): RuleStatus = entries.first { it.status == status }
    }
}
