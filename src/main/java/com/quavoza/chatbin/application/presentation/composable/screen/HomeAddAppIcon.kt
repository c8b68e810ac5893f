/*
 * Defines one shared add icon. It is tinted with the theme's onPrimary color, so it contrasts with
 * primary-colored backgrounds.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Screen readers announce the contentDescription string for this icon.
 */
internal val homeAddAppIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.AddCircle,
        contentDescription = "AddCircle",
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
