/*
 * Forwards every rule-log operation straight to the injected RuleLogDao and adds no caching,
 * checks or threading of its own. The DAO's handling of empty results, duplicates and failures
 * therefore reaches callers unchanged.
 */
package com.quavoza.chatbin.application.data.repository

import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.dao.RuleLogDao
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Deleting logs hides them: RuleLogDao keeps the rows with visible set to false.
 */
class RuleLogRepositoryImpl @Inject constructor(
    private val dao: RuleLogDao
) : RuleLogRepository {

    /**
     * Saves one record through insertRuleLog and returns the DAO's result as is.
     */
    override suspend fun insertRule(ruleLogRecord: RuleLogRecord) = dao.insertRuleLog(ruleLogRecord)

    /**
     * Null when the DAO finds no matching log.
     */
    override suspend fun getLastLogWithRuleTypeAndRuleName(ruleType: RuleType, ruleName: String): RuleLogRecord? =
        dao.getLastLogWithRuleTypeAndRuleName(ruleType, ruleName)

    override fun getRuleLogs(): Flow<List<RuleLogRecord>> = dao.getRuleLogs()

    override fun getRuleLogsForType(ruleType: RuleType): Flow<List<RuleLogRecord>> = dao.getRuleLogsForType(ruleType)

    override suspend fun deleteRuleLogsByType(ruleType: RuleType) = dao.deleteRuleLogsByType(ruleType)

    override suspend fun deleteRuleLogs() = dao.deleteRuleLogs()
}
