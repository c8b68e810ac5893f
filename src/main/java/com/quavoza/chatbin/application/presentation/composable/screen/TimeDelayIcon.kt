/*
 * Draws the Snooze leading icon of the delay row through the shared list-item icon helper. It
 * takes no parameters and reads no state.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

@Composable
fun TimeDelayIcon() {
    // Empty trailing lambda and inversePrimary tint, matching the Watch and CalendarMonth row
    // icons.
    CbListItemIconImageVectorPrimary(Icons.Filled.Snooze,
        tint = MaterialTheme.colorScheme.inversePrimary) {}
}
