/*
 * Provides one shared icon drawn from the Material Whatsapp vector. It is tinted with the
 * enclosing theme's onPrimary color.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Whatsapp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Accessibility services read the contentDescription string for this icon.
 */
internal val homeWhatsAppIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Whatsapp,
        contentDescription = "Whatsapp",
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
