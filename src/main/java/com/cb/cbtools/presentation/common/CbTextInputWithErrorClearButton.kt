/*
 * Draws a clear icon inside an icon button, tinted with the input content colour. Each tap calls
 * the supplied clear callback.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Composable for the clear icon button
internal class CbTextInputWithErrorClearButton(
    private val onClearClick: () -> Unit,
    private val inputTextContentColor: Color,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // The lambda runs onClearClick at tap time, once per tap.
        IconButton(onClick = { onClearClick() }) {
            // Clear is the content description, so accessibility services announce the icon by
            // that word.
            Icon(Icons.Filled.Clear, "Clear", tint = inputTextContentColor)
        }
    }
}
