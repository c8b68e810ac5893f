/*
 * Shows the fixed heading of the row for the delay between executions, through the shared
 * list-item title helper.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

@Composable
fun TimeDelayTitle() {
    // Constant title; the delay value and its unit come from a separate summary.
    CbListItemTitle("Delay between 2 executions")
}
