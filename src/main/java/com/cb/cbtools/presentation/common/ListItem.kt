/*
 * Provides building blocks for Material list rows: a clickable item wrapper, title and summary
 * texts, leading icons from vectors, bitmaps, stored bytes or drawables, a two-icon badge and
 * trailing controls. Callers combine them by passing these composables into CbListItem's slots.
 * Icons that take onClick are clickable on their own, apart from the row.
 */
package com.cb.cbtools.presentation.common

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cb.cbtools.dynamic.data.PreferenceType
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * A material list item that reports a click and, where given, a long click.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CbListItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    headlineContent: @Composable () -> Unit,
    supportingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation,
) {
    // The caller's modifier comes before the click handling, so padding given there also shrinks
    // the touch area.
    ListItem(
        headlineContent = headlineContent,
        modifier = if (onClick != null || onLongClick != null) {
            // combinedClickable needs a non-null onClick, so a long-click-only row gets a tap that
            // does nothing. With neither callback the row is not clickable at all.
            modifier.combinedClickable(onClick = { onClick?.invoke() }, onLongClick = onLongClick)
        } else modifier,
        supportingContent = supportingContent,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = ListItemDefaults.colors(containerColor = containerColor),
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
    )
}

/**
 * A single line, cut with an ellipsis.
 */
@Composable
fun CbListItemTitle(text: String, textColor: Color = MaterialTheme.colorScheme.onSurface) {
    Text(
        text = text,
        color = textColor,
        style = MaterialTheme.typography.titleMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * At most two lines before the ellipsis.
 */
@Composable
fun CbListItemSummary(text: String, textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    Text(
        text = text,
        color = textColor,
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

/** The headline of a rule editor's card. */
@Composable
fun ListItemHeadline(text: String) {
    Text(text = text, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
}

@Composable
fun CbListItemIconImageVectorPrimary(
    icon: ImageVector,
    size: Dp = 40.dp,
    tint: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit
) {
    // Clicks land on the icon, not on the row around it. The description is the vector's name
    // after the last dot.
    Icon(imageVector = icon, contentDescription = icon.name.substringAfterLast('.'), tint = tint, modifier = Modifier.size(size).clickable(onClick = onClick))
}

@Composable
fun CbListItemIconImageVectorSecondary(
    icon: ImageVector,
    size: Dp = 24.dp,
    tint: Color,
    onClick: () -> Unit = {}
) {
    // The default onClick does nothing but still makes the icon clickable.
    Icon(imageVector = icon, contentDescription = icon.name.substringAfterLast('.'), tint = tint, modifier = Modifier.size(size).clickable(onClick = onClick))
}

@Composable
fun CbListItemIconImageBitmapPrimary(bitmap: ImageBitmap, size: Dp = 40.dp, onClick: () -> Unit) {
    // Cropped to a circle after scaling to fill the square, so non-square pictures lose their
    // edges.
    Image(
        bitmap = bitmap, contentDescription = null,
        modifier = Modifier.size(size).clip(CircleShape).clickable(onClick = onClick), contentScale = ContentScale.Crop
    )
}

/**
 * A stored picture (PNG bytes, see IconUtil.getBytes); a person's icon where there is none.
 */
@Composable
fun CbListItemIconByteArrayPrimary(byteArray: ByteArray?, onClick: () -> Unit) {
    // Keyed on the array reference: a new array with the same bytes decodes again, and the same
    // array skips decoding across recompositions.
    val bitmap = remember(byteArray) {
        // An empty array skips decoding. Bytes that BitmapFactory can't decode also give null.
        byteArray?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()
    }
    // A null bitmap falls back to the account icon, with the same click handler.
    if (bitmap != null) {
        CbListItemIconImageBitmapPrimary(bitmap = bitmap, onClick = onClick)
    } else {
        CbListItemIconImageVectorPrimary(icon = Icons.Filled.AccountCircle, onClick = onClick)
    }
}

@Composable
fun CbListItemIconDrawableSecondary(drawable: Drawable?, size: Dp = 20.dp) {
    // A null drawable draws nothing but still takes up the space.
    Image(painter = rememberDrawablePainter(drawable), contentDescription = null, modifier = Modifier.size(size))
}

/** A big icon with a small badge at its bottom end. */
@Composable
fun CbListItemIconDouble(primary: @Composable () -> Unit, secondary: @Composable () -> Unit) {
    Box {
        primary()
        // The badge is drawn after primary, so it sits on top of it.
        Box(modifier = Modifier.align(Alignment.BottomEnd)) { secondary() }
    }
}

@Composable
fun CbListItemActionCustom(content: @Composable () -> Unit) {
    content()
}

@Composable
fun CbListItemActionCheckBox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // onCheckedChange gets the new value; checked must be updated by the caller to move the box.
    Checkbox(checked = checked, onCheckedChange = onCheckedChange)
}

/** The trailing control of a settings item: a switch for a SWITCH preference, nothing otherwise. */
@Composable
fun CbListItemAction(type: PreferenceType, checked: Boolean, onClick: () -> Unit) {
    if (type == PreferenceType.SWITCH) {
        // The switch ignores its new value and only calls onClick, so the caller flips the stored
        // Boolean, and checked decides what is shown.
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}
