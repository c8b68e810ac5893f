/*
 * Shows the installed apps from AppViewModel's single state object, with a search bar above them.
 * Typing and clearing are passed to the model, and a row tap or its checkbox both call updateApp.
 * The screen keeps no state of its own, so a tick changes only when the model emits a new state.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbCircularProgressIndicator
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemActionCheckBox
import com.cb.cbtools.presentation.common.CbListItemIconDrawableSecondary
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.presentation.common.CbSearchBarUI
import com.quavoza.chatbin.application.presentation.viewModel.AppViewModel
import androidx.compose.ui.unit.dp

/** The installed apps, searched by name; ticking one follows it, unticking unfollows it. */
@Composable
fun AddAppScreen(navController: NavHostController, model: AppViewModel = hiltViewModel()) {
    // One state object drives the search text, the progress flag and the list, collected only
    // while the lifecycle is at least STARTED.
    val state by model.appModelState.collectAsStateWithLifecycle()
    Scaffold(topBar = { CbAppBar(title = "Add app", onNavigate = { navController.navigateUp() }) }) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Clearing has its own callback rather than passing an empty string to
            // onSearchTextChanged.
            CbSearchBarUI(
                searchText = state.searchText,
                placeholderText = "Search apps",
                onValueChange = { model.onSearchTextChanged(it) },
                onClear = { model.onClearClick() }
            )
            // Progress is checked first, so an empty list during loading shows the spinner rather
            // than the no-result view.
            when {
                state.progressBar -> CbCircularProgressIndicator()
                state.apps.isEmpty() -> CbNoResult()
                else -> LazyColumn {
                    // Rows are keyed by package name so they keep their identity as the search
                    // filters the list; LazyColumn keys must be unique, so each package may appear
                    // only once.
                    items(state.apps, key = { it.packageName }) { app ->
                        CbListItem(
                            onClick = { model.updateApp(app) },
                            leadingContent = { CbListItemIconDrawableSecondary(drawable = app.icon, size = 40.dp) },
                            headlineContent = { CbListItemTitle(app.appName) },
                            supportingContent = { CbListItemSummary(app.packageName) },
                            trailingContent = { CbListItemActionCheckBox(checked = app.selected) { model.updateApp(app) } }
                        )
                    }
                }
            }
        }
    }
}
