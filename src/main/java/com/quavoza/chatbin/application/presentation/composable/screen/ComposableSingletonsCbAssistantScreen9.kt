package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

internal object ComposableSingletonsCbAssistantScreen9 {
    /**
     * Plain literal title; it is not taken from any RuleType name.
     */
    val lambda1: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Logs",
        )
    }
}
