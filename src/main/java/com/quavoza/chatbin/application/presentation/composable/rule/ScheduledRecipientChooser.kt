/*
 * Shows a bottom sheet for picking recipients, each identified by a package name and sender name,
 * from the view model's searchable list. Picks go into a local working set and reach the caller's
 * state only when the check action in the app bar is pressed, which also closes the dialog. Typing
 * in the search bar calls the view model, which updates the collected list. A long press on a row
 * toggles that sender in the working set. A checked row shows a done mark coloured by whether
 * `ReplyHelper` reports the sender as repliable.
 */
package com.quavoza.chatbin.application.presentation.composable.rule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemIconByteArrayPrimary
import com.cb.cbtools.presentation.common.CbListItemIconDouble
import com.cb.cbtools.presentation.common.CbListItemIconDrawableSecondary
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.presentation.common.CbSearchBarUI
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.dto.RepliableSearchModelState
import com.quavoza.chatbin.application.data.dto.UniqueSender
import com.quavoza.chatbin.application.presentation.viewModel.RecipientViewModel
import com.quavoza.chatbin.application.util.common.ReplyHelper

/**
 * Each listed item must have a non-null `profilePic` and `senderName`, because the rows use `!!`
 * on both and a null throws while the row composes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpenScheduledRecipientChooser(
    showDialog: MutableState<Boolean>,
    selectedRecipient: MutableState<Set<UniqueSender>>,
    model: RecipientViewModel = hiltViewModel()
) {
    val state = rememberBottomSheetScaffoldState()
    // Until the flow emits, `RepliableSearchModelState.Empty` is used, so the first frame may show
    // the no-result message.
    val repliableModelState by model.repliableModelState.collectAsState(RepliableSearchModelState.Empty)

    // The working copy is taken only on first composition, because `remember` has no keys. Later
    // outside writes to `selectedRecipient` are not picked up while this stays composed, and
    // toggles stay local until `saveSet`.
    val checkedSet = remember {
        mutableStateOf(selectedRecipient.value)
    }
    // A fresh set is built on every toggle instead of mutating the current one in place. Assigning
    // a new object to the state is what triggers recomposition, and it also leaves the caller's
    // original set untouched. For example, with `{A}` checked, toggling B with true gives `{A,
    // B}`, and then toggling A with false gives `{B}`.
    val onclick = { check: Boolean, senderToAdd: UniqueSender ->
        val newSet = mutableSetOf<UniqueSender>()
        newSet.addAll(checkedSet.value)
        if (check) {
            // Adding a sender already in the set leaves it unchanged.
            newSet.add(senderToAdd)
        } else {
            // Removing a sender that is not present is a no-op.
            newSet.remove(senderToAdd)
        }
        checkedSet.value = newSet
    }
    // Hands over the working set object itself and then hides the dialog by clearing `showDialog`.
    // There is no other path here that writes to `selectedRecipient`.
    val saveSet = {
        selectedRecipient.value = checkedSet.value
        showDialog.value = false
    }
    // The scaffold body is empty. The search bar and list live in the sheet, which peeks at 400
    // dp, and the whole scaffold is padded 30 dp from the top.
    BottomSheetScaffold(
        scaffoldState = state,
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // The validator accepts every input, so the empty error message is never needed.
                // Search text and clearing both go to the view model, which filters the list.
                CbSearchBarUI(
                    searchText = repliableModelState.searchText,
                    placeholderText = "Search recipients",
                    onValueChange = { model.onSearchTextChanged(it) },
                    onClear = { model.onClearClick() },
                    validator = { true },
                    errorMessage = ""
                )
                // When the list is empty, whether because nothing matches the search or nothing
                // has been emitted yet, a no-result message replaces the list.
                if (repliableModelState.repliables.isNotEmpty()) {
                    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // Each row is matched to the working set by a `UniqueSender` built
                            // from its package and sender name. A long press passes the negation
                            // of the current membership, so the press flips the row: checked rows
                            // are removed and unchecked rows are added.
                            items(items = repliableModelState.repliables) { repliableInfo ->
                                CbListItem(
                                    leadingContent = {
                                        CbListItemIconDouble(
                                            primary = {
                                                CbListItemIconByteArrayPrimary(
                                                    byteArray = repliableInfo.senderRecord.profilePic!!,
                                                    onClick = {
                                                        // no op
                                                    }
                                                )
                                            },
                                            secondary = {
                                                CbListItemIconDrawableSecondary(
                                                    drawable =
                                                    BaseApplication.instance.appInfoService.appIconLookup(
                                                        packageName = repliableInfo.packageName
                                                    ),
                                                    size = 15.dp
                                                )
                                            },
                                        )
                                    },
                                    headlineContent = {
                                        CbListItemTitle(
                                            text = repliableInfo.senderName!!,
                                        )
                                    },
                                    trailingContent = {
                                        if (checkedSet.value.contains(
                                                UniqueSender(
                                                    packageName = repliableInfo.packageName,
                                                    senderName = repliableInfo.senderName
                                                )
                                            )
                                        ) {
                                            // The done mark appears only for senders in the
                                            // working set. Its tint comes from
                                            // `ReplyHelper.isRepliable`, with a `RepliableKey`
                                            // built as sender name first and package name second,
                                            // which is the reverse order of the named
                                            // `UniqueSender` arguments.
                                            Icon(
                                                Icons.Default.Done, "", tint =
                                                if (ReplyHelper.isRepliable(
                                                        repliableKey = RepliableKey(
                                                            repliableInfo.senderName!!,
                                                            repliableInfo.packageName
                                                        )
                                                    )
                                                ) {
                                                    // This tint is used when the checked sender is
                                                    // reported as repliable.
                                                    MaterialTheme.colorScheme.inversePrimary
                                                } else {
                                                    // This tint is used when the sender is not
                                                    // repliable, so the error colour flags a selection
                                                    // that may not be usable.
                                                    MaterialTheme.colorScheme.error
                                                }
                                            )
                                        }
                                    },
                                    onLongClick = {
                                        onclick(
                                            !checkedSet.value.contains(
                                                UniqueSender(
                                                    packageName = repliableInfo.packageName,
                                                    senderName = repliableInfo.senderName
                                                )
                                            ),
                                            UniqueSender(
                                                packageName = repliableInfo.packageName,
                                                senderName = repliableInfo.senderName
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                } else {
                    // This branch is also reached while the view model is still in its `Empty`
                    // state.
                    CbNoResult("No recipients available")
                }
            }
        },
        sheetPeekHeight = 400.dp,
        modifier = Modifier.padding(top = 30.dp),

        topBar = {
            CbAppBar(
                title = "Choose recipients",
                actions = {
                    IconButton(onClick = saveSet) {
                        // This action saves the working set and closes the dialog. It has an empty
                        // content description.
                        Icon(Icons.Default.Check, "")
                    }
                }
            )
        }
    ) { }
}
