/*
 * Holds the fixed "Logs" title for a list row as one stored composable lambda, which callers pass
 * into a title slot.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

internal object LogsTitle {
    /**
     * Plain literal title; it is not taken from any RuleType name.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Logs",
        )
    }
}
