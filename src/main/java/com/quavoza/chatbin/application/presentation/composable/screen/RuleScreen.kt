/*
 * Edits one rule on a Compose screen: a scheduled message, an auto reply or a notification
 * removal. Every editable field lives in a top-level MutableState holder that RuleScreen fills
 * once from the view model's loaded rule. RuleScreen then shows a spinner, one chooser, sheet,
 * popup or dialog picked by the show flags, or the LoadRule body. The cards further down read
 * those same holders and only write a field or raise a show flag, so they work only after
 * RuleScreen has assigned the holders. Saving packs all holders into a RuleRecord through
 * createSavableRule, then saveRule validates it, adjusts daily schedules, inserts it and navigates
 * up.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.automirrored.outlined.Note
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cb.cbtools.presentation.common.CbBackHandler
import com.cb.cbtools.presentation.common.CbDoubleDecisionDialog
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbRadioGroup
import com.cb.cbtools.presentation.common.ErrorInfoCard
import com.cb.cbtools.presentation.common.InfoCard
import com.cb.cbtools.presentation.common.ListItemHeadline
import com.cb.cbtools.util.DateUtil
import com.cb.cbtools.util.getTimeString
import com.quavoza.chatbin.application.constants.GenericConstants
import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.dto.RuleModelState
import com.quavoza.chatbin.application.data.dto.UniqueSender
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.presentation.composable.rule.AutoReplyMessageBlock
import com.quavoza.chatbin.application.presentation.composable.rule.AutoReplySheet
import com.quavoza.chatbin.application.presentation.composable.rule.NotificationRemoveBlock
import com.quavoza.chatbin.application.presentation.composable.rule.OpenAppChooser
import com.quavoza.chatbin.application.presentation.composable.rule.OpenScheduledRecipientChooser
import com.quavoza.chatbin.application.presentation.composable.rule.PopUpInfoText
import com.quavoza.chatbin.application.presentation.composable.rule.PopUpRuleName
import com.quavoza.chatbin.application.presentation.composable.rule.PopUpScheduledText
import com.quavoza.chatbin.application.presentation.composable.rule.PopUpTime
import com.quavoza.chatbin.application.presentation.composable.rule.RuleCriteriaSheet
import com.quavoza.chatbin.application.presentation.composable.rule.ScheduledMessageBlock
import com.quavoza.chatbin.application.presentation.viewModel.RuleViewModel
import com.quavoza.chatbin.application.util.rule.RuleUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.HashSet

// Editing state of the rule on screen, shared by the cards below
lateinit var id: MutableState<Int>
/**
 * Seeded from the loaded rule and handed to createSavableRule; no code in this file writes it
 * after seeding.
 */
lateinit var priority: MutableState<Int>
lateinit var ruleName: MutableState<String>
/**
 * Taken from the route's type argument rather than the loaded rule; it picks the block LoadRule
 * draws and the radio labels used for status.
 */
lateinit var ruleType: MutableState<RuleType>
lateinit var allAppFlag: MutableState<Boolean>
/**
 * Holds the apps as returned by RuleUtil.getAppsToShow; OpenAppChooser receives this holder itself
 * and writes the selection.
 */
lateinit var selectedApps: MutableState<Set<String>>
lateinit var allSenderFlag: MutableState<Boolean>
/**
 * Sender criteria, combined according to senderOperator unless allSenderFlag is set.
 */
lateinit var selectedSenders: MutableState<List<RuleCriteria>>
lateinit var senderOperator: MutableState<OperatorType>
lateinit var allTextFlag: MutableState<Boolean>
lateinit var selectedText: MutableState<List<RuleCriteria>>
lateinit var textOperator: MutableState<OperatorType>
/**
 * Written immediately by AutoReplySheet's toggle, unlike the reply text, which changes only on
 * apply.
 */
lateinit var sameAsReceived: MutableState<Boolean>
lateinit var replaceableTexts: MutableState<List<ReplaceTextEntity>>
lateinit var autoText: MutableState<String>
lateinit var timeDelay: MutableState<Int>
lateinit var timeDelayUnit: MutableState<TimeDelayUnit>
/**
 * Written by RuleEnabledCard from the chosen radio label; selectedOption holds the matching index
 * into the same label list.
 */
lateinit var status: MutableState<RuleStatus>
/**
 * Pickers replace this with a new Calendar instead of mutating the held one, so Compose sees a
 * different value and redraws the cards.
 */
lateinit var scheduledAt: MutableState<Calendar>
lateinit var scheduledRecipients: MutableState<Set<UniqueSender>>
lateinit var scheduledText: MutableState<String>
lateinit var replyDelay: MutableState<Int>
/**
 * Starts as SECONDS whatever rule is loaded; the reply delay card and popup read it together with
 * replyDelay.
 */
lateinit var replyDelayUnit: MutableState<TimeDelayUnit>
/**
 * Each show flag opens one overlay in RuleScreen; if several are set, the first one in
 * RuleScreen's when order is drawn and the others wait.
 */
lateinit var showAppChooser: MutableState<Boolean>
lateinit var showSenderChooserSheet: MutableState<Boolean>
lateinit var showTextChooserSheet: MutableState<Boolean>
lateinit var showNameChangerSheet: MutableState<Boolean>
lateinit var showAutoReplySheet: MutableState<Boolean>
lateinit var showTimeDelayPopup: MutableState<Boolean>
lateinit var showReplyTimeDelayPopup: MutableState<Boolean>
lateinit var showScheduledTextChangerPopup: MutableState<Boolean>
lateinit var showScheduledSenderChooserSheet: MutableState<Boolean>
/**
 * Index of the current status label in GenericConstants.radioMap for this rule type; it is -1 when
 * the label is not in the list, because indexOf returns -1.
 */
lateinit var selectedOption: MutableState<Int>

/**
 * Loads the rule for the route id, waits behind a spinner, then seeds every holder and draws
 * either one overlay or the rule body. The top bar, the back handler and the save dialog all go
 * through saveRule or navigateUp. The ruleId must be a numeric string, since it is forced non-null
 * and parsed with toInt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RuleScreen(
    navController: NavController,
    ruleId: String?,
    type: RuleType,
    viewModel: RuleViewModel = hiltViewModel()
) {
    // Handed to saveRule for the toast and insert, and to the top bar.
    val context = LocalContext.current

    // Capture the route ID
    id = remember { mutableIntStateOf(ruleId!!.toInt()) }
    // Starts as RuleModelState.Empty until the view model emits, which keeps the screen consistent
    // before loading begins.
    val ruleResult by viewModel.ruleModelState.collectAsState(initial = RuleModelState.Empty)
    // Stored rules of the same type; they feed the name-uniqueness set and the unsaved-change
    // check on back.
    val rulesState = viewModel.getRuleFlowByType(type).observeAsState(emptyList())
    val rules by rulesState
    // Keyed on id.value, so the load request runs on first composition and again only if the id
    // holder changes.
    LaunchedEffect(id.value) {
        viewModel.updateRuleModelState(id.value, type)
    }

    // The snackbar host and scope are passed to saveRule, whose validation snackbar must be
    // launched in a coroutine because showSnackbar suspends.
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // to show loading indicator
    if (ruleResult.progressBar) {
        // Shown while ruleResult.progressBar is set, so the holders below are not seeded from an
        // unfinished rule.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
    } else {
        // setup state variables
        priority = remember { mutableIntStateOf(ruleResult.rule.priority) }
        ruleName = remember {
            mutableStateOf(
                ruleResult.rule.ruleName
            )
        }
        ruleType = remember { mutableStateOf(type) }
        allAppFlag = remember {
            mutableStateOf(
                ruleResult.rule.allAppFlag
            )
        }
        selectedApps = remember {
            mutableStateOf(
                RuleUtil.getAppsToShow(ruleResult.rule.selectedApps)
            )
        }
        allSenderFlag = remember {
            mutableStateOf(
                ruleResult.rule.allSenderFlag
            )
        }
        selectedSenders = remember {
            mutableStateOf(
                ruleResult.rule.selectedSenders
            )
        }
        senderOperator = remember {
            mutableStateOf(
                ruleResult.rule.senderOperator
            )
        }
        allTextFlag = remember {
            mutableStateOf(
                ruleResult.rule.allTextFlag
            )
        }
        selectedText = remember {
            mutableStateOf(
                ruleResult.rule.selectedText
            )
        }
        textOperator = remember {
            mutableStateOf(
                ruleResult.rule.textOperator
            )
        }
        sameAsReceived = remember {
            mutableStateOf(
                ruleResult.rule.sameAsReceived
            )
        }
        replaceableTexts = remember {
            mutableStateOf(
                ruleResult.rule.replaceableTexts
            )
        }
        autoText = remember {
            mutableStateOf(
                ruleResult.rule.autoText
            )
        }
        // The int-specialised state avoids boxing for the numeric fields.
        timeDelay = remember { mutableIntStateOf(ruleResult.rule.timeDelay) }
        timeDelayUnit = remember {
            mutableStateOf(
                ruleResult.rule.timeDelayUnit
            )
        }
        replyDelayUnit = remember { mutableStateOf(TimeDelayUnit.SECONDS) }
        status = remember {
            mutableStateOf(
                ruleResult.rule.status
            )
        }
        scheduledAt = remember {
            mutableStateOf(
                ruleResult.rule.scheduledAt
            )
        }
        scheduledRecipients = remember {
            mutableStateOf(
                ruleResult.rule.scheduledRecipients
            )
        }
        scheduledText = remember {
            mutableStateOf(
                ruleResult.rule.scheduledText
            )
        }
        replyDelay = remember { mutableIntStateOf(ruleResult.rule.replyDelay) }
        showAppChooser = remember { mutableStateOf(false) }
        showSenderChooserSheet = remember { mutableStateOf(false) }
        showTextChooserSheet = remember { mutableStateOf(false) }
        showNameChangerSheet = remember { mutableStateOf(false) }
        showAutoReplySheet = remember { mutableStateOf(false) }
        showTimeDelayPopup = remember { mutableStateOf(false) }
        showReplyTimeDelayPopup = remember { mutableStateOf(false) }
        showScheduledTextChangerPopup = remember { mutableStateOf(false) }
        showScheduledSenderChooserSheet = remember { mutableStateOf(false) }
        // Must stay below the status and ruleType assignments, because getSelectedOption reads
        // those two holders.
        selectedOption = remember { mutableIntStateOf(getSelectedOption()) }
        // Kept local: only the back handler, the top bar and the save dialog below touch it.
        val showEditSaveAlert = remember { mutableStateOf(false) }

        // handle back key press
        CbBackHandler {
            // An open chooser is closed first, one per press, in this order. The name, time and
            // scheduled-text popups are not listed, so a press while they are open goes straight
            // to the change check.
            when {
                showAppChooser.value -> {
                    showAppChooser.value = false
                }

                showSenderChooserSheet.value -> {
                    showSenderChooserSheet.value = false
                }

                showTextChooserSheet.value -> {
                    showTextChooserSheet.value = false
                }

                showAutoReplySheet.value -> {
                    showAutoReplySheet.value = false
                }

                showScheduledSenderChooserSheet.value -> {
                    showScheduledSenderChooserSheet.value = false
                }

                // Rebuilds the rule from the current holders and asks RuleUtil whether it differs
                // from the stored list; if it does, the save dialog appears instead of leaving.
                RuleUtil.valueChanged(
                    rules,
                    createSavableRule()
                ) -> {
                    showEditSaveAlert.value = true
                }

                else -> navController.navigateUp()
            }
        }

        // user interface of this screen
        Scaffold(
            topBar = {
                RuleScreenTopBar(showEditSaveAlert, navController, rulesState, context, viewModel, coroutineScope, snackBarHostState)()
            },
            snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
            content = { innerPadding ->
                when {
                    // Only one branch is drawn per composition, so while any overlay flag is set,
                    // LoadRule is not composed at all.
                    showAppChooser.value -> {
                        OpenAppChooser(
                            navController = navController,
                            showSheet = showAppChooser,
                            allApp = allAppFlag,
                            selectedApps = selectedApps
                        )
                    }

                    showSenderChooserSheet.value -> {
                        // The all-senders flag and operator are written live as the user toggles
                        // them, but the list is written only in onSelect, which also closes the
                        // sheet. Writing an empty list first makes the final write differ from the
                        // previous value under structural equality, even when the sheet hands back
                        // an equal list.
                        RuleCriteriaSheet(
                            list = selectedSenders.value,
                            allOptionFlag = allSenderFlag.value,
                            operatorType = senderOperator.value,
                            onAllFlagUpdate = { allSenderFlag.value = it },
                            onOperatorChange = { senderOperator.value = it },
                            onSelect = {
                                selectedSenders.value = ArrayList()
                                selectedSenders.value = it
                                showSenderChooserSheet.value = false
                            }
                        )
                    }

                    showTextChooserSheet.value -> {
                        // Same pattern as the sender sheet, applied to the text criteria holders.
                        RuleCriteriaSheet(
                            list = selectedText.value,
                            allOptionFlag = allTextFlag.value,
                            operatorType = textOperator.value,
                            onAllFlagUpdate = { allTextFlag.value = it },
                            onOperatorChange = { textOperator.value = it },
                            onSelect = {
                                selectedText.value = ArrayList()
                                selectedText.value = it
                                showTextChooserSheet.value = false
                            }
                        )
                    }

                    showNameChangerSheet.value -> {
                        val oldNameField = ruleName.value
                        // Names of all stored rules of this type go into a set, duplicates
                        // collapsing, and are passed as the names PopUpRuleName checks the input
                        // against.
                        val ruleNameList = HashSet<String>()
                        for (rule in rules) {
                            ruleNameList.add(rule.ruleName)
                        }
                        ruleNameList.remove(ruleResult.rule.ruleName) // so that the old name can be used again
                        PopUpRuleName(
                            title = "Rule name",
                            input = oldNameField,
                            ruleNames = ruleNameList,
                            onUpdate = { ruleName.value = it },
                            dismiss = { showNameChangerSheet.value = false }
                        )
                    }

                    // Text and replaceable parts change together only on apply; dismissing without
                    // apply leaves both as they were.
                    showAutoReplySheet.value -> {
                        AutoReplySheet(
                            oldAutoText = autoText.value,
                            replaceableTexts = replaceableTexts.value,
                            sameAsReceived = sameAsReceived.value,
                            onApply = { rt, at ->
                                replaceableTexts.value = rt
                                autoText.value = at
                                showAutoReplySheet.value = false
                            },
                            onSameAsReceived = { sameAsReceived.value = it }
                        )
                    }

                    showTimeDelayPopup.value -> {
                        // Submit writes the number and the unit together and closes the popup;
                        // dismiss keeps the old pair. For example, submitting 5 with a minute unit
                        // stores timeDelay 5 and that unit.
                        PopUpTime(
                            title = "Time delay",
                            time = timeDelay.value,
                            inputTimeUnit = timeDelayUnit.value,
                            dismiss = { showTimeDelayPopup.value = false },
                            submit = { time, unit ->
                                timeDelay.value = time
                                timeDelayUnit.value = unit
                                showTimeDelayPopup.value = false
                            }
                        )
                    }

                    showReplyTimeDelayPopup.value -> {
                        // Same as the time delay popup, but for replyDelay and replyDelayUnit.
                        PopUpTime(
                            title = "Reply delay",
                            time = replyDelay.value,
                            inputTimeUnit = replyDelayUnit.value,
                            dismiss = { showReplyTimeDelayPopup.value = false },
                            submit = { time, unit ->
                                replyDelay.value = time
                                replyDelayUnit.value = unit
                                showReplyTimeDelayPopup.value = false
                            }
                        )
                    }

                    showScheduledTextChangerPopup.value -> {
                        // onUpdate stores the text without closing; only dismiss lowers the flag.
                        PopUpScheduledText(
                            title = "Scheduled text",
                            input = scheduledText.value,
                            dismiss = { showScheduledTextChangerPopup.value = false },
                            onUpdate = { scheduledText.value = it }
                        )
                    }

                    showScheduledSenderChooserSheet.value -> {
                        // The chooser receives both holders, so it closes itself and writes the
                        // chosen recipients directly.
                        OpenScheduledRecipientChooser(
                            showDialog = showScheduledSenderChooserSheet,
                            selectedRecipient = scheduledRecipients
                        )

                    }

                    showEditSaveAlert.value -> {
                        // Confirming runs saveRule, which leaves the screen only if validation
                        // passes; otherwise a snackbar appears and the user stays. Declining
                        // discards the edits and navigates up.
                        CbDoubleDecisionDialog(
                            onConfirmation = {
                                showEditSaveAlert.value = false
                                saveRule(context, viewModel, navController, coroutineScope, snackBarHostState)
                            },
                            onDismissRequest = {
                                showEditSaveAlert.value = false
                                navController.navigateUp()
                            },
                            dialogTitle = "Rule has been modified",
                            dialogText = "Do you want to save the changes?"
                        )
                    }

                    else -> {
                        // The editable body is drawn only when no overlay flag is set.
                        LoadRule(
                            modifier = Modifier.padding(innerPadding)
                        )
                    }
                }
            }
        )
    }


}

/**
 * Looks up the radio labels for the current rule type and returns the position of the status
 * label. For example, with labels [A, B, C] and a status label of B, the result is 1. The !!
 * throws if radioMap has no entry for the type.
 */
fun getSelectedOption(): Int {
    val rules = GenericConstants.radioMap[ruleType.value]!!
    return rules.indexOf(status.value.status)
}

/**
 * Validates the edited rule. A valid rule gets its daily schedule moved if needed, is inserted
 * through the view model, a toast is shown and the screen is left. An invalid rule keeps the user
 * on screen with a snackbar.
 */
fun saveRule(
    context: Context,
    viewModel: RuleViewModel,
    navController: NavController,
    coroutineScope: CoroutineScope,
    snackBarHostState: SnackbarHostState
) {
    val rule = createSavableRule()
    // A null message means the rule passed validation; any other value is the text shown to the
    // user.
    val validationMessage = RuleUtil.validateRule(rule)

    if (validationMessage == null) {
        // a daily rule is moved to today, then to its next run if that is not in the future
        if (rule.ruleType == RuleType.SCHEDULED_MESSAGE && rule.status == RuleStatus.RULE_REPEAT_DAILY) {
            // The date becomes today's; the time of day stays as picked.
            val today = Calendar.getInstance()
            // Only year, month and day change, so the picked hour, minute and second remain. A
            // rule picked for an earlier day at 08:30 becomes today at 08:30.
            rule.scheduledAt.set(
                today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
            )
            // In the example above, if it is already 10:00, today at 08:30 is not in the future,
            // so DateUtil.getNextRepeatDate supplies the next run instead.
            if (!DateUtil.isFutureDate(rule.scheduledAt)) {
                rule.scheduledAt = DateUtil.getNextRepeatDate(rule.scheduledAt)
            }
        }
        // The toast and navigateUp follow as soon as insertRule returns.
        viewModel.insertRule(context, rule)
        Toast.makeText(
            context,
            "Rule saved successfully",
            Toast.LENGTH_SHORT
        ).show()
        navController.navigateUp()
    } else {
        // The launch is needed because this function is not suspending and showSnackbar is; the
        // message is the validation text with a suffix appended.
        coroutineScope.launch {
            snackBarHostState.showSnackbar("$validationMessage!\uFE0F")
        }
    }
}

/**
 * Reads every holder except replyDelayUnit in the fixed order RuleUtil.createRule expects. It
 * throws UninitializedPropertyAccessException if called before RuleScreen has assigned the
 * holders.
 */
fun createSavableRule(): RuleRecord =
    RuleUtil.createRule(
        id.value,
        priority.value,
        ruleName.value,
        ruleType.value,
        allAppFlag.value,
        selectedApps.value,
        allSenderFlag.value,
        selectedSenders.value,
        senderOperator.value,
        allTextFlag.value,
        selectedText.value,
        textOperator.value,
        sameAsReceived.value,
        replaceableTexts.value,
        autoText.value,
        timeDelay.value,
        timeDelayUnit.value,
        status.value,
        scheduledAt.value,
        scheduledRecipients.value,
        scheduledText.value,
        replyDelay.value
    )

/**
 * A scrolling column on the primary colour holds one rounded-top card that draws the block for the
 * current rule type. The blocks get plain value snapshots of the holders; their onRuleChange
 * callback updates selectedOption only, not status.
 */
@Composable
fun LoadRule(modifier: Modifier) {

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.primary)
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background,
            ),
            shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp),
        ) {
            when (ruleType.value) {
                RuleType.SCHEDULED_MESSAGE -> ScheduledMessageBlock(
                    senderOperator = senderOperator.value,
                    sender = selectedSenders.value,
                    allSenderFlag = allSenderFlag.value,
                    text = selectedText.value,
                    allTextFlag = allTextFlag.value,
                    textOperator = textOperator.value,
                    timeDelay = timeDelay.value,
                    timeDelayUnit = timeDelayUnit.value,
                    ruleStatus = status.value,
                    rule = selectedOption.value,
                    allAppFlag = allAppFlag.value,
                    appsToCheck = selectedApps.value,
                    scheduledAt = scheduledAt.value,
                    ruleName = ruleName.value,
                    scheduledText = scheduledText.value,
                    scheduledRecipients = scheduledRecipients.value,
                    onRuleChange = {
                        selectedOption.value = it
                    }
                )

                RuleType.AUTO_REPLY -> AutoReplyMessageBlock(
                    sender = selectedSenders.value,
                    allSenderFlag = allSenderFlag.value,
                    text = selectedText.value,
                    allTextFlag = allTextFlag.value,
                    timeDelay = timeDelay.value,
                    timeDelayUnit = timeDelayUnit.value,
                    ruleStatus = status.value,
                    rule = selectedOption.value,
                    allAppFlag = allAppFlag.value,
                    appsToCheck = selectedApps.value,
                    ruleName = ruleName.value,
                    replyDelay = replyDelay.value,
                    onRuleChange = {
                        selectedOption.value = it
                    }
                )

                RuleType.NOTIFICATION_REMOVE -> NotificationRemoveBlock()
            }


        }
    }

}

/**
 * Shows the scheduled text aligned to the end; tapping raises the flag that opens the text popup
 * in RuleScreen.
 */
@Composable
fun ScheduledTextCard() {
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Text") },
        supportingContent = {
            PopUpInfoText(text = scheduledText.value, textAlign = TextAlign.End)
        },
        leadingContent = {
            Icon(
                Icons.AutoMirrored.Outlined.Message, "Scheduled Message"
            )
        },
        onClick = { showScheduledTextChangerPopup.value = true })
}

/**
 * Builds the time picker on each composition, seeded with the held hour and minute and set to the
 * 12-hour clock. On pick, the held instant is copied into a fresh Calendar and only the time of
 * day is changed. Tapping the row shows the dialog.
 */
@Composable
fun ScheduledTimeCard() {
    val context = LocalContext.current
    val timePickerDialog = TimePickerDialog(
        context,
        { _: TimePicker, hour: Int, minute: Int ->
            val time = Calendar.getInstance()
            // Copying into a new Calendar keeps the held one untouched and makes the final
            // assignment a new value for Compose.
            time.time = scheduledAt.value.time

            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            // Seconds are zeroed and milliseconds are left as they were; for example, 14:07:42
            // with 9:30 picked becomes 09:30:00 on the same date.
            time.set(Calendar.SECOND, 0)

            scheduledAt.value = time
        },
        scheduledAt.value.get(Calendar.HOUR_OF_DAY),
        scheduledAt.value.get(Calendar.MINUTE),
        false
    )
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Time") },
        supportingContent = {
            PopUpInfoText(
                text = DateUtil.timeToString(scheduledAt.value),
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.Outlined.AccessTime, "Scheduled Time"
            )
        },
        onClick = { timePickerDialog.show() })
}

/**
 * Builds a date picker seeded with the held year, month and day, with months zero-based as both
 * DatePicker and Calendar use them. On pick, a copy of the held instant gets the new date and
 * keeps its time of day.
 */
@Composable
fun ScheduledDateCard() {
    val context = LocalContext.current
    val datePickerDialog = DatePickerDialog(
        context,
        { _: DatePicker, year: Int, month: Int, day: Int ->
            val date = Calendar.getInstance()
            date.time = scheduledAt.value.time
            date.set(Calendar.YEAR, year)
            date.set(Calendar.MONTH, month)
            date.set(Calendar.DATE, day)

            scheduledAt.value = date

        },
        scheduledAt.value.get(Calendar.YEAR),
        scheduledAt.value.get(Calendar.MONTH),
        scheduledAt.value.get(Calendar.DATE)
    )
    // dates can be picked from today up to one year ahead
    val limit = Calendar.getInstance()
    // The lower limit is this moment and is written before the same Calendar is moved.
    limit.time = Date()
    datePickerDialog.datePicker.minDate = limit.timeInMillis
    // Adding one year after minDate is set gives the upper limit; swapping these steps would
    // corrupt the lower one.
    limit.add(Calendar.YEAR, 1)
    datePickerDialog.datePicker.maxDate = limit.timeInMillis

    CbListItem(
        headlineContent = { ListItemHeadline(text = "Date") },
        supportingContent = {
            PopUpInfoText(
                text = DateUtil.dateToString(mScheduledAt = scheduledAt.value),
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.Outlined.CalendarToday, "Scheduled Date"
            )
        },
        onClick = { datePickerDialog.show() })
}

/**
 * Lists sender names of the chosen recipients, skipping null names. With two or fewer recipients
 * all names are joined; with more, the first two are joined and " +." is added, so A, B and C show
 * as "A, B +.". An empty text shows as "None".
 */
@Composable
fun ScheduledRecipientCard() {

    CbListItem(
        headlineContent = { ListItemHeadline(text = "Recipient(s)") },
        supportingContent = {
            val text =
                if (scheduledRecipients.value.size <= 2) scheduledRecipients.value.mapNotNull { it.senderName }
                    .joinToString(", ") else "${
                    scheduledRecipients.value.mapNotNull { it.senderName }.take(2)
                        .joinToString(", ")
                } +."

            PopUpInfoText(
                text = text.ifEmpty { "None" },
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.Outlined.Person, "Recipient"
            )
        },
        onClick = { showScheduledSenderChooserSheet.value = true }
    )
}

/**
 * Renders the delay as number and unit through getTimeString with a space separator; tapping opens
 * the time delay popup.
 */
@Composable
fun RuleTimeDelayCard() {
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Delay") },
        supportingContent = {
            PopUpInfoText(
                text = getTimeString(timeDelay.value, timeDelayUnit.value, " "),
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.Outlined.AccessTime, "Delay"
            )
        },
        onClick = { showTimeDelayPopup.value = true }
    )
}

/**
 * Same as the delay card, but reads replyDelay and replyDelayUnit and opens the reply delay popup.
 */
@Composable
fun RuleReplyTimeDelayCard() {
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Reply Delay") },
        supportingContent = {
            PopUpInfoText(
                text = getTimeString(replyDelay.value, replyDelayUnit.value, " "),
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.Outlined.AccessTime, "Delay"
            )
        },
        onClick = { showReplyTimeDelayPopup.value = true }
    )
}

/**
 * Newlines become spaces and only the first 50 characters show, so a long multi-line reply appears
 * as one shortened line; empty text shows "None".
 */
@Composable
fun AutoReplyCard() {
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Auto Reply") },
        supportingContent = {
            val text =
                if (autoText.value.isEmpty()) "None" else autoText.value.replace("\n", " ").take(50)
            PopUpInfoText(
                text = text,
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.AutoMirrored.Outlined.Message, "Auto Reply"
            )
        },
        onClick = { showAutoReplySheet.value = true }
    )
}

/**
 * Shows the current rule name; tapping opens the name popup, which checks it against the other
 * rules' names.
 */
@Composable
fun RuleNameCard() {
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Rule name") },
        supportingContent = {
            PopUpInfoText(
                text = ruleName.value,
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.AutoMirrored.Outlined.Note, "Rule name"
            )
        },
        onClick = { showNameChangerSheet.value = true }
    )
}

/**
 * Shows one status note chosen by the type and status pair, then the radio group of status labels
 * for this rule type. Pairs not listed show no note. The !! throws if radioMap has no entry for
 * the type.
 */
@Composable
fun RuleEnabledCard() {
    val rules = GenericConstants.radioMap[ruleType.value]!!
    // A radio pick updates both the status and its index, keeping selectedOption aligned with
    // status.
    val onChange: (String) -> Unit = {
        status.value = RuleStatus.from(it)
        selectedOption.value = rules.indexOf(it)
    }
    when {
        // The disabled case is checked first, so it shows the error card for any rule type.
        status.value == RuleStatus.RULE_DISABLED -> {
            ErrorInfoCard(
                message = "Rule is disabled",
                containerColor = MaterialTheme.colorScheme.background
            )
        }

        ruleType.value == RuleType.NOTIFICATION_REMOVE && status.value == RuleStatus.RULE_ENABLED -> {
            InfoCard(message = "Rule is enabled")
        }

        ruleType.value == RuleType.AUTO_REPLY && status.value == RuleStatus.RULE_ENABLED -> {
            InfoCard(message = "Rule is enabled")
        }

        ruleType.value == RuleType.SCHEDULED_MESSAGE && status.value == RuleStatus.RULE_REPEAT_DAILY -> {
            InfoCard(message = "Rule will run daily")
        }

        ruleType.value == RuleType.SCHEDULED_MESSAGE && status.value == RuleStatus.RULE_ENABLED_ONCE -> {
            InfoCard(message = "Rule will run once")
        }

        ruleType.value == RuleType.AUTO_REPLY && status.value == RuleStatus.RULE_ENABLED_ONCE -> {
            InfoCard(message = "Rule has to be enabled after every run")
        }

        else -> {}
    }
    CbRadioGroup(
        selectedOption.value,
        rules,
        MaterialTheme.colorScheme.inversePrimary,
        onClick = { onChange(it) }
    )
}

@Composable
fun AppSelectionCard() {
    // The summary only tells whether all apps are chosen; the list itself is seen in the app
    // chooser that a tap opens.
    CbListItem(
        headlineContent = {
            ListItemHeadline(
                text = "Notification App"
            )
        },
        supportingContent = {
            PopUpInfoText(
                text = if (allAppFlag.value) "All apps" else "Some Apps",
                textAlign = TextAlign.End
            )
        },
        leadingContent = { Icon(Icons.Outlined.Apps, "Notification app") },
        onClick = { showAppChooser.value = true }
    )
}

@Composable
fun SenderSelectionCard() {
    // Shows "All senders" or "Some Senders" from allSenderFlag; tapping opens the sender criteria
    // sheet.
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Sender") },
        supportingContent = {
            PopUpInfoText(
                text = if (allSenderFlag.value) "All senders" else "Some Senders",
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.Outlined.Person, "Sender"
            )
        },
        onClick = { showSenderChooserSheet.value = true }
    )
}

@Composable
fun TextSelectionCard() {
    // Shows "All text" or "Some Text" from allTextFlag; tapping opens the text criteria sheet.
    CbListItem(
        headlineContent = { ListItemHeadline(text = "Text") },
        supportingContent = {
            PopUpInfoText(
                text = if (allTextFlag.value) "All text" else "Some Text",
                textAlign = TextAlign.End
            )
        },
        leadingContent = {
            Icon(
                Icons.AutoMirrored.Outlined.Message, "Text"
            )
        },
        onClick = { showTextChooserSheet.value = true }
    )
}
