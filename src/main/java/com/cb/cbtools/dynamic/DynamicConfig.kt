package com.cb.cbtools.dynamic

import android.content.SharedPreferences
import com.cb.cbtools.dynamic.data.PreferenceCategory

/**
 * What the settings screen shows: its categories of items, the preferences that its switches write
 * and the app name that replaces #APP_NAME# in titles and summaries.
 */
class DynamicConfig(
    val appName: String,
    val sharedPreferences: SharedPreferences,
    val preferenceCategories: List<PreferenceCategory>?
)
