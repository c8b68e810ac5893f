/*
 * Hooks a back-press callback into the nearest OnBackPressedDispatcher for as long as this
 * composable stays in composition, and sends presses to the latest onBack while enabled is true.
 */
package com.cb.cbtools.presentation.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun CbBackHandler(enabled: Boolean = true, onBack: () -> Unit) {
  // The remembered callback reads the newest lambda through this state, so it never has to be
  // rebuilt.
  val currentOnBack = rememberUpdatedState(newValue = onBack)
  val backCallback = remember {
    object : OnBackPressedCallback(enabled = enabled) {
      override fun handleOnBackPressed() {
        currentOnBack.value.invoke()
      }
    }
  }

  // Runs after each committed composition, so later changes to enabled reach the callback.
  SideEffect { backCallback.isEnabled = enabled }
  val backDispatcher =
    checkNotNull(value = LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
      }
      .onBackPressedDispatcher
  val lifecycleOwner = LocalLifecycleOwner.current

  // Registers again if the owner or dispatcher changes, and removal on dispose stops a stale
  // callback from taking presses.
  DisposableEffect(key1 = lifecycleOwner, key2 = backDispatcher) {
    backDispatcher.addCallback(owner = lifecycleOwner, onBackPressedCallback = backCallback)

    onDispose { backCallback.remove() }
  }
}
