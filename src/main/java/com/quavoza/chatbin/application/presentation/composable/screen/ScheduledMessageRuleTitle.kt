/*
 * Builds the scheduled-message rule row's title by putting that rule type's ruleName after "Rule
 * :: ", the same pattern the notification-remove title uses.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.quavoza.chatbin.application.data.constants.RuleType

internal object ScheduledMessageRuleTitle {
    /**
     * Label follows RuleType.SCHEDULED_MESSAGE.ruleName, so renaming that rule renames this title.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Rule :: ${RuleType.SCHEDULED_MESSAGE.ruleName}",
        )
    }
}
