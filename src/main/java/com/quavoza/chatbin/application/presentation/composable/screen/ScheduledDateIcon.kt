/*
 * Draws the CalendarMonth leading icon of the scheduled date row through the shared list-item icon
 * helper. It takes no parameters and reads no rule state.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

@Composable
fun ScheduledDateIcon() {
    // Same empty trailing lambda and inversePrimary tint as the Watch and Snooze icons, so the
    // rows match.
    CbListItemIconImageVectorPrimary(Icons.Filled.CalendarMonth,
        tint = MaterialTheme.colorScheme.inversePrimary) {}
}
