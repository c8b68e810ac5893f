/*
 * Composable helpers that show short status messages: error, info, an empty-result notice and a
 * text-icon-text row. The three message cards take a nullable message and compose nothing when it
 * is null, so an optional error or info state can be passed straight in. Most helpers put one line
 * of text into CbListItem, while IconInfo builds its own Row. Every color defaults to a
 * MaterialTheme color scheme value read at composition time, and any of them can be overridden per
 * call.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Error line with an error icon in front. The icon and the text share errorColor, and the message
 * is cut to one line with an ellipsis.
 */
@Composable
fun ErrorInfoCard(
    message: String?,
    errorColor: Color = MaterialTheme.colorScheme.error,
    containerColor: Color = MaterialTheme.colorScheme.onErrorContainer,
) {
    // A null message composes nothing. An empty string still draws the card with a blank headline.
    message?.let {
        CbListItem(
            leadingContent = {
                Icon(Icons.Default.Error, "Error", tint = errorColor)
            },
            headlineContent = {
                Text(
                    text = message,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    color = errorColor,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                )
            },
            containerColor = containerColor,
        )
    }
}


/**
 * Error banner with a trailing icon button that only calls onIconClick. What the click does is
 * left to the caller. By default the container uses onErrorContainer and the text uses
 * errorContainer.
 */
@Composable
fun ErrorCard(
    message: String?,
    containerColor: Color = MaterialTheme.colorScheme.onErrorContainer,
    textColor: Color = MaterialTheme.colorScheme.errorContainer,
    onIconClick: () -> Unit,
) {
    message?.let {
        CbListItem(
            headlineContent = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text always gets a "!" appended, so "Timeout" shows as "Timeout!". It is
                    // limited to one line, so a message too long to fit is cut with an ellipsis
                    // and the "!" is not visible.
                    Text(
                        text = "$message!",
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        color = textColor,
                        style = MaterialTheme.typography.bodyLarge,
                        maxLines = 1,
                    )
                }
            },
            trailingContent = {
                CbListItemActionCustom(
                    content = {
                        IconButton(onClick = { onIconClick() }) {
                            // Tinted with textColor so the icon matches the message text.
                            Icon(
                                Icons.Default.VisibilityOff,
                                "VisibilityOff",
                                tint = textColor
                            )
                        }
                    }
                )

            },
            containerColor = containerColor,
        )
    }
}

/**
 * Same layout as ErrorInfoCard, but with the Info icon, background-based default colors and the
 * same single-line ellipsis rule.
 */
@Composable
fun InfoCard(
    message: String?,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    containerColor: Color = MaterialTheme.colorScheme.background,
) {
    message?.let {
        CbListItem(
            leadingContent = {
                Icon(Icons.Default.Info, "Error", tint = textColor)
            },
            headlineContent = {
                Text(
                    text = message,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                )
            },
            containerColor = containerColor,
        )
    }
}

/**
 * Unlike the message cards, this always composes, because text is not nullable and has a default.
 */
@Composable
fun CbNoResult(
    text: String = "No matches found",
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    containerColor: Color = MaterialTheme.colorScheme.background,
    fillMaxSize: Boolean = true,
) {
    // When fillMaxSize is false, the Column only wraps its content, so the notice can sit inside
    // another list or layout.
    Column(
        modifier = if (fillMaxSize) Modifier.fillMaxSize() else Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No maxLines is set here, so long text can wrap onto more lines instead of being cut.
        CbListItem(
            headlineContent = {
                Text(
                    text = text,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            },
            containerColor = containerColor,
        )
    }
}


/**
 * Centers text1, the icon and text2 in one full-width row and paints backgroundColor itself. Both
 * texts use a fixed 15.sp size instead of the theme typography.
 */
@Composable
fun IconInfo(
    text1: String,
    icon: ImageVector,
    text2: String,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Single line with an ellipsis. The Row gives no weights, so this text and text2 share
        // whatever width the icon leaves.
        Text(
            text = text1,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp
            ),
            maxLines = 1,
        )

        Icon(
            icon, "save", tint = textColor
        )

        Text(
            text = text2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp
            ),
            maxLines = 1,
        )
    }
}
