/*
 * Describes a settings screen as data: categories of preferences, each with a type, an action, an
 * optional icon and a show expression. ActionResolver turns the action into a click handler,
 * ExpressionResolver decides visibility, IconResolver picks the icon, and CbListItemAction draws
 * the switch for SWITCH items.
 */
package com.cb.cbtools.dynamic.data

/**
 * A null title or list is allowed, so readers must treat either as absent.
 */
data class PreferenceCategory(
    val title: String?,
    val preferences: List<Preference>?
)

/**
 * One settings item. A SWITCH writes the Boolean preference pref; a click runs action. The item is
 * shown while showExpression (see ExpressionResolver) is true.
 */
data class Preference(
    val pref: String,
    val title: String?,
    val summary: String? = null,
    val type: PreferenceType = PreferenceType.NONE,
    val action: PreferenceAction = PreferenceAction(),
    val icon: PreferenceIcon? = null,
    val showExpression: String? = null
)

enum class PreferenceType {
    /**
     * An item with no trailing control; CbListItemAction draws nothing for it.
     */
    NONE,
    SWITCH
}

/**
 * value is the URL of URL and the package of PLAY_STORE; the other types need none.
 */
data class PreferenceAction(
    val type: ActionType = ActionType.NONE,
    val value: String? = null
)

enum class ActionType {
    /**
     * ActionResolver maps this, the default of PreferenceAction, to a handler that does nothing.
     */
    NONE,
    NOTIFICATION_ACCESS,
    BATTERY_OPTIMIZATION,
    APP_DETAILS,
    SHARE,
    URL,
    PLAY_STORE
}

/**
 * A material icon by name, or else a bitmap.
 */
data class PreferenceIcon(
    val imageVector: String? = null,
    val bitmap: android.graphics.Bitmap? = null
)
