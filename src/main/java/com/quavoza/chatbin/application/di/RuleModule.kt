/*
 * Gives the singleton component one Room RuleDatabase under RuleDatabase.DATABASE_NAME. It binds
 * RuleDao and the RuleRepository interface on top of it without a scope.
 */
package com.quavoza.chatbin.application.di

import android.content.Context
import androidx.room.Room
import com.quavoza.chatbin.application.data.dao.RuleDao
import com.quavoza.chatbin.application.data.database.RuleDatabase
import com.quavoza.chatbin.application.data.repository.RuleRepository
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The assistant's rules' database. */
@Module
@InstallIn(SingletonComponent::class)
class RuleModule {
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): RuleDatabase =
        Room.databaseBuilder(context, RuleDatabase::class.java, RuleDatabase.DATABASE_NAME).build()

    @Provides
    fun providesRDao(ruleDatabase: RuleDatabase): RuleDao = ruleDatabase.ruleDao()

    @Provides
    fun providesRepository(ruleDao: RuleDao): RuleRepository = RuleRepositoryImpl(ruleDao)
}
