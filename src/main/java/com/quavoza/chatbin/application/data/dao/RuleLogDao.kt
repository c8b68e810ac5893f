/*
 * Room DAO for rule run logs stored in the RuleResultLogRecord table. Each log carries a visible
 * flag: the read queries default to visible rows, while the delete queries default to hidden ones.
 * Reads come back newest first by time.
 */
package com.quavoza.chatbin.application.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface RuleLogDao {
    /**
     * With the default argument, the Flow re-emits visible logs, newest first, whenever the table
     * changes.
     */
    @Query("SELECT * FROM RuleResultLogRecord where visible = :visible order by time DESC")
    fun getRuleLogs(visible: Boolean = true): Flow<List<RuleLogRecord>>

    /**
     * The same as getRuleLogs, limited to one rule type. A null ruleType matches nothing.
     */
    @Query("SELECT * FROM RuleResultLogRecord where ruleType = :ruleType and visible = :visible order by time DESC")
    fun getRuleLogsForType(ruleType: RuleType?, visible: Boolean = true): Flow<List<RuleLogRecord>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRuleLog(ruleLogRecord: RuleLogRecord?)

    /**
     * Called without an argument, this removes only hidden rows and leaves visible logs in place.
     */
    @Query("DELETE FROM RuleResultLogRecord where visible = :visible")
    suspend fun deleteRuleLogs(visible: Boolean = false)

    /**
     * The per-type version of deleteRuleLogs, with the same hidden-only default.
     */
    @Query("DELETE FROM RuleResultLogRecord where ruleType = :ruleType and visible = :visible")
    suspend fun deleteRuleLogsByType(ruleType: RuleType, visible: Boolean = false)

    /**
     * Returns the newest visible log that ran for the given rule type and name, or null if there
     * is none.
     */
    @Query("SELECT * FROM RuleResultLogRecord where visible = :visible and isRun = :run and ruleType = :ruleType and ruleName = :ruleName order by time DESC LIMIT 1")
    suspend fun getLastLogWithRuleTypeAndRuleName(
        ruleType: RuleType,
        ruleName: String,
        visible: Boolean = true,
        run: Boolean = true
    ): RuleLogRecord?
}
