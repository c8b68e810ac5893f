/*
 * Holds one chat message with its sender, app package, text, summary, group details, side, source
 * and timestamp. A record comes either empty from the no-argument constructor or filled from a
 * NotificationEntity. Both start with id 0, side LEFT and source NOTIFICATION. Equality and
 * hashing are overridden so that two records with the same content and time match whatever their
 * ids.
 */
package com.quavoza.chatbin.application.data.model

import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dto.NotificationEntity
import java.util.Calendar

data class ChatRecord(
    var id: Int,


    var senderName: String?,

    var packageName: String?,

    var chatText: String?,

    var summaryText: String?,

    var groupFlag: Boolean?,

    var groupText: String?,

    var testMode: Boolean?,

    var side: Side,

    var source: Source,

    var assistantFlag: Boolean?,

    var time: Calendar,

    @Deprecated("will be removed")
    var dateChange: Boolean = false,

    ) {

    /**
     * Every nullable text and group field starts as null and time is the moment of creation, so
     * two records built this way match only if made in the same millisecond.
     */
    constructor() : this(
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        Side.LEFT,
        Source.NOTIFICATION,
        false,
        Calendar.getInstance(),
        false
    )

    /**
     * Copies the notification's original name, package, texts and group fields, with testMode and
     * assistantFlag false. A null notification time throws NullPointerException here rather than
     * giving a record without a time.
     */
    constructor(notificationEntity: NotificationEntity) : this(
        0,
        notificationEntity.originalName,
        notificationEntity.packageName,
        notificationEntity.chatText,
        notificationEntity.summaryText,
        notificationEntity.groupFlag,
        notificationEntity.groupText,
        false,
        Side.LEFT,
        Source.NOTIFICATION,
        false,
        notificationEntity.time!!,
        false
    )

    // id and dateChange take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatRecord

        if (senderName != other.senderName) return false
        if (packageName != other.packageName) return false
        if (chatText != other.chatText) return false
        if (summaryText != other.summaryText) return false
        if (groupFlag != other.groupFlag) return false
        if (groupText != other.groupText) return false
        if (testMode != other.testMode) return false
        if (side != other.side) return false
        if (source != other.source) return false
        if (assistantFlag != other.assistantFlag) return false
        // Calendar equality compares the instant and the calendar settings such as time zone, so
        // the same moment held in another zone does not match.
        if (time != other.time) return false

        return true
    }

    /**
     * Mixes the same eleven fields as equals, in the same order, with the usual multiply-by-31
     * step and 0 for each null, so equal records give equal hashes. If every nullable field is
     * null, only side, source and time change the result.
     */
    override fun hashCode(): Int {
        var result = senderName?.hashCode() ?: 0
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (chatText?.hashCode() ?: 0)
        result = 31 * result + (summaryText?.hashCode() ?: 0)
        result = 31 * result + (groupFlag?.hashCode() ?: 0)
        result = 31 * result + (groupText?.hashCode() ?: 0)
        result = 31 * result + (testMode?.hashCode() ?: 0)
        result = 31 * result + side.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (assistantFlag?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        return result
    }
}
