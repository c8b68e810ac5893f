/*
 * Renders the assistant settings screen. CbAssistantScreen either shows an explanatory dialog or
 * composes AssistantScreen in its place. The two share the top-level lateinit fields showAlert,
 * fromIcon and taps, which CbAssistantScreen assigns on every composition, so AssistantScreen must
 * run inside it; otherwise reading taps throws UninitializedPropertyAccessException.
 * AssistantScreen keeps the assistant mode in sync with AppUtil through a radio group. It also
 * opens the log and rule listing routes and can request a pinned launcher shortcut.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BackupTable
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.ViewList
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.navigation.NavController
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbDoubleDecisionDialog
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbRadioGroup
import com.cb.cbtools.presentation.common.ErrorInfoCard
import com.cb.cbtools.presentation.common.InfoCard
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.constants.GenericConstants
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.presentation.route.Screen
import com.quavoza.chatbin.application.util.common.AppUtil

@Composable
fun CbAssistantScreen(navController: NavController) {
    // The remembered state object survives recomposition, and the top-level field is pointed at
    // that same object each time. So writes made from AssistantScreen or the dialog callbacks
    // reach this screen.
    fromIcon = remember { mutableStateOf(false) };
    // Counts clicks on the shortcut item and starts at 0 when this screen first enters
    // composition.
    taps = remember { mutableIntStateOf(0) }
    // The alert opens on its own only when both flags are true. Each flag defaults to true when
    // unset, so a first visit with no stored preferences shows it.
    showAlert = remember {
        mutableStateOf(
            BaseApplication.instance.dynamicConfig.sharedPreferences.getBoolean(
                "FROM_SENDER_TO_ASSISTANT_SCREEN", true
            ) && BaseApplication.instance.dynamicConfig.sharedPreferences.getBoolean(
                "ALERT_ASSISTANT_SCREEN_USER", true
            )
        )
    }
    // This runs on every composition, after showAlert's initial value was read once in remember,
    // so the current visit is unaffected. A later entry to the screen starts with the alert hidden
    // unless this flag is set to true again.
    BaseApplication.instance.dynamicConfig.sharedPreferences.edit()
        .putBoolean("FROM_SENDER_TO_ASSISTANT_SCREEN", false).apply()
    val context = LocalContext.current
    Scaffold(topBar = {
        CbAppBar(
            title = "CB Assistant",
            onNavigate = {
                if (navController.previousBackStackEntry != null) navController.navigateUp() else navController.navigate(
                    Screen.HomeScreen.route
                ) {
                    // With no previous back stack entry, this goes to Home and pops the whole back
                    // stack, so Home becomes the only destination.
                    popUpTo(0)
                }
            },
            actions = {
                // Shows the assistant alert again on demand
                IconButton(onClick = {
                    fromIcon.value = true
                    showAlert.value = true
                }) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = "Info"
                    )
                }
            })
    }, content = {
        Column(
            modifier = Modifier
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While the dialog is up, AssistantScreen is not composed at all, so its radio group
            // and list items are absent until the dialog closes.
            if (showAlert.value) {
                val cancelButtonText: String
                // An automatic opening offers a permanent opt-out. An opening from the info icon
                // only offers to close, because fromIcon is true.
                if (!fromIcon.value) cancelButtonText = "Never show again"
                else cancelButtonText = "dismiss"
                CbDoubleDecisionDialog(
                    onConfirmation = {
                        if (!fromIcon.value) BaseApplication.instance.dynamicConfig.sharedPreferences.edit()
                            .putBoolean("ALERT_ASSISTANT_SCREEN_USER", false)
                            .apply()
                        showAlert.value = false;
                        fromIcon.value = false;
                    },
                    onDismissRequest = { showAlert.value = false; fromIcon.value = false; },
                    dialogTitle = context.getString(R.string.assistant_alert_title),
                    dialogText = context.getString(R.string.assistant_alert_text),
                    dismissText = "I understand",
                    confirmText = cancelButtonText
                )
            } else AssistantScreen(navController)
        }
    })
}

@Composable
fun AssistantScreen(navController: NavController) {
    // Holds an index into assistantRadioOptions. The cards below treat 1 as enabled, 0 as disabled
    // and any other value, such as 2, as test mode.
    val selectedOption = remember { mutableIntStateOf(AppUtil.getAssistantMode()) }
    // The chosen label is turned into its list position, saved through AppUtil, then mirrored
    // locally so that the cards recompose. A label missing from the list gives -1, which the cards
    // below show as test mode.
    val onOptionSelected = { option: String ->
        AppUtil.setAssistantMode(GenericConstants.assistantRadioOptions.indexOf(option))
        selectedOption.intValue = GenericConstants.assistantRadioOptions.indexOf(option)
    }
    // Ten taps on the shortcut item in test mode open the exception screen
    if (taps.value == 10 && selectedOption.intValue == 2) {
        // The counter is cleared before navigating so that recomposition on return no longer sees
        // 10 and does not open the exception screen a second time.
        taps.value = 0
        navController.navigate(route = Screen.ExceptionScreen.route)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background,
            )
        ) {
            // Only mode 1 gets the plain info card. Modes 0 and every other index share the
            // error-styled card, with the text picked by whether the index is 0.
            if (selectedOption.intValue == 1)
                InfoCard(message = "*Assistant is enabled")
            else {
                ErrorInfoCard(
                    message = if (selectedOption.intValue == 0) "*Assistant is disabled"
                    else "*Test Mode(Dummy actions)",
                    containerColor = MaterialTheme.colorScheme.background
                )
            }
            CbRadioGroup(
                selectedOption = selectedOption.intValue,
                options = GenericConstants.assistantRadioOptions,
                radioColour = MaterialTheme.colorScheme.inversePrimary
            ) {
                onOptionSelected(it)
            }
            // The item appears only when the launcher can pin shortcuts. Each click both requests
            // the pin and bumps taps, which feeds the ten-tap check above, so the check only fires
            // in test mode.
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(BaseApplication.instance))
                CbListItem(headlineContent = {
                    Text(text = "Shortcut is created")
                }, leadingContent = {
                    Icon(
                        imageVector = Icons.Default.BackupTable,
                        contentDescription = "Shortcut"
                    )
                }, onClick = {
                    createShortcutOfApp(BaseApplication.instance)
                    taps.value++
                })
            // Opens the rule log screen, which is separate from the per-type rule listings below.
            CbListItem(
                leadingContent = {
                    Icon(
                        imageVector = Icons.Outlined.ViewList,
                        contentDescription = "Logs"
                    )
                },
                headlineContent = { Text(text = "View Logs") },
                onClick = {
                    openLogsScreen(navController)
                })
            // The next three items open the same listing route and differ only in the RuleType
            // they pass.
            CbListItem(
                leadingContent = {
                    Icon(
                        imageVector = Icons.Outlined.Block,
                        contentDescription = "Rule Engine"
                    )
                },
                headlineContent = { Text(text = "Remove Notification") },
                onClick = { openRuleScreen(navController, RuleType.NOTIFICATION_REMOVE) })
            CbListItem(
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.QuestionAnswer,
                        contentDescription = "Auto Reply"
                    )
                },
                headlineContent = { Text(text = "Auto Reply") },
                onClick = {
                    openRuleScreen(navController, RuleType.AUTO_REPLY)
                })
            CbListItem(
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.Schedule,
                        contentDescription = "Scheduled Messages"
                    )
                },
                headlineContent = { Text(text = "Schedule Alerts") },
                onClick = {
                    openRuleScreen(navController, RuleType.SCHEDULED_MESSAGE)
                })
        }
    }
}


/**
 * Navigates to the log route exactly as defined, with no arguments.
 */
fun openLogsScreen(navController: NavController) {
    navController.navigate(
        Screen.RuleLogScreen.route
    )
}

fun openRuleScreen(navController: NavController, ruleType: RuleType) {
    // Fills the {ruleType} placeholder in the listing route with the enum's name. For example,
    // RuleType.AUTO_REPLY produces the route with "AUTO_REPLY" in that slot.
    navController.navigate(Screen.RuleListingScreen.route.replace("{ruleType}", ruleType.name))
}

private fun createShortcutOfApp(context: Context?) {
    // A null context makes this a no-op, and no shortcut is requested.
    if (context != null) {
        // The shortcut launches MainActivity with the assistant screen's route in the "route"
        // extra. NEW_TASK lets the start come from a non-activity context, and CLEAR_TOP removes
        // activities above an existing MainActivity in the task.
        val clickIntent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            putExtra("route", Screen.CbAssistantScreen.route)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // A fixed shortcut id means repeated clicks keep asking for the same shortcut rather than
        // creating distinct ones.
        val shortcut = ShortcutInfoCompat.Builder(context, "CB#1")
            .setIntent(clickIntent)
            .setShortLabel("CB Assistant")
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_assistant))
            .build()
        // Passing null means no IntentSender is notified when the user accepts, and the returned
        // boolean is not checked.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}

/**
 * Set while the dialog is showing, whether it opened automatically or from the info icon.
 */
lateinit var showAlert: MutableState<Boolean>
/**
 * Set true only by the info icon, and reset by both dialog callbacks.
 */
lateinit var fromIcon: MutableState<Boolean>
/**
 * A typed Int state that holds the same object created by mutableIntStateOf in CbAssistantScreen.
 */
lateinit var taps: MutableState<Int>
