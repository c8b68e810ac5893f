/*
 * Edits remembered copies of the theme index and the dynamic-colour flag, and passes both to
 * onThemeUpdate only on proceed, so dismissing leaves the saved values as they were.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Column

/**
 * The theme chooser: system (0), dark (1) or light (2), and the dynamic-colour row where the
 * device supports it. Proceeding reports the choice.
 */
@Composable
fun ThemePopUp(
    themeValue: Int,
    dynamicColor: Boolean,
    dynamicColorSupported: Boolean,
    onThemeUpdate: (Int, Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    val themes = listOf("System default", "Dark", "Light")
    // Clamped so the radio group always has a selection: a stored 7 opens on Light (2), and a -1
    // opens on System default (0).
    var theme by remember { mutableIntStateOf(themeValue.coerceIn(0, 2)) }
    var dynamic by remember { mutableStateOf(dynamicColor) }
    CbGenericDialog(
        onProceed = {
            onThemeUpdate(theme, dynamic)
            onDismiss()
        },
        dismissDialog = onDismiss,
        headerString = "Theme",
        content = {
            Column {
                // The chosen label's position in themes becomes the index, so the list order must
                // keep matching the values 0, 1 and 2.
                CbRadioGroup(selectedOption = theme, options = themes) { theme = themes.indexOf(it) }
                // When the row is hidden, dynamic keeps its incoming value and is still reported
                // on proceed.
                if (dynamicColorSupported) {
                    CbListItem(
                        onClick = { dynamic = !dynamic },
                        headlineContent = { CbListItemTitle("Use dynamic color") },
                        trailingContent = { Switch(checked = dynamic, onCheckedChange = { dynamic = it }) }
                    )
                }
            }
        }
    )
}
