/*
 * Room DAO for the SelectedApp table, which records apps by package name. Rows are inserted with
 * replace-on-conflict and deleted by one or many package names. They are read as a one-shot list,
 * as a list of package names only, or as a Flow that re-emits on change.
 */
package com.quavoza.chatbin.application.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavoza.chatbin.application.data.model.SelectedApp
import kotlinx.coroutines.flow.Flow

@Dao
interface AppDao {
    /**
     * REPLACE deletes a row that clashes on a key and inserts the new one, so inserting the same
     * app twice updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApp(selectedApp: SelectedApp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllApps(selectedApps: List<SelectedApp>)

    @Query("DELETE FROM SelectedApp WHERE packageName = :packageName")
    suspend fun deleteApp(packageName: String)

    /**
     * Room binds one parameter per array element, and an empty array matches nothing, so nothing
     * is deleted.
     */
    @Query("DELETE FROM SelectedApp WHERE packageName IN (:packageNames)")
    suspend fun deleteApps(packageNames: Array<String>)

    @Query("SELECT * FROM SelectedApp")
    suspend fun getSelectedApp(): List<SelectedApp>

    /**
     * The Flow emits the current rows and then emits again whenever the SelectedApp table changes.
     */
    @Query("SELECT * FROM SelectedApp")
    fun getSelectedAppFlow(): Flow<List<SelectedApp>>

    @Query("SELECT packageName FROM SelectedApp")
    suspend fun getSelectedPackages(): List<String>
}
