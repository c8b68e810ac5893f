/*
 * Decides whether a settings item is shown by reading one Boolean preference.
 */
package com.cb.cbtools.dynamic.util

import android.content.SharedPreferences

/**
 * A show expression is a Boolean preference key, or "!" and a key for its negation; keys that were
 * never written read as true. No expression is true.
 */
object ExpressionResolver {
    fun evaluate(sharedPreferences: SharedPreferences, expression: String?): Boolean {
        if (expression.isNullOrBlank()) return true
        val negate = expression.startsWith("!")
        // For "!hints" with hints never written, getBoolean gives true, and true != true yields
        // false, so the item hides. The "!" must be the first character, because only the key is
        // trimmed.
        return sharedPreferences.getBoolean(expression.removePrefix("!").trim(), true) != negate
    }
}
