/*
 * Summarises a rule's sender criteria from the shared allSenderFlag, selectedSenders and
 * senderOperator values. The all-senders flag takes precedence over the list.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.quavoza.chatbin.application.data.constants.OperatorType

/**
 * With the flag off, an empty list still gives a count: with a non-OR operator it reads "0
 * Criteria with AND Operator".
 */
object SelectedSendersSummary {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemSummary(
            text = if (allSenderFlag.value) {
                "All Sender"
            } else {
                // Any operator other than OR reads as AND, e.g. 2 senders with OR gives "2
                // Criteria with OR Operator".
                selectedSenders.value.size.toString() + " Criteria with " + if (senderOperator.value == OperatorType.OR) {
                    "OR Operator"
                } else "AND Operator"
            }
        )
    }
}
