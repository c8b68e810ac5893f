/*
 * Builds the auto reply row's summary from sameAsReceived, replaceableTexts and autoText, all
 * declared outside this object, reading each through .value while composing.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary

/**
 * When the reply does not reuse the received text, autoText is shown as it is, even when empty.
 */
object AutoReplySummary {
    /**
     * Exposed to Java as a static field; with no replacements, the summary is only "Same as
     * received".
     */
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemSummary(
            text = if (sameAsReceived.value) {
                // The replace-rule count goes on a new line, e.g. 3 rules gives "Same as received
                // \n3 Replace rules".
                if (replaceableTexts.value.isEmpty())
                    "Same as received"
                else
                    "Same as received \n${replaceableTexts.value.size} Replace rules"
            } else autoText.value
        )
    }
}
