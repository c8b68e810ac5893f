/*
 * Abstract Room database type that hands out ChatDao, with its database name kept as a constant.
 */
package com.quavoza.chatbin.application.data.database

import androidx.room.RoomDatabase
import com.quavoza.chatbin.application.data.dao.ChatDao

abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    companion object {
        const val DATABASE_NAME = "chat_database"
    }
}
