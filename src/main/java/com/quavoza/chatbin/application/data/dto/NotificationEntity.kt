package com.quavoza.chatbin.application.data.dto

import java.util.Calendar

/**
 * Plain class, not a data class: equals and hashCode are identity-based, so two entities with
 * equal fields still differ.
 */
public/**
 * Represents a notification entity with various attributes and methods to retrieve them.
 *
 * @property id The unique identifier for the notification.
 * @property senderName The name of the sender.
 * @property originalName The original name of the sender.
 * @property chatText The main text of the chat.
 * @property summaryText A summary text of the chat message.
 * @property groupFlag Indicates whether the notification is part of a group.
 * @property groupText The text representing the group name or a summary for grouped notifications.
 * @property packageName The package name of the notification source application.
 * @property largeIcon The bytes of the large icon used for the notification.
 * @property time The calendar instance representing the time of the notification.
 * @property textLines Textlines in the notification.
 * @property key of notification
 * @property replyID The reply identifier of the notification.
 * @property ticker Ticker of the notification.
 */
class NotificationEntity {
    var id: Int = 0
    var originalName: String? = null
    var senderName: String? = null
    var chatText: String? = null
    var summaryText: String? = null
    var groupFlag: Boolean = false
    var groupText: String? = null
    var packageName: String? = null
    var largeIcon: ByteArray? = null
    /**
     * Nullable, and printed by toString as the full Calendar dump rather than a formatted time.
     */
    var time: Calendar? = null
    var textLines: String? = null
    var key: String? = null
    /**
     * Defaults to false; replyID is kept separately and nothing here ties the two together.
     */
    var repliable: Boolean = false
    var replyID: String? = null
    var ticker: String? = null
    var title: String? = null
    var text: String? = null

    /**
     * Null fields print as 'null' inside the quotes, and largeIcon prints the array reference, not
     * its bytes.
     */
    override fun toString(): String {
        return "NotificationEntity{" +
                "id=" + id +
                ", senderName='" + senderName + '\'' +
                ", originalName='" + originalName + '\'' +
                ", chatText='" + chatText + '\'' +
                ", summaryText='" + summaryText + '\'' +
                ", groupFlag=" + groupFlag +
                ", groupText='" + groupText + '\'' +
                ", packageName='" + packageName + '\'' +
                ", largeIcon=" + largeIcon +
                ", time='" + time + '\'' +
                ", textLines='" + textLines + '\'' +
                ", key='" + key + '\'' +
                ", repliable=" + repliable +
                ", replyID='" + replyID + '\'' +
                ", ticker='" + ticker + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                '}'
    }
}
