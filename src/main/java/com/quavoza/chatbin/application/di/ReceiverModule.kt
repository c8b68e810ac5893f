/*
 * Gives the singleton component one CBBroadcastReceiver, created with its no-argument constructor
 * and shared by every place that injects it.
 */
package com.quavoza.chatbin.application.di

import com.quavoza.chatbin.application.receiver.CBBroadcastReceiver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The receiver that BaseApplication registers at start. */
@Module
@InstallIn(SingletonComponent::class)
class ReceiverModule {
    @Provides
    @Singleton
    fun providesCBBroadcastReceiver(): CBBroadcastReceiver = CBBroadcastReceiver()
}
