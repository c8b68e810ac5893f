/*
 * Compose screen for writing one message, picking recipients from a searchable list, and sending
 * the message to all of them after a confirmation. BroadcastScreen collects the search state and
 * the checked set from BroadcastViewModel flows, and every checkbox toggle goes back through
 * updateCheck. The send action checks the text and the selection, then sets a shared flag that
 * composes SendBroadcast. On confirm, SendBroadcast stores a ChatRecord for each recipient through
 * ChatViewModel, replies through ReplyHelper, and then clears the text, the search and the checks.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbCircularProgressIndicator
import com.cb.cbtools.presentation.common.CbDecisionDialog
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemActionCheckBox
import com.cb.cbtools.presentation.common.CbListItemIconByteArrayPrimary
import com.cb.cbtools.presentation.common.CbListItemIconDouble
import com.cb.cbtools.presentation.common.CbListItemIconDrawableSecondary
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.presentation.common.CbSearchBarUI
import com.cb.cbtools.presentation.common.CbTextInputWithError
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dto.RepliableInfo
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.dto.RepliableSearchModelState
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.presentation.viewModel.BroadcastViewModel
import com.quavoza.chatbin.application.presentation.viewModel.ChatViewModel
import com.quavoza.chatbin.application.util.common.ReplyHelper
import java.util.Calendar

/**
 * Screen composable. Message text and dialog visibility are local state, while recipients, search
 * text and the checked set come from the view model.
 */
@Composable
fun BroadcastScreen(
    navController: NavController,
    model: BroadcastViewModel = hiltViewModel()
) {
    // Both flows start from a fallback value, Empty and an empty set, until the view model emits,
    // so the first frame renders the no-result branch or an empty selection.
    val repliableModelState by model.repliableModelState.collectAsState(RepliableSearchModelState.Empty)
    val checkedRepliables by model.checkedRepliables.collectAsState(emptySet())
    // Shared by reference with SendBroadcast, so the dialog reads the current text when sending
    // and clears the input field after confirming.
    val textFieldValue = remember { mutableStateOf("") }
    // Only the send button sets this to true, and only the dialog's confirm and dismiss set it
    // back to false.
    val alertOpen = remember {
        mutableStateOf(false)
    }

    Scaffold(
        topBar = {
            CbAppBar(
                title = "Broadcast",
                onNavigate = { navController.navigateUp() },
                actions = {
                    // Send button
                    IconButton(onClick = {
                        when {
                            // The checks run in order: empty text is reported before an empty
                            // selection. isEmpty does not trim, so a message of only spaces
                            // passes.
                            textFieldValue.value.isEmpty() -> {
                                Toast.makeText(
                                    BaseApplication.instance,
                                    "Message is blank",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            checkedRepliables.isEmpty() -> {
                                Toast.makeText(
                                    BaseApplication.instance,
                                    "No one can be replied",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            else -> {
                                // The dialog opens only when there is text and at least one
                                // checked recipient.
                                alertOpen.value = true
                            }
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.Send, "Send")
                    }
                }
            )
            if (alertOpen.value) {
                // Composed only while alertOpen is true. It gets the checked set as it was on this
                // recomposition, plus the mutable states it must reset.
                SendBroadcast(
                    BaseApplication.instance,
                    checkedRepliables,
                    textFieldValue,
                    alertOpen,
                    model
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(color = MaterialTheme.colorScheme.primary)
        ) {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 20.dp),
                shape = RoundedCornerShape(35.dp, 35.dp, 0.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background
                )
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // Written only by the validator below when the text is empty. That message is then
                // shown as the input's error.
                val validationMessage = rememberSaveable { mutableStateOf("") }
                CbTextInputWithError(
                    modifier = Modifier.padding(10.dp),
                    onValueChanged = { textFieldValue.value = it },
                    text = textFieldValue.value,
                    onClear = { textFieldValue.value = "" },
                    validator = {
                        when {
                            textFieldValue.value.isEmpty() -> {
                                validationMessage.value = "Message cannot be empty"
                                false
                            }

                            else -> true
                        }
                    },
                    errorMessage = validationMessage.value,
                    label = "Type your message here",
                    singleLine = false
                )

                // Search edits and clears go straight to the view model, which recomputes
                // repliableModelState. The validator always passes, so no error is shown here.
                CbSearchBarUI(
                    searchText = repliableModelState.searchText,
                    onValueChange = { model.onSearchTextChanged(it) },
                    onClear = { model.onClearClick() },
                    placeholderText = "Search recipients",
                    validator = { true },
                    errorMessage = ""
                )

                // The progress flag takes precedence, so a loading state hides any stale results.
                // The empty-state message is shown only when loading is done and the list is
                // empty.
                when {
                    repliableModelState.progressBar -> {
                        CbCircularProgressIndicator()
                    }

                    repliableModelState.repliables.isNotEmpty() -> {
                        val repliables = repliableModelState.repliables

                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = MaterialTheme.colorScheme.background),
                        ) {
                            items(repliables) { repliable ->
                                val checked = remember(repliable, checkedRepliables) {
                                    mutableStateOf(checkedRepliables.contains(repliable))
                                }

                                // The checkbox and the whole row run the same toggle, so either
                                // one flips local state and calls updateCheck once.
                                CbListItem(
                                    trailingContent = {
                                        CbListItemActionCheckBox(
                                            checked = checked.value,
                                            onCheckedChange = {
                                                checked.value = !checked.value
                                                model.updateCheck(repliable)
                                            }

                                        )
                                    },
                                    onClick = {
                                        checked.value = !checked.value
                                        model.updateCheck(repliable)
                                    },
                                    leadingContent = {
                                        CbListItemIconDouble(
                                            primary = {
                                                CbListItemIconByteArrayPrimary(
                                                    byteArray = repliable.senderRecord.profilePic!!,
                                                    onClick = {}
                                                )
                                            },
                                            secondary = {
                                                CbListItemIconDrawableSecondary(
                                                    drawable = BaseApplication.instance.appInfoService
                                                        .appIconLookup(repliable.packageName),
                                                    size = 15.dp
                                                )
                                            }
                                        )
                                    },
                                    headlineContent = {
                                        CbListItemTitle(text = repliable.senderName!!)
                                    }
                                )
                            }
                        }
                    }

                    else -> {
                        // An empty search means nothing is available at all. Non-empty search text
                        // means the filter removed everything.
                        CbNoResult(
                            text = if (repliableModelState.searchText.isEmpty())
                                "No active recipient available"
                            else
                                "No matches found"
                        )
                    }
                }
            }
        }
    }
}

/**
 * Confirmation dialog for a broadcast. It builds a summary of the message and recipients, and on
 * confirm sends to each checked recipient, then resets the caller's state.
 */
@Composable
fun SendBroadcast(
    context: Context,
    checkedSet: Set<RepliableInfo>,
    textFieldValue: MutableState<String>,
    showAlert: MutableState<Boolean>,
    broadcastViewModel: BroadcastViewModel,
    model: ChatViewModel = hiltViewModel()
) {
    // Per-recipient send. It stores an outgoing record with id 0, RIGHT side, BROADCAST source and
    // the current time, then replies to the notification identified by sender name and package. It
    // reads textFieldValue at call time, so it must run before the text is cleared.
    val onItemClick = { receiver: RepliableInfo ->
        model.insertChatRecords(
            ChatRecord(
                id = 0,
                senderName = receiver.senderName,
                packageName = receiver.packageName,
                chatText = textFieldValue.value,
                summaryText = "",
                groupFlag = receiver.senderRecord.groupFlag,
                groupText = "",
                testMode = false,
                side = Side.RIGHT,
                source = Source.BROADCAST,
                assistantFlag = false,
                time = Calendar.getInstance()
            ),
            repliable = receiver.senderRecord
        )
        ReplyHelper.replyToNotification(
            RepliableKey(
                receiver.senderName!!,
                receiver.packageName
            ),
            textFieldValue.value,
            context
        )
    }

    // Summary shown in the dialog. Text of up to 100 characters is shown whole. A 150-character
    // message shows its first 100 characters followed by " ...".
    val confirmMessage = buildString {
        val txt =
            textFieldValue.value.takeIf { it.length <= 100 } ?: textFieldValue.value.take(100) + " ..."
        append("Message :\n\t")
        append(txt)
        append("\n\n")
        append("Recipients:")
        // Each recipient gets its own indented line as name(package), in the set's iteration
        // order.
        checkedSet.forEach { recipient ->
            append("\n\t")
            append(recipient.senderName)
            append("(")
            append(recipient.packageName)
            append(")")
        }
    }
    // The order in onConfirm matters. The dialog closes first, then each recipient is sent the
    // message. The text is cleared only afterwards, because clearing earlier would make
    // onItemClick send an empty string. Search and checks are reset last. onDismiss is remembered
    // per showAlert, so the same lambda is reused across recompositions.
    CbDecisionDialog(
        onConfirm = {
            showAlert.value = false
            Toast.makeText(context, "Broadcasting message", Toast.LENGTH_SHORT).show()
            checkedSet.forEach { onItemClick(it) }
            textFieldValue.value = ""
            broadcastViewModel.onClearClick()
            broadcastViewModel.clearChecked()
        },
        onDismiss = remember(showAlert) {
            { showAlert.value = false }
        },
        dialogTitle = "Confirm Broadcast",
        dialogText = confirmMessage,
        confirmButtonText = "Proceed"
    )
}
