/*
 * Shows the shared scheduledAt value, as DateUtil.convertTime12 formats it, as the scheduled time
 * row's summary.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.util.DateUtil

@Composable
fun ScheduledTimeSummary() {
    // ScheduledDateSummary formats this same scheduledAt value with convertDateMMMM.
    CbListItemSummary(DateUtil.convertTime12(scheduledAt.value))
}
