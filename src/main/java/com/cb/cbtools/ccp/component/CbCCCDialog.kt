package com.cb.cbtools.ccp.component

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.cb.cbtools.R
import com.cb.cbtools.ccp.data.CountryData
import com.cb.cbtools.ccp.data.utils.checkPhoneNumber
import com.cb.cbtools.ccp.data.utils.getDefaultLangCode
import com.cb.cbtools.ccp.data.utils.getDefaultPhoneCode
import com.cb.cbtools.presentation.common.CbGenericDialog

/**
 * Shows a dialog in which the user picks a country and types a phone number; pressing proceed
 * validates the number and either hands the dialog code and number to onProceed or shows the error
 * in a toast.
 */
@Composable
fun ShowCCDialog(
    headerString: String = stringResource(R.string.send_message_without_saving_number),
    dismissDialog: () -> Unit,
    onProceed: (sessnCde: String, sessNu: String) -> Unit
) {
    val context = LocalContext.current
    val phnNum = rememberSaveable { mutableStateOf("") }
    // The starting phone code and country code come from the context, and rememberSaveable keeps
    // the user's choices across configuration changes.
    val sessionCode = rememberSaveable { mutableStateOf(getDefaultPhoneCode(context)) }
    val countryCode = rememberSaveable { mutableStateOf(getDefaultLangCode(context)) }
    val validationStatus = rememberSaveable { mutableStateOf("") }
    // Keyed on the state holder so the same lambda instance is passed to CbCCC on every
    // recomposition.
    val updatePhoneNumberCallback = remember(phnNum) {
        { newPhoneNumber: String ->
            phnNum.value = newPhoneNumber
        }
    }
    // Validates the stored number, plus the code and number joined with no separator, against the
    // selected country code; on failure it records a message for the toast.
    val checkValidation: (newPhoneNumber: String) -> Boolean = remember(phnNum,sessionCode,countryCode,validationStatus) {
        { newPhoneNumber: String ->
            if (!checkPhoneNumber(
                    phnNum.value,
                    sessionCode.value+phnNum.value,
                    countryCode.value
                )
            ) {
                validationStatus.value = "Please enter valid number"
                false
            } else true

        }
    }

    // Clearing goes through the same update path, setting the number to an empty string.
    val onClearCallback = remember(updatePhoneNumberCallback) { { updatePhoneNumberCallback("") } }
    CbGenericDialog(onProceed = {
        if (checkValidation(phnNum.value)) {
            onProceed(sessionCode.value, phnNum.value)
        } else {
            // The message shown is the one checkValidation set just before returning false.
            Toast.makeText(context, validationStatus.value, Toast.LENGTH_SHORT).show()
        }
    }, dismissDialog = dismissDialog, headerString = headerString, content = {
        val onCountrySelectedCallBack =
            remember(sessionCode,countryCode) { { cd: CountryData ->
                sessionCode.value = cd.countryPhoneCode
                // The phone code and country code are updated together, so validation always
                // checks the number against a matching pair.
                countryCode.value = cd.countryCode
            } }
        CbCCC(
            phnNum.value,
            countryCode.value,
            updateValidation = checkValidation,
            validationStatus.value,
            updatePhoneNumber = updatePhoneNumberCallback,
            false,
            false,
            onClearCallback,
            onCountrySelectedCallBack
        )
    }, proceedString = stringResource(R.string.proceed), null)
}
