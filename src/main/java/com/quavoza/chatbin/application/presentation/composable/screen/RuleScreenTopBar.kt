/*
 * Draws the rule editor's top bar, titled with the shared ruleName, with a back action that guards
 * against losing unsaved edits and a Done action that saves. The instance captures its
 * dependencies at construction and is drawn by calling it through invoke. Back compares the saved
 * rules with a rule built from the current editor state, while Done passes its captured
 * dependencies on to saveRule.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.content.Context

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.cb.cbtools.presentation.common.CbAppBar
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.presentation.viewModel.RuleViewModel
import com.quavoza.chatbin.application.util.rule.RuleUtil

import kotlinx.coroutines.CoroutineScope

/**
 * rulesDelegate.value is the saved list that the edited rule is compared against.
 * showEditSaveAlert belongs to the caller, and this class only ever sets it to true.
 */
internal class RuleScreenTopBar(private val showEditSaveAlert: MutableState<Boolean>, private val navController: NavController, private val rulesDelegate: State<List<RuleRecord>>, private val context: Context, private val viewModel: RuleViewModel, private val coroutineScope: CoroutineScope, private val snackBarHostState: SnackbarHostState) {
  @Composable
  operator fun invoke() {
    // The app bar is drawn only while none of the five choosers or sheets is open.
    if (!showAppChooser.value && !showSenderChooserSheet.value && !showTextChooserSheet.value && !showAutoReplySheet.value && !showScheduledSenderChooserSheet.value) {
      // An empty rule name falls back to a placeholder title.
      val title = if (ruleName.value.isEmpty()) "No name yet" else ruleName.value
      // createSavableRule() runs inside the callback, so each back press compares against the
      // edits as they stand at that moment.
      CbAppBar(title=title, onNavigate={
        // Ask before leaving while there are unsaved changes
        if (RuleUtil.valueChanged(
            rulesDelegate.value,
            createSavableRule()
        )) {
          // When changes exist, this callback only raises the caller-owned alert flag and does not
          // navigate.
          showEditSaveAlert.value = true
        } else
          navController.navigateUp()
      }, actions={
        run {
          // Done saves whether or not anything changed; the unsaved-change check applies only to
          // the back action.
          IconButton(onClick={
            saveRule(context, viewModel, navController, coroutineScope, snackBarHostState)
          }) {
            Icon(imageVector=Icons.Filled.Done, contentDescription=null)
          }
        }
      })
    }
  }

}
