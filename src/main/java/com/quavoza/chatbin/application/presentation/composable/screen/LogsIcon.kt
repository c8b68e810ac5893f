/*
 * Supplies the Book leading icon for the Logs list row as a stored composable lambda. The same
 * instance is reused on every composition instead of being rebuilt.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Callers pass LogsIcon.lambda wherever a slot expects a composable; the object holds nothing
 * else.
 */
internal object LogsIcon {
    /**
     * Empty clickAction and inversePrimary tint; changing the tint here breaks its match with the
     * sibling icons.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            icon = Icons.Default.Book,
            tint = MaterialTheme.colorScheme.inversePrimary,
            onClick = {},
        )
    }
}
