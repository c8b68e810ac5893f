/*
 * Each comparison carries its display label in type.
 */
package com.quavoza.chatbin.application.data.constants

/**
 * How a rule criteria's value is compared with a sender name or a message text.
 */
enum class CriteriaType(val type: String) {
    CONTAINS("Contains"),
    EXACT_MATCH("Exact match"),
    STARTS_WITH("Starts with"),
    ENDS_WITH("Ends with"),
    NOT_CONTAINS("Does not contain"),
    NOT_START_WITH("Does not start with"),
    NOT_END_WITH("Does not end with")
}
