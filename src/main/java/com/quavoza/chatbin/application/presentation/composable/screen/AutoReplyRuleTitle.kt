/*
 * Holds one composable lambda that draws the auto reply rule title as "Rule :: " followed by the
 * rule type's name.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.quavoza.chatbin.application.data.constants.RuleType

internal object AutoReplyRuleTitle {
    /**
     * Label follows RuleType.AUTO_REPLY.ruleName; a change to that name shows up here.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Rule :: ${RuleType.AUTO_REPLY.ruleName}",
        )
    }
}
