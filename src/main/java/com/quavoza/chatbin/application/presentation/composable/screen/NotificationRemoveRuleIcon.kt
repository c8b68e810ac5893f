/*
 * Provides the NotificationsOff leading icon for the notification-remove rule row. It is kept as
 * one composable lambda in an object, so every row shares the same instance.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary

/**
 * Callers reference NotificationRemoveRuleIcon.lambda directly; it takes no parameter to vary.
 */
internal object NotificationRemoveRuleIcon {
    /**
     * Tapping does nothing because clickAction is empty; the inversePrimary tint matches the other
     * list icons on this screen.
     */
    val lambda: @Composable () -> Unit = {
        CbListItemIconImageVectorPrimary(
            icon = Icons.Default.NotificationsOff,
            tint = MaterialTheme.colorScheme.inversePrimary,
            onClick = {},
        )
    }
}
