/*
 * Gives the singleton component one Room RuleLogDatabase under RuleLogDatabase.DATABASE_NAME with
 * default builder settings, and supplies RuleLogDao from it.
 */
package com.quavoza.chatbin.application.di

import android.content.Context
import androidx.room.Room
import com.quavoza.chatbin.application.data.dao.RuleLogDao
import com.quavoza.chatbin.application.data.database.RuleLogDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The rule logs' database. */
@Module
@InstallIn(SingletonComponent::class)
class RuleLogModule {
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): RuleLogDatabase =
        Room.databaseBuilder(context, RuleLogDatabase::class.java, RuleLogDatabase.DATABASE_NAME).build()

    /**
     * Unscoped, so each injection asks the single database for its DAO again.
     */
    @Provides
    fun providesDao(ruleLogDatabase: RuleLogDatabase): RuleLogDao = ruleLogDatabase.ruleLogDao()
}
