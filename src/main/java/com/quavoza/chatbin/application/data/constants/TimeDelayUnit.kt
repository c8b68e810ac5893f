/*
 * unit is the short suffix that getTimeString appends to a delay count.
 */
package com.quavoza.chatbin.application.data.constants

enum class TimeDelayUnit(val unit: String) {
    SECONDS("sec"),
    MINUTES("min"),
    HOURS("hr")
}
