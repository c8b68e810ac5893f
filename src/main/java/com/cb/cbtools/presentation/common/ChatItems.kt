/*
 * Three composables draw chat-screen pieces: a right-aligned sent-message bubble, a left-aligned
 * received-message bubble, and a centered day header card. The two message rows are built the same
 * way. An outer full-width column sets the side alignment and insets, an inner column carries the
 * bubble built from `rememberBubbleState` through `drawBubbleWithShape`, and `ChatFlexBoxLayout`
 * lays out the text with `MessageTimeText` as its trailing view. No state is shared between the
 * functions, and every color defaults to a `MaterialTheme` color-scheme entry.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.cb.cbtools.presentation.common.chat.ArrowAlignment
import com.cb.cbtools.presentation.common.chat.BubbleShadow
import com.cb.cbtools.presentation.common.chat.ChatFlexBoxLayout
import com.cb.cbtools.presentation.common.chat.MessageTimeText
import com.cb.cbtools.presentation.common.chat.drawBubbleWithShape
import com.cb.cbtools.presentation.common.chat.rememberBubbleState

/**
 * `hasTail` does two things: it sets `showTail` on the bubble and it adds 5dp of top padding.
 * Untailed messages in a run therefore sit flush under the previous bubble.
 */
@Composable
fun SentMessageRow(
    hasTail: Boolean = true,
    text: String,
    messageTime: String,
    label: String = "",
    showLabel: Boolean = false,
    bubbleColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    textColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    secondaryTextColor: Color = MaterialTheme.colorScheme.scrim,
    borderColor: Color = MaterialTheme.colorScheme.outline,
    labelColor: Color = MaterialTheme.colorScheme.onBackground
) {
    // With `fillMaxWidth` and `Alignment.End`, the bubble hugs the right edge at its own content
    // width. The 60dp start inset caps how wide it can grow, for example a 360dp-wide row leaves
    // at most 360 - 60 - 8 = 292dp.
    Column(
        modifier = Modifier
            .padding(start = 60.dp, top = if (hasTail) 5.dp else 0.dp, end = 8.dp, bottom = 2.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.End,
    ) {
        // The bubble modifier sits on this inner column, not on the outer one, so the shape wraps
        // only the message content and not the full-width row.
        Column(
            modifier = Modifier.drawBubbleWithShape(rememberBubbleState(
                color = bubbleColor,
                cornerRadius = 12.dp,
                arrowAlignment = ArrowAlignment.RightTop,
                showTail = hasTail,
                shadow = BubbleShadow(elevation = 1.dp),
                showBorder = true
            )),
            horizontalAlignment = Alignment.Start
        ) {
            // The time goes in as `trailingView` rather than being joined to `text`, which leaves
            // its placement relative to the text up to `ChatFlexBoxLayout`.
            ChatFlexBoxLayout(
                modifier = Modifier.padding(start = 2.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                text = text,
                textColor = textColor,
                trailingView = {
                    MessageTimeText(
                        modifier = Modifier.wrapContentSize(),
                        messageTime = messageTime,
                        secondaryTextColor = secondaryTextColor
                    )
                },
                borderColor = borderColor,
            )
        }
        // The label sits outside the bubble column, so it appears under the bubble and is
        // right-aligned by the outer column. When `showLabel` is false, a non-empty `label` is
        // still not shown.
        if(showLabel){
            // Only the font size is taken from `bodySmall`. Every other text style attribute keeps
            // its default.
            Text(
                text = label,
                style = TextStyle(
                    fontSize = MaterialTheme.typography.bodySmall.fontSize
                ),
                color = labelColor
            )
        }
    }
}


/**
 * Mirrors `SentMessageRow` with the insets swapped (8dp start, 60dp end) and a `LeftTop` arrow. It
 * has no label, and its tailed top padding is 2dp rather than 5dp.
 */
@Composable
fun ReceivedMessageRow(
    hasTail: Boolean = true,
    text: String,
    messageTime: String,
    bubbleColor: Color = MaterialTheme.colorScheme.tertiaryContainer,
    textColor: Color = MaterialTheme.colorScheme.onTertiaryContainer,
    secondaryTextColor: Color = MaterialTheme.colorScheme.scrim,
    borderColor: Color = MaterialTheme.colorScheme.outline
) {
    Column(
        modifier = Modifier
            .padding(start = 8.dp, top = if (hasTail) 2.dp else 0.dp, end = 60.dp, bottom = 2.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.drawBubbleWithShape(rememberBubbleState(
                color = bubbleColor,
                cornerRadius = 12.dp,
                arrowAlignment = ArrowAlignment.LeftTop,
                showTail = hasTail,
                shadow = BubbleShadow(elevation = 1.dp),
                showBorder = true
            )),
            horizontalAlignment = Alignment.Start
        ) {
            ChatFlexBoxLayout(
                modifier = Modifier.padding(start = 2.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                text = text,
                textColor = textColor,
                trailingView = {
                    MessageTimeText(
                        modifier = Modifier.wrapContentSize(),
                        messageTime = messageTime,
                        secondaryTextColor = secondaryTextColor
                    )
                },
                borderColor = borderColor
            )
        }
    }
}

/**
 * `padding` is applied before `height`, so the 40dp is the inner content height. With 5dp above
 * and 5dp below, the header takes 50dp in total.
 */
@Composable
fun DayHeader(
    dayString: String,
    dateBubbleColor: Color = MaterialTheme.colorScheme.primaryContainer,
    primaryTextOnDateBubbleColor: Color = MaterialTheme.colorScheme.onPrimaryContainer
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .height(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the container color is overridden. Other card colors and elevation keep the
        // `CardDefaults` values.
        Card(
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = dateBubbleColor)
        ) {
            Text(
                text = dayString,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                color = primaryTextOnDateBubbleColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
