/*
 * Gives the singleton component one Room ChatDatabase under ChatDatabase.DATABASE_NAME. It binds
 * ChatDao and the ChatRepository interface on top of it, both left unscoped.
 */
package com.quavoza.chatbin.application.di

import android.content.Context
import androidx.room.Room
import com.quavoza.chatbin.application.data.dao.ChatDao
import com.quavoza.chatbin.application.data.database.ChatDatabase
import com.quavoza.chatbin.application.data.repository.ChatRepository
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The chats' and senders' database. */
@Module
@InstallIn(SingletonComponent::class)
class SenderModule {
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): ChatDatabase =
        Room.databaseBuilder(context, ChatDatabase::class.java, ChatDatabase.DATABASE_NAME).build()

    /**
     * Asks the one database for its DAO on every injection.
     */
    @Provides
    fun providesDao(chatDatabase: ChatDatabase): ChatDao = chatDatabase.chatDao()

    /**
     * Each injection of ChatRepository builds a new ChatRepositoryImpl around whichever ChatDao
     * instance it is given.
     */
    @Provides
    fun providesRepository(chatDao: ChatDao): ChatRepository = ChatRepositoryImpl(chatDao)
}
