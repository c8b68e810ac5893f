/*
 * Draws the AccountCircle leading icon of the recipients row through the shared list-item icon
 * helper. It takes no parameters and keeps no state of its own.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

@Composable
fun RecipientsIcon() {
    // Nothing is passed in the trailing lambda, and the tint matches the other row icons through
    // inversePrimary.
    CbListItemIconImageVectorPrimary(Icons.Filled.AccountCircle,
        tint = MaterialTheme.colorScheme.inversePrimary) {}
}
