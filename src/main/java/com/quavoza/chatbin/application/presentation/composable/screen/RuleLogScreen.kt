/*
 * Shows a list of rule log records, either all of them or only those of one rule type, with a
 * confirm step before deleting the shown logs and before opening the rule behind a row.
 * RuleLogScreen passes the type string to RuleLogViewModel, observes its ruleLogs, and keeps
 * remembered state for the tapped record and for each dialog's visibility. LogItem writes the
 * tapped record and raises the navigate flag, and NavigateLogsAlertDialog reads both to build the
 * rule screen route. The type string must be empty or the name of a RuleType constant, because
 * RuleType.valueOf is called on it and throws for any other value.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReplyAll
import androidx.compose.material.icons.filled.AlarmAdd
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbDecisionDialog
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.InfoCard
import com.cb.cbtools.util.DateUtil
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.presentation.route.Screen
import com.quavoza.chatbin.application.presentation.viewModel.RuleLogViewModel

/**
 * Entry screen; ruleType selects the filter, and an empty value means every rule type throughout
 * this file.
 */
@Composable
fun RuleLogScreen(
    navController: NavController,
    model: RuleLogViewModel = hiltViewModel(),
    ruleType: String = "",
){
    // This runs on every recomposition, not once, so the view model gets the same type again each
    // time the screen redraws.
    model.changeType(ruleType)
    // Starts from an empty list, so the empty card and no delete action show until the LiveData
    // delivers its first value.
    val logs by model.ruleLogs.observeAsState(listOf())
    // Holds the row last tapped; LogItem sets it and NavigateLogsAlertDialog reads it, and like
    // the two flags below it survives recomposition through remember only.
    val navigateTo = remember { mutableStateOf<RuleLogRecord?>(null) }
    val navigateAlert = remember { mutableStateOf(false) }
    val showAlert = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            CbAppBar(
                title = "Rule logs",
                onNavigate = { navController.navigateUp() },
                actions = {
                    if (logs.isNotEmpty()){
                        // The delete action appears only while there are logs.
                        IconButton(
                            onClick = { showAlert.value = true }
                        ) {
                            Icon(
                                imageVector = Icons.Rounded.Delete,
                                tint = MaterialTheme.colorScheme.error,
                                contentDescription = "delete all log records")
                        }
                    }
                }
            )
        }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .background(MaterialTheme.colorScheme.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list and the empty card are the only two states; no separate loading view
            // exists.
            if (logs.isNotEmpty()) {
                RuleLogLoaded(logs = logs, navigateTo, navigateAlert, ruleType)
            } else {
                EmptyLogList()
            }
        }
    }
    // The dialogs are drawn outside the Scaffold and show only while their flags are true; each
    // dialog clears its own flag.
    if (showAlert.value) {
        DeleteLogsAlertDialog(
            context = LocalContext.current,
            viewModel = model,
            showAlert = showAlert,
            navController = navController,
            ruleType = ruleType
        )
    }
    if (navigateAlert.value) {
        NavigateLogsAlertDialog(
            ruleLogRecord = navigateTo,
            showAlert = navigateAlert,
            navController = navController
        )
    }
}

/**
 * On confirm it shows a toast, deletes logs of the given type or all logs when ruleType is empty,
 * hides itself and leaves the screen with navigateUp instead of showing the emptied list.
 */
@Composable
fun DeleteLogsAlertDialog(
    context: Context,
    viewModel: RuleLogViewModel,
    showAlert: MutableState<Boolean>,
    navController: NavController,
    ruleType: String
) {
    // With an empty ruleType the inserted part is empty, so the text reads "Delete all  rule
    // logs?" with a double space.
    val alertMessage = "Delete all ${if (ruleType.isNotEmpty()) RuleType.valueOf(ruleType).ruleName else ""} rule logs?"
    CbDecisionDialog(
        dialogTitle = "Please confirm",
        dialogText = alertMessage,
        onConfirm = {
            Toast.makeText(
                context,
                "logs are being deleted",
                Toast.LENGTH_SHORT
            ).show()
            if (ruleType.isNotEmpty()) viewModel.deleteRuleLogsByType(RuleType.valueOf(ruleType)) else viewModel.deleteRecord()
            showAlert.value = false
            navController.navigateUp()
        },
        onDismiss = { showAlert.value = false }
    )
}

/**
 * Asks before opening the rule that produced a log row; the rule is identified by its ruleId and
 * rule type.
 */
@Composable
fun NavigateLogsAlertDialog(
    ruleLogRecord: MutableState<RuleLogRecord?>,
    showAlert: MutableState<Boolean>,
    navController: NavController
) {
    // If no row has been stored yet, nothing is drawn.
    if (ruleLogRecord.value != null) {
        val message = "Rule name  : ${ruleLogRecord.value!!.ruleName}\n" + "Rule type  : ${ruleLogRecord.value!!.ruleType.ruleName}"

        // On confirm the flag is cleared before navigating, and the {ruleId} and {ruleType}
        // placeholders in the route template are replaced with the record's id and its enum
        // constant name.
        CbDecisionDialog(
            dialogTitle = "Navigate to the rule ",
            dialogText = message,
            onConfirm = {
                showAlert.value = false
                navController.navigate(Screen.RuleScreen.route
                    .replace("{ruleId}", "${ruleLogRecord.value!!.ruleId}")
                    .replace("{ruleType}", ruleLogRecord.value!!.ruleType.name)
                )
            },
            onDismiss = { showAlert.value = false }
        )
    }
}

/**
 * Renders one log row: a date, app icon and time column on the left, labelled text lines on the
 * right, and a tap that opens the navigate dialog for this record.
 */
@Composable
fun LogItem(
    log: RuleLogRecord,
    navigateTo: MutableState<RuleLogRecord?>,
    navigateAlert: MutableState<Boolean>
) {
    // The date and time split further down expects a space in this string.
    var timeStr: String
    try {
        timeStr = DateUtil.convertCompleteDateTime(log.time)
    } catch (exp: Exception) {
        // A single space keeps that split working: the date part becomes empty and the time part a
        // single space.
        timeStr = " "
        Log.d("Exception", "getView: $exp")
    }

    var chatText = log.chatText
    // A non-empty chatTextArray takes precedence and is shown through its toString form, uncut;
    // only the single chatText is shortened.
    if (!log.chatTextArray.isNullOrEmpty()) {
        chatText = log.chatTextArray.toString()
    } else if (chatText!!.length > 55) {
        chatText = chatText.substring(0, 55) + "..."
    }

    val ruleNameStr = "Rule name : ${log.ruleName}"

    // Scheduled messages are sent by the rule, so the person is a recipient; for the other types
    // the person is the sender.
    val senderStr: String = if (log.ruleType == RuleType.SCHEDULED_MESSAGE)
        "Recipient : ${log.senderName}"
    else "Sender : ${log.senderName}"

    val textStr: String = if (log.ruleType == RuleType.SCHEDULED_MESSAGE)
        "Text sent : $chatText"
    else "Text received : $chatText"

    // Auto-reply rows that did not run and carry a nextRun show when the rule becomes active
    // again; other auto-reply rows show "item (action)", and all other types show actionTaken
    // alone.
    val actionStr = if (log.ruleType == RuleType.AUTO_REPLY) {
        if (!log.run && log.nextRun != null) {
            "Rule will be enabled after : ${DateUtil.convertCompleteDateTime(log.nextRun!!)}"
        } else {
            "${log.actionItem} (${log.actionTaken})"
        }
    } else {
        log.actionTaken
    }
    // Test-mode runs are marked in the row text so they can be told apart from real actions.
    val actionText = if (log.testMode) "$actionStr  (Test mode)" else actionStr

    CbListItem(
        leadingContent = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Date part: everything before the first space of the formatted timestamp
                Text(
                    text = timeStr.substring(0, timeStr.indexOfFirst { it == ' ' }),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp
                    )
                )
                // Stacks a small rule-type badge at the bottom-right corner over the 40dp app icon
                // inside a 50dp box.
                Box(
                    modifier = Modifier.size(50.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon comes from the application-wide appInfoService, looked up by the
                    // log's package name.
                    Image(
                        painter = rememberDrawablePainter(
                            BaseApplication.instance.appInfoService.appIconLookup(log.packageName)
                        ),
                        contentDescription = "dp",
                        modifier = Modifier.size(40.dp),
                        contentScale = ContentScale.Fit
                    )
                    Box(
                        modifier = Modifier.size(50.dp),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        Icon(
                            imageVector = when (log.ruleType) {
                                // Scheduled messages and any other type not listed here fall to
                                // the else branch and get the alarm icon.
                                RuleType.NOTIFICATION_REMOVE -> Icons.Default.NotificationsOff
                                RuleType.AUTO_REPLY -> Icons.AutoMirrored.Filled.ReplyAll
                                else -> Icons.Default.AlarmAdd
                            },
                            contentDescription = "secondaryImageVector",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
                // Time part: the rest of the formatted timestamp from the first space on
                Text(
                    text = timeStr.substring(timeStr.indexOfFirst { it == ' ' }),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp
                    )
                )
            }
        },
        headlineContent = {
            Column {
                // The label and value get different styles through fixed character offsets into
                // the string.
                Text(
                    text = buildAnnotatedString {
                        append(ruleNameStr)
                        // Offset 12 is the length of "Rule name : ", so changing the label text
                        // needs a matching change here.
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.inversePrimary,
                                fontSize = MaterialTheme.typography.bodyLarge.merge().fontSize
                            ), 0, 12
                        )
                        // Styles the value, from the end of the label to the end of the string.
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = MaterialTheme.typography.bodyMedium.merge().fontSize
                            ), 12, ruleNameStr.length
                        )
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = buildAnnotatedString {
                        append(senderStr)
                        // Offsets match the label lengths: "Recipient : " is 12 characters and
                        // "Sender : " is 9.
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.inversePrimary,
                                fontSize = MaterialTheme.typography.bodyLarge.merge().fontSize
                            ), 0, if (log.ruleType == RuleType.SCHEDULED_MESSAGE) 12 else 9
                        )
                        // Uses the same split point as the label span above.
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = MaterialTheme.typography.bodyMedium.merge().fontSize
                            ), if (log.ruleType == RuleType.SCHEDULED_MESSAGE) 12 else 9, senderStr.length
                        )
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = buildAnnotatedString {
                        append(textStr)
                        // Offsets match the label lengths: "Text sent : " is 12 characters and
                        // "Text received : " is 16.
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.inversePrimary,
                                fontSize = MaterialTheme.typography.bodyLarge.merge().fontSize
                            ), 0, if (log.ruleType == RuleType.SCHEDULED_MESSAGE) 12 else 16
                        )
                        // Uses the same split point as the label span above.
                        addStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = MaterialTheme.typography.bodyMedium.merge().fontSize
                            ), if (log.ruleType == RuleType.SCHEDULED_MESSAGE) 12 else 16, textStr.length
                        )
                    },
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Each row has its own expansion state; tapping the action line switches it
                // between one line and its full text.
                var isExpanded by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier.clickable { isExpanded = !isExpanded }
                ) {
                    // The error color marks the action line apart from the rule, person and text
                    // lines above it.
                    Text(
                        text = actionText,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 1
                    )
                }
            }
        },
        onClick = {
            navigateTo.value = log
            navigateAlert.value = true
        },
        tonalElevation = 4.dp,
        shadowElevation = 4.dp
    )
}

/**
 * Puts a filter note above a rounded card that holds the scrolling list of log rows; the
 * tapped-record state is handed through to each row.
 */
@Composable
fun RuleLogLoaded(
    logs: List<RuleLogRecord>,
    navigateTo: MutableState<RuleLogRecord?>,
    navigateAlert: MutableState<Boolean>,
    ruleType: String,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The filter note appears only when a type is set, and RuleType.valueOf needs the same
        // constant name the dialogs use.
        if (ruleType.isNotEmpty())
            InfoCard(
                message = "Only ${RuleType.valueOf(ruleType).ruleName} rules are filtered",
                containerColor = MaterialTheme.colorScheme.onPrimary,
                textColor = MaterialTheme.colorScheme.primary
            )
        // The top corners are rounded 35dp over the primary-colored Column behind it, so the list
        // looks like a raised sheet.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp),
            shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                // Rows are not given keys, so their identity follows their position in the list;
                // the 1dp spacer separates neighbouring rows.
                items(logs) { log ->
                    Spacer(modifier = Modifier.height(1.dp))
                    LogItem(log, navigateTo, navigateAlert)
                }
            }
        }
    }
}

/**
 * Shows the same rounded sheet as the loaded list but leaves it empty, so the screen keeps its
 * layout when there are no logs.
 */
@Composable
fun EmptyLogList() {
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp),
        shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    ) {
    }
}
