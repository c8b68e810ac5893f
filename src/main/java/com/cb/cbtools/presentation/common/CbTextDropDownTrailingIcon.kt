/*
 * Shows the standard exposed-dropdown trailing arrow icon, whose look follows a shared expanded
 * flag.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@ExperimentalMaterial3Api
internal class CbTextDropDownTrailingIcon(
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading expandedState.value here makes the icon recompose whenever that flag changes.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
    }
}
