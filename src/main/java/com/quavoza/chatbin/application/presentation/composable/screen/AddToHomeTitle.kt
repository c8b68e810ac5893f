/*
 * Holds a single composable lambda, built on first use of the object, that draws the "Add to Home"
 * title.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

internal object AddToHomeTitle {
    /**
     * Fixed literal text, unlike the rule titles built from RuleType names.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Add to Home",
        )
    }
}
