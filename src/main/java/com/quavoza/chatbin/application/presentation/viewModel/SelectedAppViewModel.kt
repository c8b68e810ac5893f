/*
 * Turns the repository's followed-app flow into a StateFlow that Home can read at once.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The followed apps, in priority order, for Home's tabs. */
@HiltViewModel
class SelectedAppViewModel @Inject constructor(
    repository: AppRepositoryImpl
) : ViewModel() {
    /**
     * Collection starts eagerly at creation and lasts until viewModelScope ends; until the first
     * emission the value is an empty list.
     */
    val selectedApps: StateFlow<List<SelectedApp>> =
        repository.selectedApp.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
