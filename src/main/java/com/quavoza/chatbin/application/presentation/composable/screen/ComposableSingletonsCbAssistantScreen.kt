/*
 * Supplies fixed composable lambdas for the Create Assistant form: text labels, icons and a top
 * app bar. Each one is built once as a field of a singleton object, so every caller passes the
 * same lambda instance on each recomposition. None of them holds state of its own. The tinted
 * icons read MaterialTheme when they compose, so they take their colors from whatever theme
 * encloses the call site. The file-level opt-in is required because TopAppBar and
 * TopAppBarDefaults are marked experimental in Material 3.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.North
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Stateless composable lambdas shared by the assistant screen. */
object ComposableSingletonsCbAssistantScreen {

    internal val submitLabel: @Composable () -> Unit = { Text(text = "Submit") }

    /**
     * The RowScope receiver lets this lambda fill a Row-based content slot, such as a button's
     * content. The icon is drawn at 36dp. Its "submit" description is what screen readers
     * announce, because the icon shows no text.
     */
    internal val submitIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.North,
            contentDescription = "submit",
            modifier = Modifier.graphicsLayer { }.size(36.dp)
        )
    }

    internal val statusLabel: @Composable () -> Unit = { Text(text = "Status") }

    internal val aiStatusLabel: @Composable () -> Unit = { Text(text = "AI Status") }

    /**
     * The title first fills the slot's width and then wraps to its own measured width, centered.
     * This places it in the middle of the title slot, which is the space left after the navigation
     * icon, rather than in the middle of the whole bar.
     */
    internal val createAssistantTopBar: @Composable () -> Unit = {
        TopAppBar(
            title = {
                Text(
                    text = "Create Assistant",
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
                    fontWeight = FontWeight.Normal
                )
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors()
        )
    }

    /**
     * The tint is read from the enclosing theme's onSecondaryContainer color, so the icon
     * contrasts with secondaryContainer backgrounds.
     */
    internal val nameIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Image,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    /**
     * Label lambdas take no receiver and return Unit, so they fit plain () -> Unit slots such as a
     * text field's label.
     */
    internal val nameLabel: @Composable () -> Unit = { Text(text = "Assistant name") }

    /**
     * This icon uses the same decorative tint as nameIcon, so both match on the same container.
     */
    internal val descriptionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.AutoAwesome,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    internal val descriptionLabel: @Composable () -> Unit = { Text(text = "Assistant description") }

    internal val sourceTypeLabel: @Composable () -> Unit = { Text(text = "Select source type") }

    internal val vectorStoreLabel: @Composable () -> Unit = { Text(text = "Select vector store") }

    internal val evaluationFileLabel: @Composable () -> Unit = { Text(text = "Select file to evaluate") }
}
