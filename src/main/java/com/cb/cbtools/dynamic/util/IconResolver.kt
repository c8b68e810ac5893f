/*
 * Maps a PreferenceIcon to something Compose can draw: a named material icon from a fixed table,
 * or the icon's bitmap.
 */
package com.cb.cbtools.dynamic.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Shop
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import com.cb.cbtools.dynamic.data.PreferenceIcon

object IconResolver {
    /**
     * Names must match these keys exactly, case included.
     */
    private val icons = mapOf(
        "Notifications" to Icons.Filled.Notifications,
        "BatteryFull" to Icons.Filled.BatteryFull,
        "Apps" to Icons.Filled.Apps,
        "PlayCircle" to Icons.Filled.PlayCircle,
        "Share" to Icons.Filled.Share,
        "Shop" to Icons.Filled.Shop
    )

    /**
     * Callers must check that bitmap is set first; on null, !! throws.
     */
    fun getBitmap(icon: PreferenceIcon): ImageBitmap = icon.bitmap!!.asImageBitmap()

    /**
     * A null icon, a null name or a name missing from the table all give default.
     */
    fun getImageVector(icon: PreferenceIcon?, default: ImageVector): ImageVector = icons[icon?.imageVector] ?: default
}
