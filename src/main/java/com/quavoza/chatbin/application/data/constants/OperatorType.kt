/*
 * Carries no label, so only each constant's name identifies it.
 */
package com.quavoza.chatbin.application.data.constants

/**
 * How the criteria of one list combine.
 */
enum class OperatorType {
    AND,
    OR
}
