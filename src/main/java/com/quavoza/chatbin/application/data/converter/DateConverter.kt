/*
 * Converts between Calendar and epoch milliseconds so Room can store dates as numbers.
 */
package com.quavoza.chatbin.application.data.converter

import androidx.room.TypeConverter
import java.util.Calendar

object DateConverter {
    @TypeConverter
    fun toCalendar(l: Long?): Calendar {
        val c = Calendar.getInstance()
        // A null stored value yields a Calendar set to the current time, not null.
        if (l != null) c.setTimeInMillis(l)
        return c
    }

    @TypeConverter
    fun fromCalendar(c: Calendar?): Long? {
        return c?.time?.time
    }
}
