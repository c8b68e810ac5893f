/*
 * Schedules, replaces and cancels one exact wake-up alarm per rule, each delivered to
 * AlarmReceiver with the rule id as an extra. The rule id is also the PendingIntent request code,
 * and that code is what keeps one rule's alarm apart from another's, since Android ignores extras
 * when matching intents. alarmExist looks up the same PendingIntent without creating it.
 * Cancelling removes both the alarm and the PendingIntent, so that lookup then returns false.
 */
package com.quavoza.chatbin.base_components

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import com.cb.cbtools.util.DateUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.receiver.AlarmReceiver

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmHelper(private val alarmManager: AlarmManager) {

    private val TAG = "AlarmHelper"

    fun setAlarm(context: Context, ruleId: Int, calendar: Calendar) {
        Log.d(TAG, "setAlarm: $ruleId")
        val pendingIntent = createReceiverPendingIntent(context, ruleId, 0)
        // Without FLAG_NO_CREATE, getBroadcast creates or reuses a PendingIntent rather than
        // returning null, and the !! relies on that.
        addAlarm(calendar, pendingIntent!!)
    }


    fun updateAlarm(context: Context, ruleId: Int, calendar: Calendar) {
        // Cancelling first drops the old PendingIntent, so the new one is built fresh for this
        // rule.
        cancelAlarm(context, ruleId)
        val pendingIntent = createReceiverPendingIntent(
            context,
            ruleId,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        addAlarm(calendar, pendingIntent!!)
        Log.d(TAG, "updateAlarm: $ruleId")
    }


    /**
     * Returns the launched Job. On the IO dispatcher it re-arms the alarm at the date DateUtil
     * derives from the rule's scheduledAt, then saves that same date so the stored rule matches
     * the alarm.
     */
    fun resetAlarmTomorrow(context: Context, ruleRecord: RuleRecord) =
        CoroutineScope(Dispatchers.IO).launch {
            Log.d(TAG, "resetAlarmTomorrow: $ruleRecord")
            val calendar = DateUtil.getNextRepeatDate(ruleRecord.scheduledAt)
            updateAlarm(context, ruleRecord.id, calendar)
            BaseApplication.instance.ruleRepositoryImpl.updateRuleDate(
                ruleRecord.id,
                calendar
            )
        }


    private fun addAlarm(calendar: Calendar, pendingIntent: PendingIntent) {
        Log.d(TAG, "addAlarm: $calendar")
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device, and the AllowWhileIdle
        // variant also fires during Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    fun cancelAlarm(context: Context, ruleId: Int) {
        Log.d(TAG, "cancelAlarm: $ruleId")
        val pendingIntent = getReceiverPendingIntent(context, ruleId) ?: return
        cancelAlarm(pendingIntent)
    }

    private fun cancelAlarm(pendingIntent: PendingIntent) {
        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent itself is what makes alarmExist return false afterwards.
        pendingIntent.cancel()
    }

    private fun createReceiverPendingIntent(
        context: Context,
        ruleId: Int,
        flag: Int,
    ): PendingIntent? = PendingIntent.getBroadcast(
        context,
        ruleId,
        Intent(context, AlarmReceiver::class.java).putExtra(
            "ruleId",
            ruleId
        ),
        flag or PendingIntent.FLAG_IMMUTABLE
    )


    // Returns null when no matching pending intent exists yet
    private fun getReceiverPendingIntent(context: Context, ruleId: Int): PendingIntent? =
        PendingIntent.getBroadcast(
            context, ruleId,
            Intent(
                context,
                AlarmReceiver::class.java
            ).putExtra("ruleId", ruleId),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )


    fun alarmExist(context: Context, ruleId: Int): Boolean {
        return getReceiverPendingIntent(context, ruleId) != null
    }


}
