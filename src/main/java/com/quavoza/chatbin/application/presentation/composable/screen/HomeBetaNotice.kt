/*
 * Holds a fixed beta notice text. The embedded pair of newlines puts a blank line between its two
 * sentences.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val homeBetaNotice: @Composable () -> Unit = { Text(text = "This functionality is in beta mode. \n\nFor any suggestions, you can connect on Telegram/Instagram.") }
