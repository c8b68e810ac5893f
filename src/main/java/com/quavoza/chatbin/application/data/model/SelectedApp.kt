/*
 * Pairs an app package name with an id and priority, with equality and hashing based on the
 * package name alone.
 */
package com.quavoza.chatbin.application.data.model

data class SelectedApp(
    var id: Int,
    var packageName: String,
    var priority: Int
) {
    // Apps are identified by package name only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SelectedApp
        return packageName == other.packageName
    }

    /**
     * Kept consistent with equals for hashed collections.
     */
    override fun hashCode(): Int {
        return packageName.hashCode()
    }
}
