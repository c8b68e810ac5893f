/*
 * Provides a shared three-dot (MoreVert) menu icon tinted onPrimary. Screen readers announce it by
 * its content description.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val homeMenuIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "Menu icon",
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
