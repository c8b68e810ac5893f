/*
 * Fills the screen with the theme background and shows a progress indicator with a caption. The
 * caption defaults to "Loading", and callers can pass another text.
 */
package com.cb.cbtools.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cb.cbtools.presentation.common.CbCircularProgressIndicatorWithText

@Composable
fun LoadingScreen(loadingText: String = "Loading") {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // Start arrangement and Top alignment keep the indicator at the top-left corner rather
        // than centring it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CbCircularProgressIndicatorWithText(loadingText)
        }
    }
}

/**
 * Renders the loading screen with its default caption.
 */
@Composable
private fun LoadingScreenPreview() {
    LoadingScreen()
}
