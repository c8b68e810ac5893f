/*
 * Formats Calendar values into display strings with SimpleDateFormat in the default locale, and
 * answers a few date questions against the current time. A new formatter is made on every call, so
 * no formatter is shared between callers.
 */
package com.cb.cbtools.util

import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtil {

    private fun format(pattern: String, calendar: Calendar): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)

    /**
     * The time for a message of today, "Yesterday", or else the date.
     */
    fun convertSenderDate(time: Calendar): String {
        val today = Calendar.getInstance()
        // Subtracting a day of the year rolls back across month and year ends, so on 1 January
        // yesterday is 31 December.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(time, today) -> convertTime12(time)
            sameDay(time, yesterday) -> "Yesterday"
            else -> format("dd/MM/yy", time)
        }
    }

    /**
     * Compares year and day of year only, ignoring the time of day.
     */
    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    fun convertCompleteDateTimeFormatWoSec(calendar: Calendar): String = format("dd MMM yyyy, hh:mm a", calendar)

    fun convertTime12(calendar: Calendar): String = format("hh:mm a", calendar)

    fun convertDateMMMM(calendar: Calendar): String = format("dd MMMM yyyy", calendar)

    /**
     * The date, one space, then the time: the rule log splits the text at the first space.
     */
    fun convertCompleteDateTime(calendar: Calendar): String = format("dd/MM/yy hh:mm:ss a", calendar)

    /**
     * Strictly later than now, so an equal instant counts as past.
     */
    fun isFutureDate(calendar: Calendar): Boolean = calendar.after(Calendar.getInstance())

    /**
     * The first daily repeat of the calendar's time of day that lies in the future.
     */
    fun getNextRepeatDate(calendar: Calendar): Calendar {
        val next = calendar.clone() as Calendar
        val now = Calendar.getInstance()
        // Moves the date to today while keeping the time of day, then steps one day at a time
        // until it is strictly after now. For example, a time of 08:00 checked at 09:30 gives
        // tomorrow at 08:00.
        next.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        while (!next.after(now)) next.add(Calendar.DAY_OF_MONTH, 1)
        return next
    }

    fun timeToString(calendar: Calendar): String = convertTime12(calendar)

    fun dateToString(mScheduledAt: Calendar): String = format("dd MMM yyyy", mScheduledAt)
}

/**
 * Joins the number, the separator and the unit label: 5, a space and MINUTES give "5 min".
 */
fun getTimeString(time: Int, unit: TimeDelayUnit, separator: String): String = "$time$separator${unit.unit}"
