/*
 * Hosts the app's Compose UI. onCreate runs AppSetup, reads the route and rule extras from the
 * launching intent, and passes them with a navigation controller into CbApp inside ChatBinTheme.
 * Theme and dynamic color are Compose state fields, so changing them recomposes the themed
 * content. ThemePopUp changes them through updateTheme, which also stores them through AppUtil.
 * Two boolean state flags show the rate and theme dialogs: onResume and CbApp's theme-menu
 * callback set them, and each dialog's dismiss clears its flag.
 */
package com.quavoza.chatbin.application.presentation.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.cb.cbtools.presentation.common.RatePopUp
import com.cb.cbtools.presentation.common.ThemePopUp
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.presentation.composable.screen.CbApp
import com.quavoza.chatbin.application.presentation.theme.ChatBinTheme
import com.quavoza.chatbin.application.util.common.AppSetup
import com.quavoza.chatbin.application.util.common.AppUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

  private val tag = "MainActivity"

  /**
   * Starting values come from AppUtil's stored settings. Because these are Compose state, any
   * change recomposes the content set in onCreate.
   */
  private var currentTheme by mutableIntStateOf(AppUtil.getSystemTheme())
  private var currentDynamicColor by mutableStateOf(AppUtil.getDynamicColor())
  private var showRatePopUp by mutableStateOf(false)
  private var systemThemePopUp by mutableStateOf(false)

  /**
   * Sets both state fields first, then hands the same values to AppUtil, whose getters supply the
   * fields' starting values.
   */
  private val updateTheme: (Int, Boolean) -> Unit = { theme, dynamicColor ->
    currentTheme = theme
    currentDynamicColor = dynamicColor
    AppUtil.updateSystemTheme(currentTheme)
    AppUtil.updateDynamicColor(currentDynamicColor)
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppSetup.setUpApp(this)
    // Read once, before setContent, so only the extras of the intent that created the activity
    // reach CbApp.
    val extraMap = handleIntentExtras()
    setContent {

      val navController = rememberNavController()
      // Theme 0 follows the system, 1 is dark, anything else is light
      val darkTheme = if (currentTheme != 0) {
        currentTheme == 1
      } else {
        isSystemInDarkTheme()
      }

      ChatBinTheme(darkTheme, currentDynamicColor) {
        Surface(
          color = MaterialTheme.colorScheme.background
        ) {
          MainScreenContent(navController, extraMap)
        }
      }
      if (showRatePopUp) {
        RatePopUp(
          activity = this,
          dismiss = { showRatePopUp = false }
        )
      }

      if (systemThemePopUp) {
        // Dynamic color needs API 31 (VERSION_CODES.S) or newer, so the popup is told whether to
        // offer it.
        ThemePopUp(
          themeValue = currentTheme,
          dynamicColor = currentDynamicColor,
          dynamicColorSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
          onThemeUpdate = updateTheme,
          onDismiss = { systemThemePopUp = false }
        )
      }
    }
  }


  @Composable
  private fun MainScreenContent(
    navController: NavHostController, extraMap: Map<String, String?>
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      CbApp(
        navController = navController,
        showThemeMenu = { systemThemePopUp = true },
        extraMap = extraMap
      )
    }
  }

  /**
   * Each key maps to null when the intent has no extras or lacks that string. When ruleId is
   * present, it is parsed as an Int, and the notifications for that number are cancelled.
   */
  private fun handleIntentExtras(): Map<String, String?> {
    val extraMap = mapOf(
      "route" to (intent.extras?.getString("route")),
      "ruleId" to (intent.extras?.getString("ruleId")),
      "ruleType" to (intent.extras?.getString("ruleType"))
    )
    extraMap["ruleId"]?.let {
      BaseApplication.instance.notificationWriteHelper.cancelNotifications(
        it.toInt()
      )
    }
    Log.d(tag, " extraMap $extraMap")
    return extraMap
  }


  override fun onResume() {
    super.onResume()
    // Checked on every resume, not only on creation, so returning to the app can also raise the
    // rate dialog whenever actionAppOpened returns true.
    if (AppSetup.actionAppOpened()) {
      showRatePopUp = true
    }
  }


  override fun onDestroy() {
    // Pairs with the setUpApp call in onCreate and runs before the superclass tears the activity
    // down.
    AppSetup.unSetUpApp(this)
    super.onDestroy()
  }


}
