/*
 * Measures a message text and a trailing view together, then places the trailing view at the
 * bottom-end corner. That corner is either on the text's row or on a row of its own below the
 * text. MessageTimeText is a small label in a secondary colour for such a time.
 */
package com.cb.cbtools.presentation.common.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * A message text with a trailing view (its time): beside the text where the two fit on one line,
 * else under its end. borderColor is the bubble's outline colour; the bubble itself draws it.
 */
@Composable
fun ChatFlexBoxLayout(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    trailingView: @Composable () -> Unit,
    borderColor: Color
) {
    Layout(
        modifier = modifier,
        content = {
            Text(text = text, color = textColor, style = MaterialTheme.typography.bodyMedium)
            trailingView()
        }
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // Children are taken by position, so the content must emit the text first and the trailing
        // view second.
        val textPlaceable = measurables[0].measure(loose)
        val trailing = measurables[1].measure(loose)
        val gap = 6.dp.roundToPx()
        // Inline needs both widths plus the 6dp gap to fit, and the text to be at most twice the
        // trailing view's height. For example, 120 + 6 + 40 = 166px fits a 200px limit, but a tall
        // multi-line text still drops the time below it.
        val inline = textPlaceable.width + gap + trailing.width <= constraints.maxWidth &&
                textPlaceable.height <= trailing.height * 2
        val width = if (inline) textPlaceable.width + gap + trailing.width else maxOf(textPlaceable.width, trailing.width)
        val height = if (inline) maxOf(textPlaceable.height, trailing.height) else textPlaceable.height + trailing.height
        // The width is clamped only when the width is bounded.
        val boundedWidth = if (constraints.maxWidth == Constraints.Infinity) width else width.coerceAtMost(constraints.maxWidth)
        layout(boundedWidth, height) {
            textPlaceable.placeRelative(0, 0)
            // Anchored to the bottom-end, so inline it lines up with the text's last row and
            // stacked it sits under the text's end.
            trailing.placeRelative(boundedWidth - trailing.width, height - trailing.height)
        }
    }
}

@Composable
fun MessageTimeText(
    modifier: Modifier = Modifier,
    messageTime: String,
    secondaryTextColor: Color
) {
    Text(
        text = messageTime,
        modifier = modifier,
        color = secondaryTextColor,
        style = MaterialTheme.typography.labelSmall
    )
}
