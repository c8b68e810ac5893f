/*
 * Builds the home screen: a scaffold whose top bar holds shortcut buttons and an overflow menu,
 * with SenderScreen filling the body. Every navigation goes through the local navigate helper,
 * which closes the menu before pushing the route. The Theme item does not navigate: it only closes
 * the menu and calls the caller's showThemeMenu. The title starts as "Home" and is replaced by
 * whatever SenderScreen reports through updateTitle.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.cb.cbtools.presentation.common.CbAppBar
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.presentation.composable.sender.SenderScreen
import com.quavoza.chatbin.application.presentation.route.Screen

/**
 * The followed apps' tabs with their senders; the app bar opens WhatsApp Web, the assistant and Add
 * app, its menu the settings, the exception log, the broadcast, the theme and the cache.
 */
@Composable
fun HomeScreen(
    navController: NavHostController,
    showThemeMenu: () -> Unit,
    openChatOfSender: (SenderRecord) -> Unit
) {
    // Owned here but written by SenderScreen through updateTitle, so the bar shows the title that
    // the body chooses.
    var title by remember { mutableStateOf("Home") }
    // Drives the DropdownMenu's expanded flag; every item and the dismiss request set it back to
    // false.
    var showMenu by remember { mutableStateOf(false) }
    // Resets showMenu before navigating, so picking a menu item never leaves the dropdown expanded
    // behind the new screen.
    val navigate = { route: String ->
        showMenu = false
        navController.navigate(route)
    }
    Scaffold(topBar = {
        CbAppBar(title = title) {
            IconButton(onClick = { navigate(Screen.WhatsAppWebScreen.route) }, content = homeWhatsAppIcon)
            // The flag is written before navigate; apply() updates the in-memory preferences at
            // once, so the assistant screen reads true even before the disk write finishes.
            IconButton(onClick = {
                // the assistant's disclaimer shows when it is opened from here
                BaseApplication.instance.dynamicConfig.sharedPreferences.edit()
                    .putBoolean("FROM_SENDER_TO_ASSISTANT_SCREEN", true).apply()
                navigate(Screen.CbAssistantScreen.route)
            }, content = homeAssistantIcon)
            IconButton(onClick = { navigate(Screen.AddAppScreen.route) }, content = homeAddAppIcon)
            // The Box gives the DropdownMenu an anchor, so the menu opens at the overflow button.
            Box {
                IconButton(onClick = { showMenu = true }, content = homeMenuIcon)
                DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    DropdownMenuItem(text = homeSettingsLabel, onClick = { navigate(Screen.SettingsScreen.route) })
                    DropdownMenuItem(text = homeExceptionLabel, onClick = { navigate(Screen.ExceptionScreen.route) })
                    DropdownMenuItem(text = homeBroadcastLabel, onClick = { navigate(Screen.BroadcastScreen.route) })
                    DropdownMenuItem(text = { Text(text = "Theme") }, onClick = { showMenu = false; showThemeMenu() })
                    DropdownMenuItem(text = { Text(text = "Cache") }, onClick = { navigate(Screen.CacheScreen.route) })
                }
            }
        }
    }) { padding ->
        SenderScreen(
            modifier = Modifier.padding(padding).fillMaxSize(),
            openChatOfSender = openChatOfSender,
            updateTitle = { title = it }
        )
    }
}
