/*
 * Builds the title of the notification-remove rule row by putting "Rule :: " before that rule
 * type's ruleName, so a ruleName of X reads "Rule :: X".
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.quavoza.chatbin.application.data.constants.RuleType

internal object NotificationRemoveRuleTitle {
    /**
     * The title reads RuleType.NOTIFICATION_REMOVE.ruleName, so renaming that rule changes this
     * label.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Rule :: ${RuleType.NOTIFICATION_REMOVE.ruleName}",
        )
    }
}
