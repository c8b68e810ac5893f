/*
 * Shows the shared ruleName value as the rule name row's summary. A placeholder text appears only
 * while that value is empty.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary

/**
 * Only an empty name shows the placeholder; a name of just spaces is shown unchanged.
 */
object RuleNameSummary {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemSummary(text = ruleName.value.ifEmpty {
            "No name yet"
        })
    }
}
