/*
 * Shows the fixed "Scheduled text" heading of the scheduled text row through the shared title
 * helper.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

@Composable
fun ScheduledTextTitle() {
    // Constant title that reads no state, so it never changes with the rule.
    CbListItemTitle("Scheduled text")
}
