/*
 * Renders a fixed label string as Compose text in the input placeholder colour.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Composable for the label text
internal class CbTextInputWithErrorLabel(
    private val label: String,
    private val inputTextPlaceholderColor: Color,
) {
    @Composable
    operator fun invoke() {
        // Setting the colour explicitly overrides the inherited content colour.
        Text(text = label, color = inputTextPlaceholderColor)
    }
}
