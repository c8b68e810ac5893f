/*
 * Room DAO for RuleRecord rows. Rules are observed as a Flow ordered by position, inserted with
 * replace-on-conflict, have their status and timestamp updated, and are deleted by id or by type.
 * The non-suspend list queries run blocking on the calling thread, and Room rejects such calls on
 * the main thread unless main-thread queries are allowed.
 */
package com.quavoza.chatbin.application.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleRecord
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

@Dao
interface RuleDao {
    /**
     * Re-emits the whole list, ordered by ascending position, whenever the RuleRecord table
     * changes.
     */
    @Query("SELECT * FROM RuleRecord order by position ASC")
    fun getRule(): Flow<List<RuleRecord>>

    /**
     * Returns the SQLite row id of the inserted row. REPLACE first removes any row that conflicts
     * on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRule(ruleRecord: RuleRecord): Long

    /**
     * Writes whatever status is passed, RULE_DISABLED by default, to the row with that id. A null
     * id matches no row.
     */
    @Query("UPDATE RuleRecord SET status = :status  WHERE id=(:id)")
    suspend fun disableRule(
        id: Int?,
        status: RuleStatus? = RuleStatus.RULE_DISABLED
    )

    /**
     * A null id deletes nothing, since equality with NULL is never true.
     */
    @Query("DELETE FROM RuleRecord WHERE id=:id")
    suspend fun deleteRuleById(id: Int?)

    /**
     * Removes every rule of the given type at once.
     */
    @Query("DELETE FROM RuleRecord WHERE type=:type")
    suspend fun deleteRuleByType(type: RuleType?)

    /**
     * SQLite table names are case-insensitive, so RulerecorD names the same table as RuleRecord.
     * NOT IN with the one type selects rules of every other type.
     */
    @Query("SELECT * FROM RulerecorD where type not in (:type) AND NOT status")
    fun getRuleListByType(
        type: RuleType,
        status: RuleStatus? = RuleStatus.RULE_DISABLED
    ): List<RuleRecord>

    /**
     * Narrows the previous query to rows whose ruleApp equals app; IN with a single value acts as
     * equality.
     */
    @Query("SELECT * FROM RulerecorD where type not in (:type) AND NOT status AND ruleApp in (:app)")
    fun getRuleListByTypeAndPackage(
        type: RuleType,
        app: String, status: RuleStatus? = RuleStatus.RULE_DISABLED
    ): List<RuleRecord>

    /**
     * The Calendar is bound through a Room type converter.
     */
    @Query("UPDATE RuleRecord SET lastUpdated = (:calendar) WHERE id=(:id)")
    suspend fun updateRuleDate(id: Int?, calendar: Calendar)

    /**
     * MIN over an empty table yields NULL, hence the nullable return.
     */
    @Query("SELECT MIN(position) FROM RuleRecord")
    suspend fun getLowestPriority(): Int?

    @Query("SELECT * FROM RuleRecord WHERE id=:id")
    suspend fun getRuleById(id: Int?): RuleRecord?

    @Query("SELECT id FROM RuleRecord WHERE name=:name AND type=:type")
    suspend fun getRuleIdByNameAndType(name: String, type: RuleType?): Int?

    @Query("SELECT * FROM RulerecorD where type=:type AND NOT status")
    fun getRuleFlowByType(type: RuleType?): Flow<List<RuleRecord>>

    /**
     * A one-shot snapshot in the same position order as the Flow from getRule.
     */
    @Query("SELECT * FROM RuleRecord WHERE status=0 order by position ASC")
    suspend fun getAllRules(): List<RuleRecord>
}
