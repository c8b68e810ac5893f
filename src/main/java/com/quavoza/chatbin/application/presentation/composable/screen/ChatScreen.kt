/*
 * Shows one sender's records, paged from ChatViewModel, in a reversed LazyColumn, so index 0 sits
 * at the bottom and older records scroll upward. Each row is compared with its older neighbour to
 * decide whether the bubble has a tail and whether a day header is shown. The menu deletes the
 * sender's records and leaves the screen.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.DayHeader
import com.cb.cbtools.presentation.common.ReceivedMessageRow
import com.cb.cbtools.presentation.common.SentMessageRow
import com.cb.cbtools.util.DateUtil
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.dto.ChatRecordUiModel
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.presentation.viewModel.ChatViewModel
import java.util.Calendar

/**
 * One sender's messages as bubbles, newest at the bottom, with a header where the day changes; the
 * menu deletes the conversation.
 */
@Composable
fun ChatScreen(navController: NavHostController, senderRecord: SenderRecord, model: ChatViewModel = hiltViewModel()) {
    // Records are looked up by sender name and package, and rows load their pages as they come
    // into view.
    val chats = model.getChatRecords(senderRecord.senderName, senderRecord.packageName).collectAsLazyPagingItems()
    var showMenu by remember { mutableStateOf(false) }
    Scaffold(topBar = {
        CbAppBar(title = senderRecord.senderName ?: "Unknown", onNavigate = { navController.navigateUp() }) {
            Box {
                IconButton(onClick = { showMenu = true }, content = ComposableSingletonsChatScreen.menuIcon)
                DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    DropdownMenuItem(text = ComposableSingletonsChatScreen.deleteLabel, onClick = {
                        showMenu = false
                        model.deleteChatRecord(senderRecord.senderName ?: "", senderRecord.packageName ?: "")
                        navController.navigateUp()
                    })
                }
            }
        }
    }) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize(), reverseLayout = true) {
            // The placeholders are emitted first, so in the reversed list they show at the bottom;
            // the empty view appears only once refreshing has stopped.
            if (chats.loadState.refresh is LoadState.Loading) item(content = ComposableSingletonsChatScreen.loadingItem)
            else if (chats.itemCount == 0) item(content = ComposableSingletonsChatScreen.noConversationsItem)
            // Indexing with chats[index] lets Paging fetch more pages, while peek reads the
            // neighbour without doing so; a null item draws nothing.
            items(chats.itemCount) { index ->
                val chat = chats[index] ?: return@items
                // the list runs newest first: the next item is the older message above this one
                val older = if (index + 1 < chats.itemCount) chats.peek(index + 1) else null
                // The first flag marks a change of side from the older record, and the second
                // marks a change of day or no older record. For example, an older sent record at
                // 23:50 and this received one at 00:10 the next day set both flags, giving a tail
                // and a header. The last row has no older record, so it gets both.
                val uiModel = ChatRecordUiModel(
                    chat, Pair(older?.side != chat.side, older == null || !sameDay(older.time, chat.time))
                )
                val time = DateUtil.convertTime12(chat.time)
                // Only RIGHT is drawn as sent; any other side is drawn as received.
                if (chat.side == Side.RIGHT) {
                    SentMessageRow(hasTail = uiModel.hasChatSideAndDateChanged.first, text = chat.chatText ?: "", messageTime = time)
                } else {
                    // Group records show groupText instead of chatText; a null text becomes empty.
                    ReceivedMessageRow(
                        hasTail = uiModel.hasChatSideAndDateChanged.first,
                        text = if (chat.groupFlag == true) chat.groupText ?: "" else chat.chatText ?: "",
                        messageTime = time
                    )
                }
                if (uiModel.hasChatSideAndDateChanged.second) DayHeader(DateUtil.convertDateMMMM(chat.time))
            }
            // Emitted last, so the append spinner shows at the top, where older pages load.
            if (chats.loadState.append is LoadState.Loading) item(content = ComposableSingletonsChatScreen.appendLoadingItem)
        }
    }
}

/**
 * Both fields are compared because a day of the year repeats every year; each value is taken in
 * that calendar's own time zone.
 */
private fun sameDay(a: Calendar, b: Calendar) =
    a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
