/*
 * Editing sheets for a rule's apps, its sender or text criteria, and its auto reply. Each sheet
 * copies its inputs into remembered local state once and edits only that copy; until Done or Apply
 * is pressed, those edits do not reach the caller. The exceptions are the All and Same-as-received
 * switches and the operator choice, which report each change at once through their callbacks.
 * OpenAppChooser writes straight into the caller's MutableState holders, while the other two
 * sheets return values through callbacks.
 */
package com.quavoza.chatbin.application.presentation.composable.rule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cb.cbtools.presentation.common.AppIcon
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemTitle
import com.cb.cbtools.presentation.common.CbRadioGroup
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.CriteriaType
import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.presentation.viewModel.SelectedAppViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** A switch row of the sheets below. */
@Composable
private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Tapping anywhere on the row flips the switch by passing the negated value to the same
    // callback the switch itself uses.
    CbListItem(
        onClick = { onChange(!checked) },
        headlineContent = { CbListItemTitle(title) },
        trailingContent = { Switch(checked = checked, onCheckedChange = onChange) }
    )
}

/** A row of the sheets' lists, with its remove button. */
@Composable
private fun RemovableRow(title: String, onRemove: () -> Unit) {
    // Removal is left to onRemove; the row keeps no state of its own.
    CbListItem(
        headlineContent = { CbListItemTitle(title) },
        trailingContent = { IconButton(onClick = onRemove) { Icon(Icons.Filled.Delete, "Remove") } }
    )
}

/**
 * The rule's apps: all apps, or the followed apps that are ticked. Done writes them back and
 * closes the sheet.
 */
@Composable
fun OpenAppChooser(
    navController: NavController,
    showSheet: MutableState<Boolean>,
    allApp: MutableState<Boolean>,
    selectedApps: MutableState<Set<String>>,
    model: SelectedAppViewModel = hiltViewModel()
) {
    // The followed apps offered for ticking; collection pauses while the lifecycle is below
    // STARTED.
    val followed by model.selectedApps.collectAsStateWithLifecycle()
    // remember has no key, so these copies keep their first values even if allApp or selectedApps
    // change while the sheet is shown.
    var all by remember { mutableStateOf(allApp.value) }
    var checked by remember { mutableStateOf(selectedApps.value) }
    Column(modifier = Modifier.fillMaxSize()) {
        // Navigating back only hides the sheet, so the local edits are dropped.
        CbAppBar(title = "Choose apps", onNavigate = { showSheet.value = false }) {
            // Done copies both local values back and then hides the sheet; selectedApps is written
            // even when All is on.
            TextButton(onClick = {
                allApp.value = all
                selectedApps.value = checked
                showSheet.value = false
            }) { Text("Done", color = MaterialTheme.colorScheme.onPrimary) }
        }
        // Ticks survive switching All on and off again, since only the flag changes.
        SwitchRow("All apps", all) { all = it }
        if (!all) {
            LazyColumn {
                items(followed) { app ->
                    val packageName = app.packageName
                    // The row tap and the checkbox both toggle membership: with {a} ticked,
                    // tapping b gives {a, b} and tapping b again gives {a}. The name falls back to
                    // the package name when the lookup returns null.
                    CbListItem(
                        onClick = { checked = if (packageName in checked) checked - packageName else checked + packageName },
                        leadingContent = { AppIcon(packageName, BaseApplication.instance.appInfoService) },
                        headlineContent = {
                            CbListItemTitle(BaseApplication.instance.appInfoService.appNameLookup(packageName) ?: packageName)
                        },
                        trailingContent = {
                            Checkbox(checked = packageName in checked, onCheckedChange = {
                                checked = if (it) checked + packageName else checked - packageName
                            })
                        }
                    )
                }
            }
        }
    }
}

/**
 * A rule's sender or text criteria: all of them, or the listed ones joined by the operator. A
 * criteria is a comparison (CriteriaType) and a value; Apply hands the list on.
 */
@Composable
fun RuleCriteriaSheet(
    list: List<RuleCriteria>,
    allOptionFlag: Boolean,
    operatorType: OperatorType,
    onAllFlagUpdate: (Boolean) -> Unit,
    onOperatorChange: (OperatorType) -> Unit,
    onSelect: (List<RuleCriteria>) -> Unit
) {
    // Seeded once from the parameters; later changes to them are not picked up.
    var all by remember { mutableStateOf(allOptionFlag) }
    var operator by remember { mutableStateOf(operatorType) }
    var criteria by remember { mutableStateOf(list) }
    // The comparison for the next added criteria starts as CONTAINS and is kept between additions;
    // only the value field is cleared.
    var type by remember { mutableStateOf(CriteriaType.CONTAINS) }
    var value by remember { mutableStateOf("") }
    var typeMenu by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
        // Unlike the list, the All flag is reported at once, and turning it on keeps the list for
        // Apply.
        SwitchRow("All", all) { all = it; onAllFlagUpdate(it) }
        if (!all) {
            // The group is given a position in OperatorType.entries and returns a name that
            // valueOf maps back, so the labels must be exactly the entry names or valueOf throws
            // IllegalArgumentException.
            CbRadioGroup(OperatorType.entries.indexOf(operator), OperatorType.entries.map { it.name }) {
                operator = OperatorType.valueOf(it)
                onOperatorChange(operator)
            }
            // Removal is by position, so of two equal criteria only the tapped one goes: removing
            // index 1 from [a, b, c] leaves [a, c].
            criteria.forEachIndexed { index, item ->
                RemovableRow("${item.criteriaType.type}: ${item.criteriaValue}") { criteria = criteria.filterIndexed { i, _ -> i != index } }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { typeMenu = true }) { Text(type.type) }
                DropdownMenu(expanded = typeMenu, onDismissRequest = { typeMenu = false }) {
                    CriteriaType.entries.forEach {
                        DropdownMenuItem(text = { Text(it.type) }, onClick = { type = it; typeMenu = false })
                    }
                }
                OutlinedTextField(value = value, onValueChange = { value = it }, modifier = Modifier.weight(1f), label = { Text("Value") })
                // Blank values are not added, but the field is still cleared; a value that is
                // added is stored untrimmed.
                IconButton(onClick = {
                    if (value.isNotBlank()) criteria = criteria + RuleCriteria(type, value)
                    value = ""
                }) { Icon(Icons.Filled.Add, "Add") }
            }
        }
        // Apply sends the local list whatever the All switch shows.
        Button(onClick = { onSelect(criteria) }, modifier = Modifier.fillMaxWidth()) { Text("Apply") }
    }
}

/**
 * The auto reply: a fixed text, or the received text with its replacements applied.
 */
@Composable
fun AutoReplySheet(
    oldAutoText: String,
    replaceableTexts: List<ReplaceTextEntity>,
    sameAsReceived: Boolean,
    onApply: (List<ReplaceTextEntity>, String) -> Unit,
    onSameAsReceived: (Boolean) -> Unit
) {
    var same by remember { mutableStateOf(sameAsReceived) }
    var text by remember { mutableStateOf(oldAutoText) }
    var replacements by remember { mutableStateOf(replaceableTexts) }
    var from by remember { mutableStateOf("") }
    var to by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
        // Reported at once, like the All switch of the criteria sheet; the replacements and the
        // text wait for Apply.
        SwitchRow("Same as received", same) { same = it; onSameAsReceived(it) }
        if (same) {
            // Removal is by position, so of two identical replacements only the tapped one is
            // removed.
            replacements.forEachIndexed { index, item ->
                RemovableRow("${item.replaceFrom} → ${item.replaceTo}") { replacements = replacements.filterIndexed { i, _ -> i != index } }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(value = from, onValueChange = { from = it }, modifier = Modifier.weight(1f), label = { Text("Replace") })
                OutlinedTextField(value = to, onValueChange = { to = it }, modifier = Modifier.weight(1f), label = { Text("With") })
                // An empty Replace field is ignored, but an empty With field is accepted; both
                // fields are cleared either way.
                IconButton(onClick = {
                    if (from.isNotEmpty()) replacements = replacements + ReplaceTextEntity(from, to)
                    from = ""
                    to = ""
                }) { Icon(Icons.Filled.Add, "Add") }
            }
        } else {
            OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Auto reply text") })
        }
        // Both the replacements and the fixed text are sent whatever the switch shows, so the
        // hidden one keeps its earlier value.
        Button(onClick = { onApply(replacements, text) }, modifier = Modifier.fillMaxWidth()) { Text("Apply") }
    }
}
