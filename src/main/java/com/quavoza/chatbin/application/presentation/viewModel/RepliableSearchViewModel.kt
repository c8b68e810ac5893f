/*
 * Loads the stored repliable senders once, in init, into a private list, then serves filtered
 * copies through repliableModelState; subclasses choose only onlyActive. ReplyHelper is read at
 * load time, so the active marks reflect that moment.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavoza.chatbin.application.data.dto.RepliableInfo
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.dto.RepliableSearchModelState
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import com.quavoza.chatbin.application.util.common.ReplyHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The senders that a message can go to, searched by name: the stored repliable senders, each marked
 * by whether its reply handle is there now; with onlyActive, only those that have one.
 */
abstract class RepliableSearchViewModel(
    private val repository: ChatRepositoryImpl,
    private val onlyActive: Boolean
) : ViewModel() {
    private val _repliableModelState = MutableStateFlow(RepliableSearchModelState(repliables = ArrayList()))
    val repliableModelState: StateFlow<RepliableSearchModelState> = _repliableModelState
    private var repliables: List<RepliableInfo> = emptyList()

    init {
        viewModelScope.launch {
            repliables = repository.getAllRepliableSenderRecords().mapNotNull { sender ->
                val key = RepliableKey(sender.senderName ?: return@mapNotNull null, sender.packageName ?: return@mapNotNull null)
                val replyWith = ReplyHelper.getRepliables()[key]
                // With onlyActive, a sender without a handle is dropped; otherwise it is kept with
                // its last flag false, e.g. a stored sender whose handle is gone shows as
                // inactive.
                if (onlyActive && replyWith == null) null
                else RepliableInfo(sender.senderName, key.packageName, replyWith, sender, replyWith != null)
            }
            // Applies any search text typed before loading finished.
            publish(_repliableModelState.value.searchText)
        }
    }

    private fun publish(searchText: String) {
        // A null name never matches, not even an empty search; a non-null name matches when it
        // contains the text, ignoring case.
        _repliableModelState.value = RepliableSearchModelState(
            searchText,
            repliables.filter { it.senderName?.contains(searchText, ignoreCase = true) == true }.toMutableList(),
            false
        )
    }

    fun onSearchTextChanged(text: String) = publish(text)

    fun onClearClick() = publish("")
}
