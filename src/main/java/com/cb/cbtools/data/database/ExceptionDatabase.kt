/*
 * Declares the Room database that hands out the ExceptionDao.
 */
package com.cb.cbtools.data.database

import androidx.room.RoomDatabase
import com.cb.cbtools.data.dao.ExceptionDao

/**
 * The exceptions that the app caught and saved. ExceptionDatabase_Impl is its Room implementation.
 */
abstract class ExceptionDatabase : RoomDatabase() {
    abstract fun exceptionDao(): ExceptionDao

    companion object {
        /**
         * The file name that ExceptionModule passes to Room.
         */
        const val DATABASE_NAME = "exception_database"
    }
}
