/*
 * Supplies the Android leading icon of the selected apps row as one stored composable lambda,
 * reused on each composition.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Leading app icon for the app selection row, tinted inversePrimary; the trailing block is empty.
 */
object SelectedAppsIcon {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            Icons.Filled.Android,
            tint = MaterialTheme.colorScheme.inversePrimary
        ) { }
    }
}
