/*
 * Serves one chat at a time. getChatRecords memoises the pager flow for the last sender and
 * package pair. Sending writes the message, then refreshes the sender's summary in the same
 * coroutine.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One sender's chat: its messages paged, newest first; sending stores a message; delete removes the chat. */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val repository: ChatRepositoryImpl
) : ViewModel() {
    /**
     * Remembers only the last key and its flow, so opening another sender builds a new pager and
     * drops the old one.
     */
    private var chats: Pair<Pair<String?, String?>, Flow<PagingData<ChatRecord>>>? = null

    fun getChatRecords(senderName: String?, packageName: String?): Flow<PagingData<ChatRecord>> {
        val key = senderName to packageName
        // A repeated key returns the same cachedIn flow, so loaded pages are reused instead of
        // reloaded; a null name or package is part of the key.
        chats?.takeIf { it.first == key }?.let { return it.second }
        val flow = repository.getChatRecordsForPackageAndSenderPager(senderName, packageName).flow.cachedIn(viewModelScope)
        chats = key to flow
        return flow
    }

    /** Stores a message sent to the sender and makes it the sender's last one. */
    fun insertChatRecords(chatRecord: ChatRecord, repliable: SenderRecord) {
        viewModelScope.launch {
            repository.insertChatRecords(chatRecord)
            // Runs after the insert in the same coroutine, so the summary changes only once the
            // message is stored; a null text, sender or package becomes an empty string.
            repository.updateSenderRecords(
                chatRecord.chatText ?: "", chatRecord.side, chatRecord.time, chatRecord.source,
                repliable.senderName ?: "", repliable.packageName ?: ""
            )
        }
    }

    /** The chat screen leaves as it deletes, so the delete runs beyond this view model's life. */
    fun deleteChatRecord(senderName: String, packageName: String) {
        CoroutineScope(Dispatchers.IO).launch { repository.deleteChatRecord(senderName, packageName) }
    }
}
