/*
 * Draws a search icon inside an icon button, tinted with the input content colour.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Composable for the search icon button
internal class CbTextInputWithErrorButton(
    private val inputTextContentColor: Color,
) {
    @Composable
    operator fun invoke() {
        // The button is disabled and its click handler is empty, so the icon is shown but does
        // nothing when tapped.
        IconButton(onClick = {}, enabled = false) {
            Icon(Icons.Filled.Search, "", tint = inputTextContentColor)
        }
    }
}
