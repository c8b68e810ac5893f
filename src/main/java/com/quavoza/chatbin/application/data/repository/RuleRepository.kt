/*
 * Declares the rule store's contract in three kinds of call. Flow-returning methods give callers
 * streams of rule lists, and suspend methods do single reads and writes from coroutines. The two
 * plain List methods return synchronously, blocking their caller until the data is read.
 */
package com.quavoza.chatbin.application.data.repository

import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleRecord
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

/**
 * Stores the assistant's rules. Lists by type leave out disabled rules, highest priority first.
 */
interface RuleRepository {
    fun getRule(): Flow<List<RuleRecord>>

    fun getRuleFlowByType(ruleType: RuleType): Flow<List<RuleRecord>>

    suspend fun insertRule(ruleRecord: RuleRecord): Long

    /**
     * Takes a whole record, but RuleRepositoryImpl passes on only its id.
     */
    suspend fun disableRule(ruleRecord: RuleRecord)

    suspend fun deleteRuleById(id: Int)

    suspend fun deleteRuleByType(ruleType: RuleType)

    fun getRuleListByType(ruleType: RuleType): List<RuleRecord>

    fun getRuleListByTypeAndPackage(ruleType: RuleType, packageName: String): List<RuleRecord>

    /**
     * Stores the given Calendar against the rule with that id.
     */
    suspend fun updateRuleDate(id: Int, calendar: Calendar)

    /**
     * The highest priority in use, or null when there is no rule.
     */
    suspend fun getLowestPriority(): Int?

    suspend fun getRuleById(id: Int): RuleRecord?

    suspend fun getRuleIdByNameAndType(ruleName: String, ruleType: RuleType): Int?

    suspend fun getAllRules(): List<RuleRecord>
}
