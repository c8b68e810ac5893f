/*
 * Identifies a repliable source by its original name and package name; two keys are equal only
 * when both strings match exactly.
 */
package com.quavoza.chatbin.application.data.dto

data class RepliableKey(var originalName: String, var packageName: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RepliableKey

        if (originalName != other.originalName) return false
        if (packageName != other.packageName) return false

        return true
    }

    /**
     * Combines both fields in the 31-multiplier style, so keys that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = originalName.hashCode()
        result = 31 * result + packageName.hashCode()
        return result
    }
}
