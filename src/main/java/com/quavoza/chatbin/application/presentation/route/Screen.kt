/*
 * Each object pairs one screen with its navigation route string, and the sealed class keeps the
 * set of destinations closed, so a when over Screen can cover every case.
 */
package com.quavoza.chatbin.application.presentation.route

/**
 * The routes of CbApp. ChatScreen carries the sender (JSON), RuleListingScreen the rule type's
 * name, RuleScreen the rule's id ("0" for a new rule) and type.
 */
sealed class Screen(val route: String) {
    object HomeScreen : Screen("HomeScreen")
    object AddAppScreen : Screen("AddAppScreen")
    object CacheScreen : Screen("CacheScreen")
    object ChatScreen : Screen("ChatScreen/{Sender}")
    object BroadcastScreen : Screen("BroadcastScreen")
    object CbAssistantScreen : Screen("CbAssistantScreen")
    object SettingsScreen : Screen("SettingsScreen")
    object RuleListingScreen : Screen("RuleListingScreen/{ruleType}")
    /**
     * The braced segments are placeholders filled in order when navigating, so a concrete route
     * has three slash-separated parts: name, id, then type.
     */
    object RuleScreen : Screen("RuleScreen/{ruleId}/{ruleType}")
    object RuleLogScreen : Screen("RuleLogScreen")
    object ExceptionScreen : Screen("ExceptionScreen")
    object WhatsAppWebScreen : Screen("WhatsAppWebScreen")
}
