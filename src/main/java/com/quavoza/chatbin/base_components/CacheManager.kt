/*
 * Keeps an in-memory set of selected app package names and keeps scheduled-message alarms in step
 * with the stored rules. updateCache runs at construction and from CbWorker. It reloads the set
 * from AppRepositoryImpl in the background and walks every SCHEDULED_MESSAGE rule to arm, disable
 * or move its alarm through AlarmHelper. getSelectedApp reads the set, falls back to a blocking
 * database read while the set is empty, and prunes packages that are no longer installed.
 */
package com.quavoza.chatbin.base_components

import android.content.Context
import android.util.Log

import com.cb.cbtools.util.DateUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl

import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CacheManager(
    internal var context: Context,
    private var appRepositoryImpl: AppRepositoryImpl,
    internal val ruleRepositoryImpl: RuleRepositoryImpl
) {
    /**
     * Volatile because IO coroutines replace the whole set while other threads read it; this class
     * only ever reassigns it and never changes it in place.
     */
    @Volatile
    private var selectedApp: Set<String> = setOf()

    init {
        Log.d("CacheManager", "init ")
        // Both loads are launched asynchronously, so the constructor returns before the set or the
        // alarms are refreshed.
        updateCache()
    }

    fun updateCache() {
        setSelectedAppFromDb()
        renewAllAlarms()
    }


    fun getSelectedApp(filter:Boolean=true): Set<String> {
        Log.d("BaseApplication", "getSelectedApp: $selectedApp")
        // If the database holds no packages, the set stays empty, so every later call repeats this
        // blocking read.
        if (selectedApp.isEmpty()) {
            // Read at once, so that a call before the background load lands still sees the apps
            selectedApp = runBlocking { appRepositoryImpl.getSelectedPackages().toSet() }
        }
        if (filter){
            // Keep only installed packages and drop the uninstalled ones from the database
            val result = HashSet<String>()
            val toDelete = HashSet<String>()
            for (app in selectedApp) {
                if (BaseApplication.instance.appInfoService.isPackageInstalled(app)) {
                    result.add(app)
                } else {
                    toDelete.add(app)
                }
            }
            selectedApp = result
            // For example, with {a, b} cached and b uninstalled, the call returns {a} and deletes
            // b from the database in the background without waiting.
            if (toDelete.isNotEmpty()) {
                removeFromDb(toDelete)
            }
        }

        return selectedApp
    }

    private fun removeFromDb(app: Set<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            appRepositoryImpl.deleteApps(app.toTypedArray())
            Log.d("BaseApplication", "removeFromDb: $app")
        }
    }


    fun setSelectedApp(selectedApp: Set<String>) {
        Log.d("BaseApplication", "setSelectedApp: $selectedApp")
        this.selectedApp = selectedApp
    }

    private fun setSelectedAppFromDb() {
        CoroutineScope(Dispatchers.IO).launch {
            selectedApp = HashSet(appRepositoryImpl.getSelectedPackages())
            Log.d("BaseApplication", "setSelectedAppFromDb: $selectedApp")
        }
    }

    private fun renewAllAlarms() {
        // Skipped when BaseApplication.isInit() is false; the alarm steps below reach alarmHelper
        // through BaseApplication.instance.
        if (!BaseApplication.isInit()) return
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("CacheManager", "CoroutineScope")
            val rulesList = ruleRepositoryImpl.getRuleListByType(RuleType.SCHEDULED_MESSAGE)
            for (rule in rulesList) {
                renewAlarms(rule)
            }
        }
    }

    /**
     * Each rule that is not disabled gets its own IO coroutine. A one-time rule still in the
     * future is armed if it has no alarm, and a past one has its alarm cancelled and is disabled.
     * A daily rule in the future is armed if its alarm is missing, and a past one is moved to its
     * next repeat date. Any other status is left untouched.
     */
    private fun renewAlarms(it: RuleRecord) {
        if (it.status == RuleStatus.RULE_DISABLED) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            if (it.status == RuleStatus.RULE_ENABLED_ONCE) {
                if (DateUtil.isFutureDate(it.scheduledAt)) {
                    if (!BaseApplication.instance.alarmHelper.alarmExist(context, it.id)) {
                        BaseApplication.instance.alarmHelper.updateAlarm(context, it.id, it.scheduledAt)
                    }
                } else {
                    BaseApplication.instance.alarmHelper.cancelAlarm(context, it.id)
                    ruleRepositoryImpl.disableRule(it)
                }
            } else if (it.status == RuleStatus.RULE_REPEAT_DAILY) {
                if (DateUtil.isFutureDate(it.scheduledAt)) {
                    if (!BaseApplication.instance.alarmHelper.alarmExist(context, it.id)) {
                        BaseApplication.instance.alarmHelper.updateAlarm(context, it.id, it.scheduledAt)
                    }
                } else {
                    BaseApplication.instance.alarmHelper.resetAlarmTomorrow(context, it)
                }
            }
        }
    }
}
