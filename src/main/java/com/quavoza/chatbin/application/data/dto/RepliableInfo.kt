package com.quavoza.chatbin.application.data.dto

import com.quavoza.chatbin.application.data.model.SenderRecord
import java.io.Serializable

/**
 * Data class representing information about a repliable notification.
 *
 * This class is used to store details about the sender of a repliable notification,
 * including the sender's name, package name, associated reply entity, sender record
 * and repliability status.
 *
 * @property senderName The name of the notification sender, or null if unknown.
 * @property packageName The package name of the application that sent the notification.
 * @property replyWith An optional [RepliableNotification] object containing
 *                            the notification entity associated with this sender.
 * @property senderRecord The record of the sender.
 * @property isRepliable `true` if the notification is repliable, `false` otherwise.
 *                       Defaults to `true`.
 */
data class RepliableInfo(
    var senderName: String?,
    var packageName: String,
    var replyWith: RepliableNotification? = null,
    var senderRecord: SenderRecord,
    var isRepliable: Boolean = true
) : Serializable {

    /**
     * Overrides the `equals` method to define equality for [RepliableInfo] objects.
     *
     * Two [RepliableInfo] objects are considered equal if they have the same
     * [senderName] and [packageName].
     *
     * @param other The object to compare with `this`.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal, even with identical fields.
        if (javaClass != other?.javaClass) return false
        other as RepliableInfo
        // Only senderName and packageName count, so infos differing in replyWith, senderRecord or
        // isRepliable compare equal and a HashSet keeps the first.
        if (senderName != other.senderName) return false
        if (packageName != other.packageName) return false
        return true
    }

    /**
     * Overrides the `hashCode` method for [RepliableInfo].
     *
     * The hash code is calculated based on the [senderName] and [packageName]
     * properties.
     *
     * @return The hash code of the object.
     */
    override fun hashCode(): Int {
        // senderName may be null; Kotlin's hashCode on null returns 0 instead of throwing.
        var result = senderName.hashCode()
        result = 31 * result + packageName.hashCode()
        return result
    }
}
