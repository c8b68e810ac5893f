package com.quavoza.chatbin.application.presentation.viewModel

import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The recipients a scheduled message can be sent to: every stored repliable sender. */
@HiltViewModel
class RecipientViewModel @Inject constructor(
    repository: ChatRepositoryImpl
) : RepliableSearchViewModel(repository, onlyActive = false)
