/*
 * Provides the shared input widgets: a validated text field, a whole-number slider, a radio group
 * and progress spinners. Each is stateless, so callers keep the value and update it from the
 * callbacks.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A text field with a search icon, a clear button while it holds text, and an error: errorMessage
 * shows under it while isError is set or the validator refuses the text.
 */
@Composable
fun CbTextInputWithError(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    onValueChanged: (String) -> Unit,
    onClear: () -> Unit,
    errorMessage: String? = null,
    validator: ((String) -> Boolean)? = null,
    cornerRadius: Dp = 10.dp,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isError: Boolean = false,
    inputTextContentColor: Color = MaterialTheme.colorScheme.onSurface,
    inputTextPlaceholderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    // A null validator gives null, not false, so no error comes from it. The validator runs on
    // every recomposition with the current text, not only on edits.
    val showError = isError || validator?.invoke(text) == false
    // The caller must feed text back from onValueChanged, or the field keeps showing the old
    // value.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChanged,
        modifier = modifier.fillMaxWidth(),
        label = { CbTextInputWithErrorLabel(label, inputTextPlaceholderColor)() },
        leadingIcon = { CbTextInputWithErrorButton(inputTextContentColor)() },
        trailingIcon = {
            AnimatedVisibility(visible = text.isNotEmpty()) {
                CbTextInputWithErrorClearButton(onClear, inputTextContentColor)(this)
            }
        },
        supportingText = if (showError && !errorMessage.isNullOrEmpty()) {
            { Text(text = errorMessage, color = MaterialTheme.colorScheme.error) }
        } else null,
        isError = showError,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        shape = RoundedCornerShape(cornerRadius),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = inputTextContentColor,
            unfocusedTextColor = inputTextContentColor
        )
    )
}

/** A slider of whole numbers from 0 to 60, with its label and value. */
@Composable
fun NumberSlider(label: String, currentValue: Int, onUpdateValue: (Int) -> Unit) {
    // The label line shows the value the caller passed in, so it follows the slider only if the
    // caller stores each update.
    Column(modifier = Modifier.padding(10.dp)) {
        Text(text = "$label: $currentValue")
        // 59 steps between the ends give 61 stops, one per whole number 0 to 60. roundToInt turns
        // a float such as 29.9999 into 30.
        Slider(
            value = currentValue.toFloat(),
            onValueChange = { onUpdateValue(it.roundToInt()) },
            valueRange = 0f..60f,
            steps = 59
        )
    }
}

/** One radio button a label; a click hands its label to onClick. */
@Composable
fun CbRadioGroup(
    selectedOption: Int,
    options: List<String>,
    radioColour: Color = MaterialTheme.colorScheme.primary,
    onClick: (String) -> Unit
) {
    // selectedOption is an index into options, and an index out of range selects none. Both the
    // row and the button report the label, not the index.
    Column(verticalArrangement = Arrangement.Top) {
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected = index == selectedOption, onClick = { onClick(option) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = index == selectedOption,
                    onClick = { onClick(option) },
                    colors = RadioButtonDefaults.colors(selectedColor = radioColour)
                )
                Text(text = option)
            }
        }
    }
}

/**
 * Adds 16 dp around the spinner, so it is larger than the bare indicator.
 */
@Composable
fun CbCircularProgressIndicator() {
    CircularProgressIndicator(modifier = Modifier.padding(16.dp))
}

/**
 * Puts the text under the spinner, centred.
 */
@Composable
fun CbCircularProgressIndicatorWithText(text: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CbCircularProgressIndicator()
        Text(text = text)
    }
}
