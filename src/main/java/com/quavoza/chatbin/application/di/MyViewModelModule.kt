package com.quavoza.chatbin.application.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** The view models take their repositories from the application's component; nothing is added here. */
@Module
@InstallIn(ViewModelComponent::class)
class MyViewModelModule
