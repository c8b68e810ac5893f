/*
 * Holds the fixed "Selected Apps" title as one composable lambda, exposed as a static field
 * through @JvmField.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

/**
 * Fixed title for the app selection row.
 */
object SelectedAppsTitle {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Selected Apps"
        )
    }
}
