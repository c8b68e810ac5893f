/*
 * Abstract Room database type providing RuleLogDao, paired with a companion constant holding its
 * database name.
 */
package com.quavoza.chatbin.application.data.database

import androidx.room.RoomDatabase
import com.quavoza.chatbin.application.data.dao.RuleLogDao

abstract class RuleLogDatabase : RoomDatabase() {
    abstract fun ruleLogDao(): RuleLogDao

    companion object {
        const val DATABASE_NAME = "rule_log_database"
    }
}
