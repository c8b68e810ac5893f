/*
 * Supplies the Contacts leading icon of the selected senders row as one stored composable lambda,
 * shared across compositions.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Leading contacts icon for the sender row, tinted inversePrimary; the trailing block is empty.
 */
object SelectedSendersIcon {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            Icons.Filled.Contacts,
            tint = MaterialTheme.colorScheme.inversePrimary
        ) { }
    }
}
