/*
 * Summarises a rule's text criteria from the shared allTextFlag, selectedText and textOperator
 * values. While the all-texts flag is on, the list and the operator are ignored.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.quavoza.chatbin.application.data.constants.OperatorType

@Composable
fun SelectedTextSummary() {
    // Any operator other than OR is labelled AND; for example, 3 entries with OR give "3 Criteria
    // with OR Operator".
    CbListItemSummary(if (allTextFlag.value) "All texts" else "${selectedText.value.size} Criteria with ${if (textOperator.value == OperatorType.OR) "OR Operator" else "AND Operator"}")
}
