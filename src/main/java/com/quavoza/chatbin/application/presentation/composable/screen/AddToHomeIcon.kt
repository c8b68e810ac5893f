/*
 * Keeps one composable lambda that draws a home icon tinted inversePrimary.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Created once when the object is first used, so every caller shares the same lambda instance.
 */
internal object AddToHomeIcon {
    /**
     * Home icon with an empty clickAction; taps do nothing here, so any action must be wired
     * elsewhere.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            icon = Icons.Default.Home,
            tint = MaterialTheme.colorScheme.inversePrimary,
            onClick = {},
        )
    }
}
