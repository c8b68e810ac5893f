package com.quavoza.chatbin.application.data.dto

import com.quavoza.chatbin.application.service.notification_filter.FilterService

/**
 * Represents a notification listener with a unique tag and a FilterService instance.
 *
 * @property tag A unique identifier for the listener.
 * @property listener The FilterService instance associated with this listener.
 */
class NotificationListener(

    /**
     * A unique tag to identify the notification listener.
     */
    var tag: String,

    /**
     * The FilterService instance associated with this listener.
     */
    var listener: FilterService
) {

    /**
     * Checks if this NotificationListener is equal to another object.
     *
     * @param other The object to compare with.
     * @return true if the objects are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Only an object of exactly this class with the same tag is equal; the listener is not
        // compared, and the cast runs only after the class check.
        return other.javaClass == this.javaClass && (other as NotificationListener).tag == this.tag
    }

    /**
     * Calculates the hash code for this NotificationListener.
     *
     * @return The hash code.
     */
    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
