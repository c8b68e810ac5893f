/*
 * Supplies the Feed leading icon of the selected text row as one stored composable lambda, reused
 * on every composition.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Feed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Leading feed icon, auto-mirrored for right-to-left layouts and tinted inversePrimary; the
 * trailing block is empty.
 */
object SelectedTextIcon {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            Icons.AutoMirrored.Filled.Feed,
            tint = MaterialTheme.colorScheme.inversePrimary
        ) { }
    }
}
