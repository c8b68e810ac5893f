/*
 * Declares storage for rule log entries: inserting one, fetching the latest entry for a rule type
 * and name, observing all logs or one type's logs as Flows, and deleting logs by type or all at
 * once.
 */
package com.quavoza.chatbin.application.data.repository

import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import kotlinx.coroutines.flow.Flow

interface RuleLogRepository {
    suspend fun insertRule(ruleLogRecord: RuleLogRecord)

    suspend fun getLastLogWithRuleTypeAndRuleName(ruleType: RuleType, ruleName: String): RuleLogRecord?

    fun getRuleLogs(): Flow<List<RuleLogRecord>>

    fun getRuleLogsForType(ruleType: RuleType): Flow<List<RuleLogRecord>>

    suspend fun deleteRuleLogsByType(ruleType: RuleType)

    suspend fun deleteRuleLogs()
}
