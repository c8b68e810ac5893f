/*
 * Holds one composable lambda, exposed to Java as a static field, that draws the fixed auto reply
 * criteria title.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemTitle

/**
 * Fixed title for the auto reply criteria row.
 */
object AutoReplyTitle {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemTitle(
            text = "Auto reply rule criteria"
        )
    }
}
