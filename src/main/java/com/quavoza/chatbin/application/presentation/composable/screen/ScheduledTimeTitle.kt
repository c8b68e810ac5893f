/*
 * Shows the fixed "Scheduled time" heading of the scheduled time row through the shared title
 * helper.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

@Composable
fun ScheduledTimeTitle() {
    // Constant title that reads no state, so recomposition leaves it unchanged.
    CbListItemTitle("Scheduled time")
}
