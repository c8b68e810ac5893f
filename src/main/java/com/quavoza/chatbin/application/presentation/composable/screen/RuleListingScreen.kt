/*
 * Lists the rules of one RuleType, lets the user move a rule up one place, open a rule for editing
 * or start a new one, and delete one rule or all of them after a confirmation dialog.
 * RuleListingScreen observes the view model's LiveData for the type and holds three remembered
 * states: whether the dialog is open, whether it targets every rule, and which single rule it
 * targets. RulesLoaded draws the rows and writes into the shared showAlert and deleteRule states,
 * so the dialog in the parent decides what gets deleted. Every deletion also cancels the alarm
 * registered under the rule's id through the application-wide alarm helper. getSummary supplies
 * each row's optional second line.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbDecisionDialog
import com.cb.cbtools.presentation.common.CbFab
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemActionCustom
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorSecondary
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.presentation.common.InfoCard
import com.cb.cbtools.util.DateUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.presentation.route.Screen
import com.quavoza.chatbin.application.presentation.viewModel.RuleViewModel

/**
 * Screen for one rule type; the dialog and the row callbacks coordinate only through the three
 * remembered states declared below.
 */
@Composable
fun RuleListingScreen(
    navController: NavController,
    model: RuleViewModel = hiltViewModel(),
    ruleType: RuleType
) {
    // Until the LiveData first emits, the value is the empty list, so the screen shows the "Rule
    // list is empty" placeholder and no delete-all button.
    val rules = model.getRuleFlowByType(ruleType).observeAsState(initial = listOf())

    val context = LocalContext.current
    // Opened by both the toolbar delete button and each row's delete icon, and closed by either
    // dialog button.
    val showAlert = remember {
        mutableStateOf(false)
    }
    // The toolbar button sets this to true; closing the dialog sets it back to false.
    val deleteAll = remember {
        mutableStateOf(false)
    }
    // The row chosen for single deletion; the dialog reads it only while deleteAll is false.
    val deleteRule = remember {
        mutableStateOf<RuleRecord?>(null)
    }

    Scaffold(
        topBar = {
            CbAppBar(
                title = ruleType.ruleName,
                onNavigate = { navController.navigateUp() },
                actions = {
                    if (rules.value.isNotEmpty()) {
                        // Shown only when there is at least one rule, so delete-all never opens on
                        // an empty list.
                        IconButton(
                            onClick = {
                                deleteAll.value = true
                                showAlert.value = true
                            }) {
                            Icon(painter = painterResource(id = com.cb.cbtools.R.drawable.baseline_delete_24), null)
                        }
                    }
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp),
                    shape = RoundedCornerShape(35.dp, 35.dp, 0.dp, 0.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)

                ) {
                    // With rules present the list is drawn, otherwise the placeholder fills the
                    // card.
                    if (rules.value.isNotEmpty()) {
                        // The priority hint appears only when there are two or more rules and the
                        // type is not SCHEDULED_MESSAGE, since those rows get no reorder arrow.
                        if (ruleType != RuleType.SCHEDULED_MESSAGE && rules.value.size > 1) {
                            InfoCard(message = "Rule are sorted by priority in descending order")
                        }

                        RulesLoaded(navController, rules.value, showAlert, deleteRule, model)
                    } else {
                        CbNoResult("Rule list is empty")
                    }
                }

                // One dialog serves both delete paths; deleteAll picks the branch and the dialog
                // text.
                if (showAlert.value) {
                    CbDecisionDialog(
                        onConfirm = {
                            showAlert.value = false
                            if (!deleteAll.value) {
                                // Single-rule branch: the row stored in deleteRule is removed.
                                Toast.makeText(
                                    context,
                                    "Rule is being deleted",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // If no row has been stored, nothing is deleted and no alarm is
                                // cancelled.
                                deleteRule.value?.let {
                                    model.deleteRuleAtIndex(it)
                                    // The alarm is looked up by the rule id, so it is cancelled
                                    // with the same id that the record carried.
                                    BaseApplication.instance.alarmHelper.cancelAlarm(
                                        context = context,
                                        ruleId = it.id
                                    )
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "Rules are being deleted",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Alarms are cancelled from the currently observed list, which at
                                // this point still holds every rule of this type, before the bulk
                                // delete is requested.
                                rules.value.forEach {
                                    BaseApplication.instance.alarmHelper.cancelAlarm(
                                        context = context,
                                        ruleId = it.id
                                    )
                                }
                                model.deleteRuleByType(ruleType)
                                // Reset so that the next time the dialog opens it defaults to
                                // single deletion again.
                                deleteAll.value = false
                            }
                        },
                        onDismiss = { showAlert.value = false; deleteAll.value = false },
                        dialogTitle = "Please confirm",
                        dialogText = if (deleteAll.value) "Delete all rules?" else "Delete rule ${deleteRule.value?.ruleName}?"
                    )
                }
            }

            CbFab(
                icon = Icons.Default.Add,
                onClick = {
                    navController.navigate(
                        route = Screen.RuleScreen.route
                            .replace("{ruleId}", "0")
                            .replace(
                                oldValue = "{ruleType}",
                                newValue = ruleType.name
                            )
                    )
                }
            )
        }
    )
}

/**
 * Draws one row per rule, using the row index to reach the rule itself and the rule above it.
 */
@Composable
fun RulesLoaded(
    navController: NavController,
    rules: List<RuleRecord>,
    showAlert: MutableState<Boolean>,
    deleteRule: MutableState<RuleRecord?>,
    viewModel: RuleViewModel
) {
    val context = LocalContext.current
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background), content = {
        items(rules.size) {
            // Tapping a row opens RuleScreen with the rule's real id, whereas the add button
            // passes "0" as the id.
            CbListItem(
                leadingContent = {
                    if (rules[it].ruleType != RuleType.SCHEDULED_MESSAGE && it > 0) {
                        // The up arrow appears only from the second row onward, because the first
                        // row has nothing above it, and never for scheduled messages.
                        CbListItemIconImageVectorPrimary(
                            icon = Icons.Default.KeyboardDoubleArrowUp,
                            tint = MaterialTheme.colorScheme.inversePrimary
                        ) {
                            // Passes the row and its upper neighbour; for example, tapping row 2
                            // swaps it with row 1, moving it one place up in the
                            // priority-descending list.
                            viewModel.swapUp(rules[it], rules[it - 1])
                            Toast.makeText(
                                context,
                                "Rule priority changed",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                headlineContent = {
                    CbListItemTitle(text = rules[it].ruleName)
                },
                supportingContent = {
                    getSummary(rules[it])?.let { summary ->
                        CbListItemSummary(text = summary)
                    }
                },
                onClick = {
                    navController.navigate(
                        route = Screen.RuleScreen.route
                            .replace("{ruleId}", rules[it].id.toString())
                            .replace("{ruleType}", rules[it].ruleType.name)
                    )
                },
                trailingContent = {
                    CbListItemActionCustom {
                        // The delete icon only records the rule and opens the parent's dialog; the
                        // deletion happens after confirmation.
                        CbListItemIconImageVectorSecondary(
                            icon = Icons.Default.Delete,
                            tint = MaterialTheme.colorScheme.error
                        ) {
                            // Written before showAlert so that the dialog text already names this
                            // rule when it appears.
                            deleteRule.value = rules[it]
                            showAlert.value = true
                        }
                    }
                }
            )
        }
    })
}

/**
 * Returns "Next run : " followed by the formatted scheduledAt, but only for a scheduled message
 * whose status is not RULE_DISABLED.
 */
fun getSummary(ruleRecord: RuleRecord): String? {
    if (ruleRecord.ruleType == RuleType.SCHEDULED_MESSAGE && ruleRecord.status != RuleStatus.RULE_DISABLED) {
        return "Next run : ${
            DateUtil.convertCompleteDateTimeFormatWoSec(
                ruleRecord.scheduledAt
            )
        }"
    } else {
        // A null result makes the row omit its supporting text; for example, a disabled scheduled
        // message or any other rule type shows only its title.
        return null
    }
}
