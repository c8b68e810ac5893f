/*
 * Provides the AlarmAdd leading icon of the scheduled-message rule row as a single composable
 * lambda, shared by every use of that row.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmAdd
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Referenced as ScheduledMessageRuleIcon.lambda; the object takes no parameters and holds no
 * state.
 */
internal object ScheduledMessageRuleIcon {
    /**
     * Uses Icons.Filled.AlarmAdd directly; clickAction is empty, so this icon only decorates and
     * reacts to no tap itself.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            icon = Icons.Filled.AlarmAdd,
            tint = MaterialTheme.colorScheme.inversePrimary,
            onClick = {},
        )
    }
}
