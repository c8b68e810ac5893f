/*
 * Shows a paged, scrollable list of message senders for one app package, with a no-results
 * message, loading spinners and one row per sender. LoadSenders reads a paging stream from
 * SenderViewModel and draws each loaded SenderRecord as a list row made of an icon, title, summary
 * and date. Tapping a row passes that record back through onClick. The icon and the date both ask
 * ReplyHelper whether the sender and package pair is repliable, and mark the row with the same
 * green when it is.
 */
package com.quavoza.chatbin.application.presentation.composable.sender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemIconByteArrayPrimary
import com.cb.cbtools.presentation.common.CbListItemIconDouble
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorSecondary
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.util.DateUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.presentation.viewModel.SenderViewModel
import com.quavoza.chatbin.application.util.common.ReplyHelper
import com.quavoza.chatbin.application.util.common.StringUtils

@Composable
fun LoadSenders(packageName: String, model: SenderViewModel = hiltViewModel(), onClick: (SenderRecord) -> Unit) {
    // collectAsLazyPagingItems turns the stream into indexed items, and also gives the refresh and
    // append load states that are checked below.
    val senderRecordList = model.getSenderRecordForPackage(packageName = packageName).collectAsLazyPagingItems()
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)) {
        // Load Senders if any
        if (senderRecordList.loadState.refresh != LoadState.Loading && senderRecordList.itemCount == 0) {
            // The empty message appears only after the refresh stops loading. An empty list during
            // the first load shows the spinner instead of "no results".
            item {
                NoResultsMessage(packageName)
            }
        } else {
            items(senderRecordList.itemCount) { index ->
                // A placeholder row (its page not loaded yet) reads as null and is drawn once it arrives.
                senderRecordList[index]?.let { SendersLoaded(onClick, it) }
            }
        }

        // Handle loading state
        if (senderRecordList.loadState.refresh is LoadState.Loading)
            // The refresh check comes first. While the first load runs, the append spinner is
            // skipped, so the end of the list never shows more than one spinner.
            item {
                LoadingIndicator()
            } // initial load
        else if (senderRecordList.loadState.append is LoadState.Loading)
            item {
                LoadingIndicator()
            } // load the next pages
    }
}

@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
    )
}

@Composable
fun NoResultsMessage(packageName: String) {
    // The string resource is a format string. Its placeholder is filled with the name looked up
    // for the package.
    var message = stringResource(R.string.no_conversations_found_for)
    val appName = BaseApplication.getInstance().getAppInfoService().appNameLookup(packageName)
    // A failed lookup inserts an empty name, so the text never shows the word "null".
    message = String.format(message, appName ?: "")
    CbNoResult(message)
}

@Composable
fun SendersLoaded(onClick: (SenderRecord) -> Unit, sender: SenderRecord) {
    CbListItem(
        leadingContent = {
            SenderIcon(sender)
        }, headlineContent = {
            SenderTitle(sender.senderName)
        }, supportingContent = {
            SenderSummary(sender)
        }, onClick = {
            onClick(sender)
        }, trailingContent = {
            SenderDate(sender)
        }
    )
}

@Composable
fun SenderTitle(title: String?) {
    // A missing sender name shows the literal text "Unknown".
    CbListItemTitle(title ?: "Unknown")
}

@Composable
fun SenderSummary(sender: SenderRecord) {
    // Missing chat text becomes an empty string first, so the !! in the trim call below always has
    // a value.
    val dtoChatText = if (sender.chatText == null) "" else sender.chatText
    // The trimmed text, using a limit of 30, is cached and computed again only when the record's
    // chatText changes.
    val chatText = remember(sender.chatText) {
        StringUtils.getTrimmedString(
            dtoChatText!!,
            30
        )
    }
    var chatTextOfSender = chatText
    // For Side.RIGHT the text goes into the you_message format string; left-side text is shown
    // unchanged.
    if (sender.side === Side.RIGHT) {
        chatTextOfSender = String.format(stringResource(R.string.you_message), chatText)
    }
    CbListItemSummary(chatTextOfSender)
}

@Composable
fun SenderIcon(sender: SenderRecord) {
    // profilePic, senderName and packageName must be non-null here, or the !! assertions throw
    // during composition. The small circle is drawn only for repliable senders.
    CbListItemIconDouble(primary = {
        CbListItemIconByteArrayPrimary(byteArray = sender.profilePic!!, onClick = {})
    }, secondary = {
        val repliable = ReplyHelper.isRepliable(RepliableKey(sender.senderName!!, sender.packageName!!))
        if (repliable) CbListItemIconImageVectorSecondary(Icons.Default.Circle, 15.dp, Color(android.graphics.Color.parseColor("#64DD17")))
    })
}

@Composable
fun SenderDate(record: SenderRecord) {
    // The formatted date is cached per time value, so DateUtil runs again only when the time
    // changes.
    val convertedDate = remember(record.time) { DateUtil.convertSenderDate(record.time) }
    val repliable = ReplyHelper.isRepliable(RepliableKey(record.senderName!!, record.packageName!!))
    // This is the same repliable check the icon makes. Repliable senders get a green date, all
    // others get gray.
    val color = if (repliable) Color(android.graphics.Color.parseColor("#64DD17")) else Color.Gray
    Text(text = convertedDate, modifier = Modifier.padding(10.dp, 1.dp, 0.dp, 1.dp), color = color, style = MaterialTheme.typography.bodySmall)
}
