/*
 * Shows the fixed "Recipients" heading of the recipients row through the shared list-item title
 * helper.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

@Composable
fun RecipientsTitle() {
    // Plain literal title that does not depend on scheduledRecipients or any other state.
    CbListItemTitle("Recipients")
}
