/*
 * Holds the shared composable values for the web screen: two toolbar-style icons, the padded web
 * view body and a label, each a plain typed @Composable lambda created once with the object.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsWhatsAppWebScreenKt {
    /**
     * Each icon sets a contentDescription for accessibility and uses onPrimary, the Material color
     * meant for content drawn on the primary color.
     */
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Refresh",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    internal val fullscreenIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Fullscreen,
            contentDescription = "Fullscreen",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * The incoming PaddingValues become the padding Modifier of LoadWW, and the URL is read from
     * WhatsAppWebScreenState.wwUrl on each run of the block.
     */
    internal val webViewContent: @Composable (PaddingValues) -> Unit = {
        LoadWW(
            modifier = Modifier.padding(it),
            url = WhatsAppWebScreenState.wwUrl
        )
    }

    /**
     * The RowScope receiver means this label can only be invoked where a RowScope is available,
     * although the scope itself is unused.
     */
    internal val addToHomeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Add CB web to home",
            color = MaterialTheme.colorScheme.inversePrimary
        )
    }
}
