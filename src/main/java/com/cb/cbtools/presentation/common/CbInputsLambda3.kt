package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restart lambda: re-invokes the input composable with the captured arguments.
internal class CbInputsLambda3(
    private val modifier: Modifier,
    private val label: String,
    private val onValueChange: (String) -> Unit,
    private val onFocusChange: (String) -> Unit,
    private val placeholder: String,
    private val error: String,
    private val borderWidth: Float,
    private val onClick: () -> Unit,
    private val minLines: Int,
    private val maxLines: Int,
    private val singleLine: Boolean,
    private val enabled: Boolean,
    private val textColor: Long,
    private val contentColor: Long,
    private val placeholderColor: Long,
    private val focusedBorderColor: Long,
    private val unfocusedBorderColor: Long,
    private val containerColor: Long,
    private val errorColor: Long,
    private val keyboardType: Int,
    private val imeAction: Int,
    private val capitalization: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Receives the Composer and an Int that are passed through as the last two arguments. Each
     * restart reuses the same captured values.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Arguments are positional, so this order must stay in step with cbInputsLambda's
        // parameter list.
        cbInputsLambda(
            modifier,
            label,
            onValueChange,
            onFocusChange,
            placeholder,
            error,
            borderWidth,
            onClick,
            minLines,
            maxLines,
            singleLine,
            enabled,
            textColor,
            contentColor,
            placeholderColor,
            focusedBorderColor,
            unfocusedBorderColor,
            containerColor,
            errorColor,
            keyboardType,
            imeAction,
            capitalization,
            p1,
            p2
        )
    }
}
