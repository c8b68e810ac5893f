/*
 * Declares the Room access to the exception_record table: add one row, watch all rows, delete all
 * rows.
 */
package com.cb.cbtools.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cb.cbtools.data.model.ExceptionRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface ExceptionDao {
    /**
     * Uses Room's default ABORT conflict rule, so inserting an id that is already stored throws.
     */
    @Insert
    suspend fun insertException(exceptionRecord: ExceptionRecord)

    /**
     * Newest first.
     */
    @Query("SELECT * FROM exception_record ORDER BY time DESC")
    fun getExceptions(): Flow<List<ExceptionRecord>>

    /**
     * Empties the table but keeps it, and observers of getExceptions then get an empty list.
     */
    @Query("DELETE FROM exception_record")
    suspend fun deleteExceptions()
}
