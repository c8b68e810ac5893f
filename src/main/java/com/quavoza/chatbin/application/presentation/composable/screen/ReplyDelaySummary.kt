/*
 * Formats the reply delay row's summary from the shared replyDelay value and the unit text of
 * replyDelayUnit. It is held as one composable lambda.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary

/**
 * Any delay whose toInt() is 0 reads as "No delay"; otherwise the value is followed by the unit
 * text, e.g. 5 gives "5 " plus the unit.
 */
object ReplyDelaySummary {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemSummary(
            text = if (replyDelay.value.toInt() != 0)
                "${replyDelay.value} ${replyDelayUnit.value.unit}"
            else
                "No delay"
        )
    }
}
