/*
 * Adds a tick set on top of the inherited active-only search. Ticks live in their own state flow
 * that searching never changes, so they persist while the filter changes.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import com.quavoza.chatbin.application.data.dto.RepliableInfo
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The broadcast's recipients: the senders that can be replied to now, and the ticked ones. */
@HiltViewModel
class BroadcastViewModel @Inject constructor(
    repository: ChatRepositoryImpl
) : RepliableSearchViewModel(repository, onlyActive = true) {
    private val _checkedRepliables = MutableStateFlow<Set<RepliableInfo>>(emptySet())
    val checkedRepliables: StateFlow<Set<RepliableInfo>> = _checkedRepliables

    fun updateCheck(repliable: RepliableInfo) {
        val checked = _checkedRepliables.value
        // Toggles by set membership, so this relies on RepliableInfo's equals; a new set is
        // assigned, not mutated, because StateFlow emits only when the value changes.
        _checkedRepliables.value = if (repliable in checked) checked - repliable else checked + repliable
    }

    fun clearChecked() {
        _checkedRepliables.value = emptySet()
    }
}
