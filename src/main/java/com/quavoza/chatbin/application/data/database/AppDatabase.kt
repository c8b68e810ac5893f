/*
 * Abstract Room database type exposing an AppDao accessor, plus a constant naming the database.
 */
package com.quavoza.chatbin.application.data.database

import androidx.room.RoomDatabase
import com.quavoza.chatbin.application.data.dao.AppDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao

    companion object {
        const val DATABASE_NAME = "app_database"
    }
}
