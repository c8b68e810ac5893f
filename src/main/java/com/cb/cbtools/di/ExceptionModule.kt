/*
 * Wires the exception store for Hilt. There is one ExceptionDatabase per application, the DAO is
 * taken from it, and the repository is built around that DAO. Anything that asks for
 * ExceptionRepository therefore writes to the same database file.
 */
package com.cb.cbtools.di

import android.content.Context
import androidx.room.Room
import com.cb.cbtools.data.dao.ExceptionDao
import com.cb.cbtools.data.database.ExceptionDatabase
import com.cb.cbtools.data.repository.ExceptionRepository
import com.cb.cbtools.data.repository.ExceptionRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The database of the exceptions that the app caught. */
@Module
@InstallIn(SingletonComponent::class)
class ExceptionModule {
    /**
     * Singleton, because several Room instances on one file would each keep their own connections
     * and invalidation tracking.
     */
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): ExceptionDatabase =
        Room.databaseBuilder(context, ExceptionDatabase::class.java, ExceptionDatabase.DATABASE_NAME).build()

    /**
     * Unscoped, but the database is a singleton, so every DAO reads and writes the same database.
     */
    @Provides
    fun providesDao(exceptionDatabase: ExceptionDatabase): ExceptionDao = exceptionDatabase.exceptionDao()

    /**
     * A new repository per injection; they are thin and all share the singleton database's DAO.
     */
    @Provides
    fun providesRepository(exceptionDao: ExceptionDao): ExceptionRepository = ExceptionRepositoryImpl(exceptionDao)
}
