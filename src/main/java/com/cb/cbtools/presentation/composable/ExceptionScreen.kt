/*
 * Shows the exception log held by ExceptionViewModel as a list inside a Scaffold whose app bar
 * navigates up and whose delete button asks the view model to clear the log. The screen collects
 * the view model's exceptions flow as state, so whenever the flow emits a new list the screen
 * recomposes. An empty list shows the no-result placeholder. Otherwise each record shows its
 * details as the title and its class name, line number and formatted time as the summary.
 */
package com.cb.cbtools.presentation.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cb.cbtools.R
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbNoResult
import com.cb.cbtools.presentation.viewModel.ExceptionViewModel
import com.cb.cbtools.util.DateUtil
import java.util.Calendar

/**
 * The delete icon is tinted onPrimary, and its content description comes from the delete string
 * resource so accessibility services can announce the action.
 */
private val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = stringResource(
            id = R.string.delete,
        ),
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}

/**
 * The saved exceptions, newest first; the app bar's delete icon empties the log.
 */
@Composable
fun ExceptionScreen(navController: NavHostController, model: ExceptionViewModel = hiltViewModel()) {
    // The flow is collected from an empty list, so the placeholder is shown until the flow emits
    // its first value.
    val exceptions by model.exceptions.collectAsState(initial = emptyList())
    Scaffold(topBar = {
        CbAppBar(title = "Exceptions", onNavigate = { navController.navigateUp() }) {
            IconButton(onClick = { model.deleteExceptions() }) { deleteIcon() }
        }
    }) { padding ->
        if (exceptions.isEmpty()) {
            // Both branches apply the Scaffold padding so the content is not drawn under the top
            // bar.
            Column(modifier = Modifier.padding(padding)) { CbNoResult() }
        } else {
            LazyColumn(modifier = Modifier.padding(padding)) {
                // Null details become an empty title. The time is treated as epoch milliseconds
                // and wrapped in a Calendar for DateUtil, so a summary reads like "Foo:42"
                // followed by the formatted date.
                items(exceptions) { record ->
                    CbListItem(
                        headlineContent = { CbListItemTitle(record.exceptionDetails ?: "") },
                        supportingContent = {
                            CbListItemSummary("${record.className}:${record.lineNumber} ${DateUtil.convertCompleteDateTime(
                                Calendar.getInstance().apply { timeInMillis = record.time })}")
                        }
                    )
                }
            }
        }
    }
}
