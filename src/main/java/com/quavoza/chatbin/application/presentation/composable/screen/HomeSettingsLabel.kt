/*
 * Provides a fixed "Settings" text label as one shared composable lambda.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val homeSettingsLabel: @Composable () -> Unit = { Text(text = "Settings") }
