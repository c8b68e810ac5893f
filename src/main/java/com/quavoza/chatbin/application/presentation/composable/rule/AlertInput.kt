package com.quavoza.chatbin.application.presentation.composable.rule

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cb.cbtools.presentation.common.CbGenericDialog
import com.cb.cbtools.presentation.common.CbTextInputWithError
import com.cb.cbtools.presentation.common.NumberSlider
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import java.util.HashSet

/**
 * Displays a popup that allows users to edit any text input
 *
 * @param input the initial input
 * @param title the title of the Input Text Field
 * @param onUpdate the lambda to be invoked - cannot be null
 * @param dismiss the lambda to be invoked - cannot be null
 */
@Composable
fun PopUpScheduledText(
    title: String,
    input: String,
    dismiss: () -> Unit,
    onUpdate: (String) -> Unit
) {
    // Keyed on nothing, so a later change to input does not reset the field. Plain remember also
    // loses typed text on configuration change, while the message below survives it.
    val text = remember { mutableStateOf(input) }
    // used to display error when user has not entered a value
    val validationMessage = rememberSaveable { mutableStateOf("") }
    val context = LocalContext.current
    // Only empty text fails here. Whitespace-only text passes and is handed to onUpdate untrimmed,
    // unlike the rule-name dialog.
    val validation: (String) -> Boolean = remember(validationMessage) {
        {
            if (it.isEmpty()) {
                // The message is set only on failure. The Toast below reads it right after this
                // call, so validation must run first.
                validationMessage.value = "Text cannot be empty"
                false
            } else {
                true
            }
        }
    }

    val onInputChanged: (String) -> Unit = remember {
        {
            text.value = it
        }
    }

    val onClearClick: () -> Unit = remember {
        {
            onInputChanged("")
        }
    }

    CbGenericDialog(
        onProceed = {
            if (validation(text.value)) {
                onUpdate(text.value)
                dismiss()
            } else {
                Toast.makeText(context, validationMessage.value, Toast.LENGTH_SHORT).show()
            }
        },
        dismissDialog = remember(dismiss) { { dismiss() } },
        headerString = "Update $title",
        content = {
            CbTextInputWithError(
                modifier = Modifier.padding(10.dp),
                text = text.value,
                onValueChanged = onInputChanged,
                validator = validation,
                errorMessage = validationMessage.value,
                label = title,
                onClear = onClearClick,
                singleLine = true
            )
        },
        proceedString = "Proceed",
    )
}

/**
 * Displays a popup that allows users to edit any text input
 *
 * @param input the initial input
 * @param title the title of the Input Text Field
 * @param ruleNames the list of rules names that exists
 * @param onUpdate the lambda to be invoked - cannot be null
 * @param dismiss the lambda to be invoked - cannot be null
 */
@Composable
fun PopUpRuleName(
    title: String,
    input: String,
    ruleNames: HashSet<String>,
    onUpdate: (String) -> Unit,
    dismiss: () -> Unit
) {
    val text = remember { mutableStateOf(input) }
    val context = LocalContext.current
    // used to display error when user has not entered a value
    val validationMessage = rememberSaveable { mutableStateOf("") }
    // Not remembered, so each recomposition rebuilds it and checks the current ruleNames.
    val validation: (String) -> Boolean = {
        when {
            // isBlank rejects whitespace-only names before the duplicate check.
            it.isBlank() -> {
                validationMessage.value = "Rule name cannot be empty"
                false
            }
            // The match is exact and case-sensitive on the trimmed text. An initial input already
            // in ruleNames, left unchanged, is rejected.
            ruleNames.contains(it.trim()) -> {
                validationMessage.value = "Rule name already exists"
                false
            }
            else -> {
                true
            }
        }
    }

    val onInputChanged: (String) -> Unit = remember {
        {
            text.value = it
        }
    }
    val onClearClick: () -> Unit = remember {
        {
            onInputChanged("")
        }
    }

    CbGenericDialog(
        onProceed = {
            if (validation(text.value)) {
                // Passes the trimmed value, the same string the duplicate check compared, so " a "
                // cannot slip past an existing "a".
                onUpdate(text.value.trim())
                dismiss()
            } else {
                Toast.makeText(context, validationMessage.value, Toast.LENGTH_SHORT)
                    .show()
            }
        },
        dismissDialog = remember(dismiss) { { dismiss() } },
        headerString = "Update $title",
        content = {
            CbTextInputWithError(
                modifier = Modifier.padding(10.dp),
                text = text.value,
                onValueChanged = onInputChanged,
                validator = validation,
                errorMessage = validationMessage.value,
                label = title,
                onClear = onClearClick,
                singleLine = true
            )
        },
        proceedString = "Proceed",
    )
}


/**
 * Popup for updating the Time
 *
 * @param time the initial time
 * @param inputTimeUnit the initial Time Unit
 * @param title the title of the Input Text Field
 * @param submit the lambda to be invoked - cannot be null - receives the [Int] time and [TimeDelayUnit]
 * @param dismiss the lambda to be invoked - cannot be null
 */
@Composable
fun PopUpTime(
    title: String,
    time: Int,
    inputTimeUnit: TimeDelayUnit,
    dismiss: () -> Unit,
    submit: (time: Int, timeUnit: TimeDelayUnit) -> Unit
) {
    // Initial values are captured once. Later changes to time or inputTimeUnit do not reach these
    // states.
    val timeState = remember { mutableStateOf(time) }
    // Nothing here writes unitState, so submit always receives inputTimeUnit.
    val unitState = remember { mutableStateOf(inputTimeUnit) }
    CbGenericDialog(
        onProceed = remember(submit) {
            {
                // Unlike the text dialogs, proceeding does not call dismiss, so closing is left to
                // submit's caller.
                submit(timeState.value, unitState.value)
            }
        },
        dismissDialog = remember(dismiss) { { dismiss() } },
        headerString = "Update $title",
        content = {
            NumberSlider(
                label = "Update delay in seconds",
                currentValue = timeState.value,
                onUpdateValue = remember {
                    {
                        timeState.value = it
                    }
                },
            )
        },
        proceedString = "Proceed",
    )
}
