/*
 * Summarises the delay between executions from the shared timeDelay value and the unit text of
 * timeDelayUnit, so 10 with unit text U gives "10 U".
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary

@Composable
fun TimeDelaySummary() {
    // Any timeDelay whose toInt() is 0 shows "No delay"; otherwise the value is followed by its
    // unit.
    CbListItemSummary(
        if (timeDelay.value.toInt() != 0) "${timeDelay.value} ${timeDelayUnit.value.unit}"
        else "No delay")
}
