/*
 * Shows how many scheduled recipients are chosen, reading the shared scheduledRecipients value
 * each time it composes.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary

@Composable
fun RecipientsSummary() {
    // An empty list prompts for a choice; otherwise the count is shown, so 2 entries give "2
    // recipients".
    CbListItemSummary(if (scheduledRecipients.value.isEmpty()) "Choose recipients" else "${scheduledRecipients.value.size} recipients")
}
