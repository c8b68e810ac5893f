/*
 * Supplies the Badge leading icon of the rule name row as one stored composable lambda, shared by
 * every composition.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Leading badge icon for the rule name row, tinted inversePrimary; the trailing block is empty.
 */
object RuleNameIcon {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            Icons.Filled.Badge,
            tint = MaterialTheme.colorScheme.inversePrimary
        ) { }
    }
}
