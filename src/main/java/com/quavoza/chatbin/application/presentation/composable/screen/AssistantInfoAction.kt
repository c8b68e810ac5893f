/*
 * An app-bar action lambda for a RowScope that wraps AssistantInfoIcon's drawing in an IconButton;
 * its tap writes showAlert and fromIcon, both declared outside this object.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal object AssistantInfoAction {
    /**
     * Each click sets both showAlert and fromIcon to true; nothing here resets them afterwards.
     */
    val lambda: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
                showAlert.value = true
                fromIcon.value = true
            },
            content = AssistantInfoIcon.lambda,
        )
    }
}
