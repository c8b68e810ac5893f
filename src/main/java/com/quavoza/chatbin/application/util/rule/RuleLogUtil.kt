/*
 * Stores a rule log entry through the application's rule log repository on an IO coroutine, so the
 * caller returns without waiting for the write.
 */
package com.quavoza.chatbin.application.util.rule

import android.util.Log
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RuleLogUtil {
    private const val TAG = "RuleLogUtil"

    fun insertRuleRecord(ruleLogRecord: RuleLogRecord) {
        Log.d(TAG, "logRuleRecord : : , log $ruleLogRecord")
        // A fresh scope is made on each call and not kept, so the caller cannot await or cancel
        // the insert.
        CoroutineScope(Dispatchers.IO).launch {
            BaseApplication.instance.ruleLogRepositoryImpl.insertRule(ruleLogRecord)
        }
    }
}
