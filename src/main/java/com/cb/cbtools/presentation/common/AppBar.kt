/*
 * Provides the shared top bar and a floating action button. Both take their behaviour from
 * callbacks and draw with the Material theme of the caller.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The top bar on the primary colour: a back arrow where onNavigate is given, the title, then the
 * actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CbAppBar(
    title: String,
    onNavigate: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Title, back arrow and action icons all use onPrimary, so they read on the primary container.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            if (onNavigate != null) {
                // With onNavigate null the slot stays empty and no back arrow is drawn.
                IconButton(onClick = onNavigate) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}

/** A floating button at the bottom end of the space it is given. */
@Composable
fun CbFab(icon: ImageVector, onClick: () -> Unit) {
    // The Box fills all space it is given and pins the button to its bottom end with 16 dp inset,
    // so it belongs as the last child over other content.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
        FloatingActionButton(onClick = onClick) {
            // Keeps only the part of the vector's name after the last dot, so a name such as
            // Filled.Share reads "Share".
            Icon(icon, contentDescription = icon.name.substringAfterLast('.'))
        }
    }
}
