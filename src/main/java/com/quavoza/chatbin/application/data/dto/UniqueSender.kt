/*
 * Identifies a sender by package and sender name, and both may be null.
 */
package com.quavoza.chatbin.application.data.dto

data class UniqueSender(
    var packageName: String?,
    var senderName: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UniqueSender

        if (packageName != other.packageName) return false
        if (senderName != other.senderName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two senders whose fields are both null are equal and both
        // hash to 0.
        var result = packageName?.hashCode() ?: 0
        result = 31 * result + (senderName?.hashCode() ?: 0)
        return result
    }
}
