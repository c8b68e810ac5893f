/*
 * Tags each chat record with how it entered the log.
 */
package com.quavoza.chatbin.application.data.constants

/**
 * Where a chat record came from.
 */
enum class Source {
    NOTIFICATION,
    ASSISTANT,
    BROADCAST
}
