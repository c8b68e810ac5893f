/*
 * Shows a country-code button, a dropdown of every country from CountryData and a phone field in
 * one row. The caller owns the number, the country and the validation text. This composable holds
 * only whether the menu is open and the last validation result. Typing calls updatePhoneNumber and
 * then updateValidation, whose Boolean sets the error state. Choosing a country and clearing go
 * straight to their callbacks.
 */
package com.cb.cbtools.ccp.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.cb.cbtools.ccp.data.CountryData

/**
 * A phone-number field behind a country picker. Each change is handed to updatePhoneNumber, then
 * checked by updateValidation; validationStatus shows under the field while the number is invalid.
 */
@Composable
fun CbCCC(
    phoneNumber: String,
    countryCode: String,
    updateValidation: (String) -> Boolean,
    validationStatus: String,
    updatePhoneNumber: (String) -> Unit,
    showCountryName: Boolean,
    readOnly: Boolean,
    onClear: () -> Unit,
    onCountrySelected: (CountryData) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // Starts true, so no error shows before the first edit. It is recomputed only on typing, so a
    // new country or a clear keeps the last result until the next keystroke.
    var valid by remember { mutableStateOf(true) }
    // Null when countryCode matches no entry; the button then shows a blank dial code followed by
    // the code itself.
    val country = CountryData.countries.firstOrNull { it.countryCode == countryCode }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Disabled in read-only mode, so the menu can't be opened there.
        TextButton(onClick = { expanded = true }, enabled = !readOnly) {
            // With showCountryName set and countryCode FR on an English device this reads "+33
            // France"; without it, "+33 FR".
            Text(
                "${country?.countryPhoneCode ?: ""} " + if (showCountryName) country?.countryName ?: countryCode else countryCode
            )
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            CountryData.countries.forEach {
                // Picking an entry closes the menu before reporting the whole CountryData, so the
                // caller gets region, dial code and name together.
                DropdownMenuItem(
                    text = { Text("${it.countryName} (${it.countryPhoneCode})") },
                    onClick = {
                        expanded = false
                        onCountrySelected(it)
                    }
                )
            }
        }
        // The new text goes to updatePhoneNumber before it is validated. updateValidation gets
        // that text, not phoneNumber, which keeps the old value until the caller recomposes.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = {
                updatePhoneNumber(it)
                valid = updateValidation(it)
            },
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            singleLine = true,
            isError = !valid,
            supportingText = { if (!valid) Text(validationStatus) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            trailingIcon = {
                if (phoneNumber.isNotEmpty()) {
                    // Shown only while the field holds text; onClear is passed through unchanged,
                    // so emptying the field is the caller's job.
                    IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = "Clear") }
                }
            }
        )
    }
}
