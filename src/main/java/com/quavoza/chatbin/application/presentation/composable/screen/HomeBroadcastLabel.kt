/*
 * Holds a reusable composable that shows the fixed text Broadcast.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Stored as a lambda, so it can be passed as a composable slot.
 */
internal val homeBroadcastLabel: @Composable () -> Unit = { Text(text = "Broadcast") }
