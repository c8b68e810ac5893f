/*
 * Renders the sender screen by observing the view model's list of selected apps. When the list is
 * empty it shows a prompt, and otherwise it shows one tab per selected app. The shared tab
 * component builds each tab's icon, title and body from its position. The body lists senders only
 * when that app's package is installed, and otherwise shows a not-installed message. A sender tap
 * is handed back through openChatOfSender.
 */
package com.quavoza.chatbin.application.presentation.composable.sender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cb.cbtools.presentation.common.AppIcon
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.presentation.composable.TabAndTabsContent
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.presentation.viewModel.SelectedAppViewModel

@Composable
fun SenderScreen(
    modifier: Modifier,
    model: SelectedAppViewModel = hiltViewModel(),
    openChatOfSender: (SenderRecord) -> Unit,
    updateTitle: (String) -> Unit
) {
    // Reading value below makes the screen recompose when the list changes, so adding the first
    // app swaps the empty prompt for the tabs.
    val selectedApps = model.selectedApps.collectAsStateWithLifecycle()

    if (selectedApps.value.isEmpty()) {
        NoAppsSelectedUI(modifier)
    } else {
        AppsTabsUI(modifier, selectedApps.value, openChatOfSender, updateTitle)
    }
}

@Composable
fun NoAppsSelectedUI(modifier: Modifier) {
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The prompt is aligned top-start, unlike the centred not-installed message.
        CbNoResult("Click on + icon to add applications", MaterialTheme.colorScheme.onBackground)
    }
}

@Composable
fun AppsTabsUI(
    modifier: Modifier,
    selectedApps: List<SelectedApp>,
    openChatOfSender: (SenderRecord) -> Unit,
    updateTitle: (String) -> Unit
) {
    // Every lambda indexes selectedApps by tab position, so positions must stay within this list.
    // The first lambda sends the app's looked-up name to updateTitle, using "Home" when the lookup
    // returns null. The second builds the tab body, and the trailing one draws the icon.
    TabAndTabsContent(modifier,
        selectedApps,
        { pos ->
            updateTitle(BaseApplication.instance.appInfoService.appNameLookup(
                selectedApps[pos].packageName) ?: "Home")
        }, { pos ->
            if (BaseApplication.instance.appInfoService.isPackageInstalled(selectedApps[pos].packageName)) {
                // try load sender list
                LoadSenders(selectedApps[pos].packageName, onClick = openChatOfSender)
            } else {
                // A selected app that is no longer installed keeps its tab but shows this message
                // instead of senders.
                NoAppInstalledMessage()
            }
        }
    ) { pos ->
        AppIcon(selectedApps[pos].packageName, BaseApplication.instance.appInfoService)
    }
}

@Composable
fun NoAppInstalledMessage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CbNoResult(stringResource(R.string.app_is_not_installed))
    }
}
