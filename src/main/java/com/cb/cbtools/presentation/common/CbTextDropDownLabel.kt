/*
 * Holds a fixed label string and renders it as plain Compose text each time it is invoked.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CbTextDropDownLabel(
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        Text(text = label)
    }
}
