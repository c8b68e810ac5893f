/*
 * Provides one shared icon built from the Material SupportAgent vector. It is tinted onPrimary
 * from the enclosing MaterialTheme.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * This is a top-level val, so the lambda is created once and reused by every caller.
 */
internal val homeAssistantIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.SupportAgent,
        contentDescription = "SupportAgent",
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
