/*
 * Builds the app's navigation graph and the wrappers that turn route arguments into screen
 * parameters. CbApp starts at the route named by extraMap and registers every destination through
 * grouped NavGraphBuilder extensions. Each Open* wrapper reads what its screen needs, either from
 * the NavBackStackEntry arguments or from extraMap, before calling the screen composable. A sender
 * chosen on the home screen travels to the chat screen as JSON inside the route: OpenHomeScreen
 * encodes it and OpenChatScreen reverses the same steps.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.cb.cbtools.presentation.composable.ExceptionScreen
import com.cb.cbtools.presentation.composable.SettingsScreen
import android.net.Uri
import com.google.gson.Gson
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.presentation.route.Screen

@Composable
fun CbApp(navController: NavHostController, showThemeMenu: () -> Unit, extraMap: Map<String, String?>) {

    // The start destination is extraMap["route"] when that key holds a non-null value, otherwise
    // the home route. A supplied value has to match one of the routes registered below.
    NavHost(
        navController = navController,
        startDestination = extraMap["route"] ?: Screen.HomeScreen.route ,
    ) {
        homeScreen(navController, showThemeMenu)

        appScreens(navController)

        chatScreens(navController)

        settingsScreens(navController)

        // Only the rule screens receive extraMap. The log screen takes its rule type from it, not
        // from the back stack arguments.
        ruleScreens(navController,extraMap)

        otherScreens(navController)

    }
}

fun NavGraphBuilder.homeScreen(navController: NavHostController, showThemeMenu: () -> Unit) {
    composable(route = Screen.HomeScreen.route) {
        OpenHomeScreen(navController, showThemeMenu)
    }
}

fun NavGraphBuilder.appScreens(navController: NavHostController) {
    composable(route = Screen.AddAppScreen.route) {
        OpenAppScreen(navController)
    }
    composable(route = Screen.CacheScreen.route) {
        OpenCacheScreen(navController)
    }
}

fun NavGraphBuilder.chatScreens(navController: NavHostController) {
    composable(route = Screen.ChatScreen.route) {
        // The back stack entry is passed on so that OpenChatScreen can read the Sender argument
        // that OpenHomeScreen put into the route.
        OpenChatScreen(navController, navBackStackEntry = it)
    }
    composable(route = Screen.BroadcastScreen.route) {
        OpenBroadcastScreen(navController)
    }
    composable(route = Screen.CbAssistantScreen.route) {
        OpenAssistantScreen(navController)
    }
}

fun NavGraphBuilder.settingsScreens(navController: NavHostController) {
    composable(route = Screen.SettingsScreen.route) {
        OpenSettingsScreen(navController)
    }
}

fun NavGraphBuilder.ruleScreens(navController: NavHostController, extraMap: Map<String, String?>) {
    composable(route = Screen.RuleListingScreen.route) {
        // The listing reads its required ruleType argument from this entry.
        OpenRuleListingScreen(navController, navBackStackEntry = it)
    }
    composable(route = Screen.RuleScreen.route) {
        OpenRuleScreen(navController, navBackStackEntry = it)
    }
    composable(route = Screen.RuleLogScreen.route) {
        OpenRuleLogScreen(navController, extraMap = extraMap)
    }
}

fun NavGraphBuilder.otherScreens(navController: NavHostController) {
    composable(route = Screen.ExceptionScreen.route) {
        OpenExceptionScreen(navController)
    }
    composable(route = Screen.WhatsAppWebScreen.route) {
        OpenWhatsAppWebScreen(navController)
    }
}

@Composable
fun OpenRuleLogScreen(navController: NavHostController, extraMap: Map<String, String?>) {
    // An absent key and a null value both reach RuleLogScreen as an empty string.
    RuleLogScreen( navController = navController,
        ruleType = extraMap["ruleType"] ?: "")
}

@Composable
fun OpenCacheScreen(navController: NavHostController) {
    CacheScreen( navController = navController)
}

@Composable
fun OpenRuleScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    // ruleId may be null. The ruleType argument must be present, or the !! throws. It must also
    // match a RuleType constant name exactly, or valueOf throws IllegalArgumentException.
    RuleScreen(
        navController = navController,
        ruleId = navBackStackEntry.arguments?.getString("ruleId"),
        type = RuleType.valueOf(navBackStackEntry.arguments?.getString("ruleType")!!)
    )
}

@Composable
fun OpenRuleListingScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    // Same ruleType rule as OpenRuleScreen: the argument must be present and name a RuleType
    // constant.
    RuleListingScreen(
        navController = navController,
        ruleType = RuleType.valueOf(navBackStackEntry.arguments?.getString("ruleType")!!),
    )
}

@Composable
fun OpenAssistantScreen(
    navController: NavHostController
) {
    CbAssistantScreen(
        navController = navController,
    )
}

@Composable
fun OpenBroadcastScreen(
    navController: NavHostController
) {
    BroadcastScreen(
        navController = navController
    )
}


@Composable
fun OpenHomeScreen(navController: NavHostController, showThemeMenu: () -> Unit) {
    HomeScreen(navController = navController, showThemeMenu = showThemeMenu)
    { sender ->
        val senderRecord = sender.copy()
        senderRecord.chatText = ""
        // '#' and '?' would break the route, so they are encoded before navigating
        senderRecord.senderName =
            senderRecord.senderName?.replace("#", "C420B")?.replace("?", "C420420B")
        // The JSON replaces the {Sender} placeholder in the ChatScreen route, URL-encoded so that
        // '/' and '%' keep the route whole; navigation decodes the argument.
        val senderString = Uri.encode(Gson().toJson(senderRecord))
        // The ChatScreen route must contain the literal placeholder {Sender}. Every occurrence is
        // replaced by the encoded JSON.
        navController.navigate(
            Screen.ChatScreen.route
                .replace("{Sender}", senderString)
        )
    }
}

@Composable
fun OpenAppScreen(
    navController: NavHostController
) {
    AddAppScreen(navController = navController)
}

@Composable
fun OpenExceptionScreen(navController: NavHostController) {
    ExceptionScreen(navController)
}

@Composable
fun OpenSettingsScreen(
    navController: NavHostController
) {
    // The first argument is the back action, which pops to the previous destination. The config
    // comes from the application-wide instance.
    SettingsScreen(
        { navController.navigateUp() },
        dynamicConfig = BaseApplication.instance.dynamicConfig
    )
}

@Composable
fun OpenChatScreen(navController: NavHostController, navBackStackEntry: NavBackStackEntry) {
    // This is expected to be the JSON built in OpenHomeScreen, already URL-decoded by navigation.
    val senderString = navBackStackEntry.arguments?.getString("Sender")
    val senderRecord = Gson().fromJson(senderString, SenderRecord::class.java)
    // Decode the characters encoded in OpenHomeScreen
    senderRecord.senderName =
        senderRecord.senderName?.replace("C420B", "#")?.replace("C420420B", "?")
    // The screen receives the record with its original senderName restored and chatText empty, as
    // set before navigating.
    ChatScreen(
        navController = navController,
        senderRecord = senderRecord
    )
}

@Composable
fun OpenWhatsAppWebScreen(navController: NavHostController) {
    WhatsAppWebScreen( navController = navController)
}
