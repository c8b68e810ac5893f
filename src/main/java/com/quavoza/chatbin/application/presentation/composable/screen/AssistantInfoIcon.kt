/*
 * Holds the composable lambda that draws the info icon, which AssistantInfoAction passes as the
 * content of its IconButton.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The icon has no click handler of its own; taps are handled by the IconButton around it.
 */
internal object AssistantInfoIcon {
    /**
     * Tinted onPrimary to suit a primary-coloured background; "info" is the description read out
     * by accessibility services.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = "info",
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}
