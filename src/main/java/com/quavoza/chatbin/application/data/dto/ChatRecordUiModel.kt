/*
 * Pairs a nullable ChatRecord with two Boolean flags; the generated data-class equality compares
 * both fields.
 */
package com.quavoza.chatbin.application.data.dto

import com.quavoza.chatbin.application.data.model.ChatRecord

data class ChatRecordUiModel(
    val chatRecord: ChatRecord?,
    val hasChatSideAndDateChanged: Pair<Boolean, Boolean>
)
