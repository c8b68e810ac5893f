/*
 * Marks which side of the chat a message belongs to.
 */
package com.quavoza.chatbin.application.data.constants

/**
 * LEFT is a message received from the sender, RIGHT one sent by the user or the assistant.
 */
enum class Side {
    LEFT,
    RIGHT
}
