/*
 * Draws the Watch leading icon of the scheduled time row through the shared list-item icon helper.
 * It takes no parameters and reads no state.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

@Composable
fun ScheduledTimeIcon() {
    // The trailing lambda is empty, and the tint follows the current MaterialTheme scheme's
    // inversePrimary.
    CbListItemIconImageVectorPrimary(Icons.Filled.Watch,
        tint = MaterialTheme.colorScheme.inversePrimary) {}
}
