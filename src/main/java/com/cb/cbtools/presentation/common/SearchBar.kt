/*
 * Draws a one-line search field by placing CbTextInputWithError inside a padded, colored column
 * and passing the caller's text, callbacks, validator and error state straight through. The
 * preview renders it with sample values.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The callbacks default to no-ops, so a caller that leaves out onValueChange or onClear never
 * receives edits or clear events.
 */
@Composable
fun CbSearchBarUI(
    searchText: String,
    placeholderText: String,
    onValueChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    isError: Boolean = false,
    validator: ((String) -> Boolean)? = null,
    errorMessage: String? = null,

    ) {
    Box(modifier = Modifier) {
        // Padding is applied before background, so the 3 dp side margins stay uncolored and only
        // the inner area gets backgroundColor.
        Column(
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Corner radius and single-line mode are fixed here, so callers cannot make the bar
            // multi-line or change its rounding.
            CbTextInputWithError(
                modifier = Modifier,
                text = searchText,
                label = placeholderText,
                onValueChanged = onValueChange,
                onClear = onClear,
                errorMessage = errorMessage,
                validator = validator,
                cornerRadius = 10.dp,
                maxLines = 1,
                singleLine = true,
                isError = isError
            )
        }
    }
}

@Preview
@Composable
fun PreviewCbSearchBarUI() {
    // The callbacks here are no-ops, so nothing outside the preview reacts to input.
    CbSearchBarUI(
        searchText = "text",
        placeholderText = "Search recipients",
        onValueChange = {},
        onClear = {},
        isError = false,
        validator = { "".isNotBlank() },
        errorMessage = ""
    )
}
