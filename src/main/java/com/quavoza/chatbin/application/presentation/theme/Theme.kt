/*
 * Picks one Material 3 colour scheme from two flags and the running Android version, then wraps
 * the given content in MaterialTheme so every composable below it reads those colours.
 */
package com.quavoza.chatbin.application.presentation.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Only primary, secondary and tertiary are set here; every other colour role keeps the Material 3
 * default for dark schemes.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF00A884),
    secondary = Color(0xFF03DAC5),
    tertiary = Color(0xFFBB86FC)
)

private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF075E54),
    secondary = Color(0xFF018786),
    tertiary = Color(0xFF6200EE)
)

/**
 * The app's colours: the wallpaper's (dynamic colour, Android 12 and later) where asked for, else
 * the app's own, dark or light.
 */
@Composable
fun ChatBinTheme(
    darkTheme: Boolean,
    dynamicColor: Boolean,
    content: @Composable () -> Unit
) {
    // Dynamic colour is tested first, so it wins over the fixed schemes; below Android 12 the flag
    // is ignored, e.g. dynamicColor true on API 30 still gets DarkColorScheme or LightColorScheme
    // from darkTheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
