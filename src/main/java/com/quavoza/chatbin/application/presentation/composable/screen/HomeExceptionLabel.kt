/*
 * Provides a fixed "Exception" text label as one reusable composable lambda.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val homeExceptionLabel: @Composable () -> Unit = { Text(text = "Exception") }
