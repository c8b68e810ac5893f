/*
 * Describes a chat bubble as a rounded rectangle with an optional triangular tail at the top of
 * one side, and paints it through a Modifier chain. The chain draws the shadow, then the fill,
 * then the border on that shape, and pads the content by the tail width on the tail side.
 */
package com.cb.cbtools.presentation.common.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The corner of the bubble that its tail points out of. */
enum class ArrowAlignment {
    LeftTop,
    RightTop
}

class BubbleShadow(val elevation: Dp)

/**
 * How a chat bubble is drawn: its colour and corners, and whether it shows its tail, a shadow and a
 * border (a darker tone of its colour).
 */
class BubbleState(
    val color: Color,
    val cornerRadius: Dp,
    val arrowAlignment: ArrowAlignment,
    val showTail: Boolean,
    val shadow: BubbleShadow?,
    val showBorder: Boolean
) {
    /**
     * The shape reserves this width and drawBubbleWithShape pads by it, so the two stay in step.
     */
    val tailWidth: Dp = 8.dp

    /** A rounded rectangle beside a triangle tail at the top of its side; the tail's room is left empty. */
    val shape: Shape = GenericShape { size, _ ->
        val tail = if (showTail) tailWidth.value * density else 0f
        // The shape lambda receives a size in pixels, so dp values are scaled by hand: at density
        // 3 an 8dp tail is 24px.
        val radius = cornerRadius.value * density
        val left = if (arrowAlignment == ArrowAlignment.LeftTop) tail else 0f
        // Only the tail side is inset: a 200px bubble with a 24px right tail gives a rectangle
        // from 0 to 176.
        val right = size.width - if (arrowAlignment == ArrowAlignment.RightTop) tail else 0f
        addRoundRect(RoundRect(left, 0f, right, size.height, CornerRadius(radius)))
        if (showTail) {
            if (arrowAlignment == ArrowAlignment.LeftTop) {
                // The triangle runs from the outer top corner along the top edge past the rounded
                // corner, then to the rectangle's edge 1.5 tail widths down, so it covers the
                // corner's curve.
                moveTo(0f, 0f); lineTo(left + radius, 0f); lineTo(left, tail * 1.5f); close()
            } else {
                moveTo(size.width, 0f); lineTo(right - radius, 0f); lineTo(right, tail * 1.5f); close()
            }
        }
    }

    private val density: Float get() = android.content.res.Resources.getSystem().displayMetrics.density
}

/**
 * Keyed on the elevation, not the BubbleShadow object, which compares by identity, so a fresh
 * BubbleShadow with the same elevation keeps the remembered state.
 */
@Composable
fun rememberBubbleState(
    color: Color,
    cornerRadius: Dp,
    arrowAlignment: ArrowAlignment,
    showTail: Boolean,
    shadow: BubbleShadow? = null,
    showBorder: Boolean = false
): BubbleState = remember(color, cornerRadius, arrowAlignment, showTail, shadow?.elevation, showBorder) {
    BubbleState(color, cornerRadius, arrowAlignment, showTail, shadow, showBorder)
}

fun Modifier.drawBubbleWithShape(state: BubbleState): Modifier {
    val tail = if (state.showTail) state.tailWidth else 0.dp
    var modifier = this
    // Added before the fill so the shadow is drawn beneath it.
    state.shadow?.let { modifier = modifier.shadow(it.elevation, state.shape, clip = false) }
    modifier = modifier.background(state.color, state.shape)
    if (state.showBorder) modifier = modifier.border(0.5.dp, lerp(state.color, Color.Black, 0.2f), state.shape)
    // Padding comes last, so only the content is inset and the text stays clear of the tail.
    return modifier.padding(
        start = if (state.arrowAlignment == ArrowAlignment.LeftTop) tail else 0.dp,
        end = if (state.arrowAlignment == ArrowAlignment.RightTop) tail else 0.dp
    )
}
