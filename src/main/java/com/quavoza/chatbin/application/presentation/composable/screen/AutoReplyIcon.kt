/*
 * Holds one composable lambda that draws the EditNote icon in inversePrimary.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Leading icon for the edit-note row, tinted inversePrimary; the trailing block is empty, so
 * nothing more is added.
 */
object AutoReplyIcon {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            Icons.Filled.EditNote,
            tint = MaterialTheme.colorScheme.inversePrimary
        ) { }
    }
}
