/*
 * Implements RuleRepository by handing each call to RuleDao, one method per DAO query, and keeps
 * no state besides the DAO. It is built either through its @Inject constructor or by
 * RuleModule.providesRepository. Neither path is scoped, so each injection may get a fresh wrapper
 * around the DAO.
 */
package com.quavoza.chatbin.application.data.repository

import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.dao.RuleDao
import com.quavoza.chatbin.application.data.model.RuleRecord
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RuleRepositoryImpl @Inject constructor(
    private val dao: RuleDao
) : RuleRepository {

    override fun getRule(): Flow<List<RuleRecord>> = dao.getRule()

    override fun getRuleFlowByType(ruleType: RuleType): Flow<List<RuleRecord>> = dao.getRuleFlowByType(ruleType)

    override suspend fun insertRule(ruleRecord: RuleRecord): Long = dao.insertRule(ruleRecord)

    /**
     * Only ruleRecord.id reaches the DAO, so other changes made to the passed record are not saved
     * here.
     */
    override suspend fun disableRule(ruleRecord: RuleRecord) = dao.disableRule(ruleRecord.id)

    override suspend fun deleteRuleById(id: Int) = dao.deleteRuleById(id)

    override suspend fun deleteRuleByType(ruleType: RuleType) = dao.deleteRuleByType(ruleType)

    /**
     * A plain call with no suspend, so it runs on, and blocks, the calling thread.
     */
    override fun getRuleListByType(ruleType: RuleType): List<RuleRecord> = dao.getRuleListByType(ruleType)

    override fun getRuleListByTypeAndPackage(ruleType: RuleType, packageName: String): List<RuleRecord> =
        dao.getRuleListByTypeAndPackage(ruleType, packageName)

    override suspend fun updateRuleDate(id: Int, calendar: Calendar) = dao.updateRuleDate(id, calendar)

    /**
     * Null from the DAO passes straight through for callers to handle.
     */
    override suspend fun getLowestPriority(): Int? = dao.getLowestPriority()

    override suspend fun getRuleById(id: Int): RuleRecord? = dao.getRuleById(id)

    override suspend fun getRuleIdByNameAndType(ruleName: String, ruleType: RuleType): Int? =
        dao.getRuleIdByNameAndType(ruleName, ruleType)

    override suspend fun getAllRules(): List<RuleRecord> = dao.getAllRules()
}
