/*
 * Shows the shared scheduledText value in full as the row's summary. A text made only of spaces is
 * not empty, so it is shown as it is.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary

@Composable
fun ScheduledTextSummary() {
    // Empty text shows a prompt instead of a blank summary.
    CbListItemSummary(if (scheduledText.value.isEmpty()) "Please input" else scheduledText.value)
}
