/*
 * Drives the app's Compose screens under Robolectric. Each test seeds the repositories or
 * installed packages through AppTestSupport, opens the activity with launch(), then finds nodes by
 * text or content description and clicks or types as a user would. Data is written with
 * runBlocking before launch, so the screens can already read it on their first load. Lookups go
 * through waitForText because what a screen shows may arrive after launch returns, and a plain
 * lookup could miss it.
 */
package com.quavoza.chatbin.application.presentation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.cb.cbtools.data.model.ExceptionRecord
import com.quavoza.chatbin.AppTestSupport.app
import com.quavoza.chatbin.AppTestSupport.follow
import com.quavoza.chatbin.AppTestSupport.install
import com.quavoza.chatbin.AppTestSupport.launch
import com.quavoza.chatbin.AppTestSupport.repliesSent
import com.quavoza.chatbin.AppTestSupport.replyHandle
import com.quavoza.chatbin.AppTestSupport.sender
import com.quavoza.chatbin.AppTestSupport.waitFor
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.util.common.AppUtil
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The app's screens, opened through MainActivity with the app's real graph. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * createEmptyComposeRule opens no activity of its own. It attaches to whatever launch()
     * starts, so every test calls launch before it looks up any node.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val chats = app.chatRepositoryImpl

    /**
     * Looks up the single node whose whole text equals text and polls for up to ten seconds until
     * it exists. runCatching turns each failed assertExists into false, so waitUntil keeps polling
     * instead of failing at once; after ten seconds waitUntil throws. The returned interaction
     * looks the node up again on each use, so callers can click or assert on it after the wait.
     */
    private fun waitForText(text: String) = compose.onNodeWithText(text).also {
        compose.waitUntil(10_000) { runCatching { it.assertExists() }.isSuccess }
    }

    @Test
    fun homeShowsTheFollowedAppsSendersAndOpensAChat() {
        install("com.whatsapp", "WhatsApp")
        runBlocking {
            app.appRepositoryImpl.insertApp(SelectedApp(0, "com.whatsapp", 0))
            // a name with '/' and '%' travels whole in the chat's route
            chats.insertSenderRecord(sender("Alice/Work 100%", "com.whatsapp", "See you"))
            // The chat text differs from the sender's preview "See you" on purpose. onNodeWithText
            // matches whole text, so finding "See you soon" at the end proves the chat screen
            // opened, not just that the home row is still showing.
            chats.insertChatRecords(ChatRecord().apply { senderName = "Alice/Work 100%"; packageName = "com.whatsapp"; chatText = "See you soon" })
        }
        launch()
        waitForText("WhatsApp")
        waitForText("Alice/Work 100%").performClick()
        waitForText("See you soon")
    }

    @Test
    fun homeScrollsStraightToASenderWhosePageIsNotLoadedYet() {
        install("com.whatsapp", "WhatsApp")
        runBlocking {
            app.appRepositoryImpl.insertApp(SelectedApp(0, "com.whatsapp", 0))
            // newest first: "Sender 0", the oldest, is the last row, far beyond the first pages
            for (i in 0 until 142) chats.insertSenderRecord(sender("Sender $i", "com.whatsapp", "Hi").apply { time.add(Calendar.MINUTE, i) })
        }
        launch()
        // Matches the list itself: the node that has a direct child whose text contains "Sender".
        // Sender i is i minutes newer than the base time, so with newest first "Sender 141" is row
        // 0 and "Sender 0" is row 141, the last index.
        val list = compose.onNode(hasAnyChild(hasText("Sender", substring = true)))
        waitForText("Sender 141")
        list.performScrollToIndex(141)
        // the rows not loaded yet are drawn as their pages arrive; scrolling again brings the last in view
        compose.waitUntil(10_000) {
            list.performScrollToIndex(141)
            // assertIsDisplayed is used rather than assertExists because the row must actually be
            // on screen after the scroll, and the loop ends only when it is.
            runCatching { compose.onNodeWithText("Sender 0").assertIsDisplayed() }.isSuccess
        }
    }

    @Test
    fun cacheScreenListsTheFollowedAppsBelowTheAppBar() {
        install("org.telegram.messenger", "Telegram")
        install("com.viber.voip", "Viber")
        // Both apps are followed so that the cache screen has two entries to list; install gives
        // them the labels the screen shows.
        follow("org.telegram.messenger")
        follow("com.viber.voip")
        // launch with a route name opens that screen directly, whereas launch() with no argument
        // opens home, as the first tests show.
        launch("CacheScreen")
        waitForText("Telegram").assertIsDisplayed()
        waitForText("Viber").assertIsDisplayed()
        // the heading stands below the app bar's title, not under the bar
        assertTrue(compose.onNodeWithText("Applications").getBoundsInRoot().top > compose.onNodeWithText("Cache").getBoundsInRoot().bottom)
    }

    @Test
    fun addAppFollowsAnInstalledAppThatHomeThenShows() {
        install("org.thoughtcrime.securesms", "Signal")
        launch()
        // The AddCircle button on home opens the list of apps to add. Signal can appear there only
        // because it was installed above.
        compose.onNodeWithContentDescription("AddCircle").performClick()
        waitForText("Signal")
        compose.onNodeWithText("Signal").performClick()
        // followed, and known to the listener's cache
        waitFor({ app.cacheManager.getSelectedApp(filter = false) }) { "org.thoughtcrime.securesms" in it }
        compose.onNodeWithContentDescription("Back").performClick()
        // After Back, finding "Signal" again means home now lists the newly followed app.
        waitForText("Signal")
    }

    @Test
    fun broadcastRefusesBlankTextAndNoRecipientThenRepliesAndStores() {
        runBlocking { chats.insertSenderRecord(sender("Alice", "com.whatsapp", "Hi")) }
        replyHandle("Alice", "com.whatsapp")
        launch("BroadcastScreen")
        // This first Send has neither text nor a recipient and gets "Message is blank", so the
        // blank check comes before the recipient check.
        compose.onNodeWithContentDescription("Send").performClick()
        assertEquals("Message is blank", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Type your message here").performTextInput("Happy new year")
        compose.onNodeWithContentDescription("Send").performClick()
        assertEquals("No one can be replied", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Alice").performClick()
        compose.onNodeWithContentDescription("Send").performClick()
        // Ticking Alice and confirming the dialog with Proceed sends the text. waitForIdle lets
        // the click's work settle before the sent replies are read.
        compose.onNodeWithText("Proceed").performClick()
        compose.waitForIdle()
        assertEquals(listOf("Happy new year"), repliesSent())
        // waitFor polls the supplier until the predicate holds and returns that value. The
        // predicate can only hold on a non-null record, so the !! cannot throw.
        val stored = waitFor({ chats.getLastChatRecordsForPackageAndSender("Alice", "com.whatsapp") }) { it?.source == Source.BROADCAST }!!
        assertEquals("Happy new year" to Side.RIGHT, stored.chatText to stored.side)
    }

    @Test
    fun assistantModeRadioSavesTheMode() {
        launch("CbAssistantScreen")
        compose.onNodeWithText("I understand").performClick()
        compose.onNodeWithText("Enabled").performClick()
        // Enabled saves mode 1. BackgroundTest sets the same value with setAssistantMode for rules
        // that send replies, and uses 2 for test mode.
        assertEquals(1, AppUtil.getAssistantMode())
        compose.onNodeWithText("*Assistant is enabled").assertIsDisplayed()
    }

    @Test
    fun exceptionScreenListsASavedExceptionAndEmptiesOnDelete() {
        app.exceptionHelper.saveException(ExceptionRecord(IllegalStateException("lost"), "Caller", 3))
        launch("ExceptionScreen")
        // The row shows the exception as Throwable.toString() prints it: the class's full name,
        // then ": ", then its message.
        waitForText("java.lang.IllegalStateException: lost")
        compose.onNodeWithContentDescription("Delete").performClick()
        // "No matches found" is the empty-list text, so the single saved exception is gone after
        // Delete.
        waitForText("No matches found")
    }

    @Test
    fun settingsListTheConfigAndASwitchPersistsItsPreference() {
        launch("SettingsScreen")
        compose.onNodeWithText("Notifications").assertIsDisplayed()
        compose.onNodeWithText("New message notification").assertIsDisplayed()
        // The first toggleable node is taken to be the "New message notification" switch, which
        // sits under the "Notifications" heading checked above.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        // The default of true makes the check strict: the key reads false only if the click wrote
        // false, not if it wrote nothing.
        assertFalse(app.sharedPreferences.getBoolean("notification", true))
    }
}
