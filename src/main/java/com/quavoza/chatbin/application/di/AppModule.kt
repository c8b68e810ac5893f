/*
 * Gives the singleton component one Room AppDatabase, opened under AppDatabase.DATABASE_NAME with
 * default builder settings, and hands out its AppDao on request.
 */
package com.quavoza.chatbin.application.di

import android.content.Context
import androidx.room.Room
import com.quavoza.chatbin.application.data.dao.AppDao
import com.quavoza.chatbin.application.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The followed apps' database. */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()

    /**
     * Unscoped, so every injection point asks the one database for its DAO again.
     */
    @Provides
    fun providesDao(appDatabase: AppDatabase): AppDao = appDatabase.appDao()
}
