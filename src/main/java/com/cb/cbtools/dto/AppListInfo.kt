package com.cb.cbtools.dto

import android.graphics.drawable.Drawable

/**
 * An installed app as the Add app screen lists it; selected is true when the app is followed.
 */
data class AppListInfo(
    val packageName: String,
    val appName: String,
    val icon: Drawable?,
    val selected: Boolean
)
