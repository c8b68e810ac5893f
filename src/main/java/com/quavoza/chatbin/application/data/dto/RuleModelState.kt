/*
 * Screen state for one rule, starting from an empty rule with progress shown.
 */
package com.quavoza.chatbin.application.data.dto

import com.quavoza.chatbin.application.data.model.RuleRecord

data class RuleModelState(
    val rule: RuleRecord = RuleRecord.getEmptyRule(),
    val progressBar: Boolean = true
) {
    companion object {
        val Empty: RuleModelState = RuleModelState()
    }
}
