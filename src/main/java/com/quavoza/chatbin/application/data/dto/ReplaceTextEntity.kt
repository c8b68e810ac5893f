package com.quavoza.chatbin.application.data.dto

/**
 * Represents text to be replaced, the replacement text,
 * and a flag to ignore case during replacement.
 *
 * @property replaceFrom The original text to be replaced.
 * @property replaceTo The text that should replace the original text.
 * @property ignoreCase Whether the text replacement should be case-insensitive.
 */
data class ReplaceTextEntity (
    var replaceFrom: String,
    var replaceTo: String,
    var ignoreCase: Boolean = true
)
