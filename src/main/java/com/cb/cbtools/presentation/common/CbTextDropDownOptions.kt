/*
 * Renders one Material 3 dropdown menu item per option string, each drawn in the placeholder
 * colour with the body-medium style. The selected text and the expanded flag are state objects
 * shared with the caller. Clicking an item writes it into the selected text, reports it through
 * the change callback, and then sets the expanded flag to false.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class CbTextDropDownOptions(
    private val options: List<String>,
    private val onValueChange: (String) -> Unit,
    private val inputTextPlaceholderColor: Color,
    private val selectedOptionTextState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // An empty options list emits no items, so the menu has no entries.
        for (option in options) {
            // Inside onClick, the selected state is updated before onValueChange runs, so the
            // callback already sees the new text; closing the menu comes last.
            androidx.compose.material3.DropdownMenuItem(
                text = {
                    Text(
                        text = option,
                        color = inputTextPlaceholderColor,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                },
                onClick = {
                    selectedOptionTextState.value = option
                    onValueChange.invoke(option)
                    expandedState.value = false
                },
            )
        }
    }
}
