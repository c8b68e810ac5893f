/*
 * Shows the shared scheduledAt value, formatted by DateUtil.convertDateMMMM, as the scheduled date
 * row's summary.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.util.DateUtil

@Composable
fun ScheduledDateSummary() {
    // ScheduledTimeSummary formats this same scheduledAt value with convertTime12.
    CbListItemSummary(DateUtil.convertDateMMMM(scheduledAt.value))
}
