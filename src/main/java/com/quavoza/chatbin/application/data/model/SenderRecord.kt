/*
 * Holds one conversation partner's latest chat state in a mutable data class, built either from a
 * captured notification or empty. The notification constructor takes the group text when the group
 * flag is set and the single-chat text otherwise, and it always sets the side to LEFT and the
 * source to NOTIFICATION.
 */
package com.quavoza.chatbin.application.data.model

import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dto.NotificationEntity
import java.util.Calendar

data class SenderRecord(
    var id: Int,
    var senderName: String?,
    var packageName: String?,
    var chatText: String?,
    var groupFlag: Boolean?,
    var isRepliable: Boolean?,
    var replyId: String?,
    var side: Side,
    var source: Source,
    var profilePic: ByteArray?,
    var time: Calendar
) {
    /**
     * Requires the entity's package name and time to be non-null, because the !! assertions throw
     * a NullPointerException otherwise.
     */
    constructor(notificationEntity: NotificationEntity) : this(
        id = 0,
        senderName = notificationEntity.originalName,
        packageName = notificationEntity.packageName!!,
        chatText = if (notificationEntity.groupFlag) notificationEntity.groupText else notificationEntity.chatText,
        groupFlag = notificationEntity.groupFlag,
        isRepliable = notificationEntity.repliable,
        replyId = notificationEntity.replyID,
        side = Side.LEFT,
        source = Source.NOTIFICATION,
        profilePic = notificationEntity.largeIcon,
        time = notificationEntity.time!!
    )

    /**
     * Leaves every nullable field null and sets the time to the current moment from
     * Calendar.getInstance.
     */
    constructor() : this(
        id = 0,
        senderName = null,
        packageName = null,
        chatText = null,
        groupFlag = null,
        isRepliable = null,
        replyId = null,
        side = Side.LEFT,
        source = Source.NOTIFICATION,
        profilePic = null,
        time = Calendar.getInstance()
    )
}
