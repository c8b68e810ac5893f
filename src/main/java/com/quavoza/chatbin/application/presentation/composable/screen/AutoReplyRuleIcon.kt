/*
 * Holds one composable lambda that draws the auto-mirrored reply-all icon, which flips in
 * right-to-left layouts.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReplyAll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Internal, so only this module can use it; the lambda is created once, on the object's first use.
 */
internal object AutoReplyRuleIcon {
    /**
     * Like the other inversePrimary icons here, clickAction is empty, so any tap must be handled
     * by the enclosing item.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            icon = Icons.AutoMirrored.Filled.ReplyAll,
            tint = MaterialTheme.colorScheme.inversePrimary,
            onClick = {},
        )
    }
}
