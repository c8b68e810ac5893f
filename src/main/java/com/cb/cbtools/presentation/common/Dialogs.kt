/*
 * Provides the shared alert dialogs. Each button only calls its callback, so showing and hiding
 * the dialog stays with the caller's state.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A dialog with a custom body: proceeding calls onProceed only; the caller closes the dialog.
 */
@Composable
fun CbGenericDialog(
    onProceed: () -> Unit,
    dismissDialog: () -> Unit,
    headerString: String,
    content: @Composable () -> Unit,
    proceedString: String = "Proceed",
    dismissString: String? = null
) {
    // A tap outside or back calls dismissDialog, the same as the dismiss button.
    AlertDialog(
        onDismissRequest = dismissDialog,
        confirmButton = { TextButton(onClick = onProceed) { Text(proceedString) } },
        dismissButton = { TextButton(onClick = dismissDialog) { Text(dismissString ?: "Cancel") } },
        title = { Text(headerString) },
        text = content
    )
}

/** A yes/no question: each button calls its callback. */
@Composable
fun CbDecisionDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    confirmButtonText: String = "Confirm"
) {
    // Arguments are positional. "Cancel" fills dismissText and confirmButtonText fills
    // confirmText, so swapping them would swap the labels.
    CbDoubleDecisionDialog(onConfirm, onDismiss, dialogTitle, dialogText, "Cancel", confirmButtonText)
}

/** A question with two named answers. */
@Composable
fun CbDoubleDecisionDialog(
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    dismissText: String = "Cancel",
    confirmText: String = "Confirm"
) {
    // A tap outside or back counts as a dismissal, the same as the dismiss button.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirmation) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(dismissText) } },
        title = { Text(dialogTitle) },
        text = { Text(dialogText) }
    )
}
