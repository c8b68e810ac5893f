/*
 * Drives the rule screens through MainActivity as a user would. The repository from the
 * application's graph seeds rules before launch and checks what the screens wrote. launch opens a
 * route directly, and undescribedButton finds the app bar action that has no content description.
 * Saving and deleting happen in the background, so waitForText and AppTestSupport.waitFor poll
 * until the UI or the database catches up, instead of reading once.
 */
package com.quavoza.chatbin.application.presentation

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.quavoza.chatbin.AppTestSupport.app
import com.quavoza.chatbin.AppTestSupport.launch
import com.quavoza.chatbin.AppTestSupport.waitFor
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.dto.UniqueSender
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.data.model.RuleRecord
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The assistant's rule lists, editor and logs, through MainActivity with the app's real graph. */
@RunWith(RobolectricTestRunner::class)
class RuleScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application's repository, over the same database the screens read and write.
     */
    private val rules = app.ruleRepositoryImpl

    /**
     * Matches by substring and waits up to 10 seconds for the node. assertExists throws while the
     * node is missing, and runCatching turns that into false. The returned interaction can be
     * clicked at once.
     */
    private fun waitForText(text: String) = compose.onNodeWithText(text, substring = true).also {
        compose.waitUntil(10_000) { runCatching { it.assertExists() }.isSuccess }
    }

    /** The app bar's icon buttons that carry no description: the editor's save, the list's delete-all. */
    private fun undescribedButton() = compose.onAllNodes(
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher("no description") { SemanticsProperties.ContentDescription !in it.config }
    ).onLast()

    /**
     * Priority is one more than what getLowestPriority returns, or 1 when it returns null on an
     * empty table. edit runs last, so it can override any of these defaults.
     */
    private fun insert(name: String, type: RuleType = RuleType.AUTO_REPLY, edit: RuleRecord.() -> Unit = {}) = runBlocking {
        rules.insertRule(RuleRecord.getEmptyRule(type).apply {
            ruleName = name; status = RuleStatus.RULE_ENABLED; priority = (rules.getLowestPriority() ?: 0) + 1; edit()
        }).toInt()
    }

    private fun openList(type: RuleType) {
        // The route is the listing screen followed by the enum's name, e.g.
        // "RuleListingScreen/AUTO_REPLY".
        launch("RuleListingScreen/${type.name}")
    }

    private fun rename(name: String) {
        // Opens the rename dialog; its field must be the only node with a set-text action, or
        // onNode fails.
        compose.onNodeWithText("Rule name").performClick()
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(name)
        compose.onNodeWithText("Proceed").performClick()
    }

    @Test
    fun aNewAutoReplyRuleIsSavedToItsListAndTheDatabase() {
        openList(RuleType.AUTO_REPLY)
        compose.onNodeWithContentDescription("Add").performClick()
        rename("Away")
        // Scrolled into view first, since the editor's content may reach below the screen.
        compose.onNodeWithText("Enabled").performScrollTo().performClick()
        undescribedButton().performClick()
        waitForText("Away")
        // The save is asynchronous, so the id is polled until the rule exists; !! cannot fail once
        // the predicate holds.
        val id = waitFor({ rules.getRuleIdByNameAndType("Away", RuleType.AUTO_REPLY) }) { it != null }!!
        assertEquals(RuleStatus.RULE_ENABLED, runBlocking { rules.getRuleById(id)!!.status })
    }

    @Test
    fun theEditorRefusesARuleItCannotRun() {
        openList(RuleType.AUTO_REPLY)
        compose.onNodeWithContentDescription("Add").performClick()
        // Saving straight away, with no name set, is refused with a message instead of storing the
        // rule.
        undescribedButton().performClick()
        waitForText("Rule name is empty")
    }

    @Test
    fun aRenamedRuleIsSavedAndLeavingUnsavedAsksFirst() {
        val id = insert("Old")
        openList(RuleType.AUTO_REPLY)
        waitForText("Old").performClick()
        rename("New")
        // Leaving with an unsaved change asks first; Confirm then saves the change, as the poll on
        // the database shows.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Rule has been modified").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        waitFor({ rules.getRuleById(id)!!.ruleName }) { it == "New" }
    }

    @Test
    fun rulesAreDeletedOneThenAll() {
        insert("First"); insert("Second"); insert("Third")
        openList(RuleType.AUTO_REPLY)
        waitForText("Third")
        // onLast picks the last Delete icon in tree order, which the dialog text shows belongs to
        // First.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Delete"))).onLast().performClick()
        compose.onNodeWithText("Delete rule First?").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        // Compared as sets, so the query's order does not matter here.
        waitFor({ rules.getAllRules().map { it.ruleName } }) { it.toSet() == setOf("Second", "Third") }
        // On the list screen, the undescribed button is the delete-all action.
        undescribedButton().performClick()
        compose.onNodeWithText("Delete all rules?").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        waitFor({ rules.getAllRules() }) { it.isEmpty() }
    }

    @Test
    fun aRulesPriorityIsRaised() {
        val low = insert("Low"); val high = insert("High")
        openList(RuleType.AUTO_REPLY)
        waitForText("Low")
        // onNodeWithContentDescription fails unless exactly one raise button exists, so only one
        // of the two rows offers it.
        compose.onNodeWithContentDescription("KeyboardDoubleArrowUp").performClick()
        // The toast is read right after the click, before any waiting.
        assertEquals("Rule priority changed", ShadowToast.getTextOfLatestToast())
        // The read runs on Dispatchers.IO and is polled until the list holds Low's id, then
        // High's.
        waitFor({ withContext(Dispatchers.IO) { rules.getRuleListByType(RuleType.AUTO_REPLY).map { it.id } } }) { it == listOf(low, high) }
    }

    @Test
    fun aScheduledRuleSavedForLaterHasItsAlarm() {
        // Exactly one day from now, so the alarm lies in the future.
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val id = insert("Birthday", RuleType.SCHEDULED_MESSAGE) {
            // edit overrides the default RULE_ENABLED with RULE_ENABLED_ONCE.
            status = RuleStatus.RULE_ENABLED_ONCE; scheduledAt = at; scheduledText = "Happy birthday"
            scheduledRecipients = setOf(UniqueSender("com.whatsapp", "Alice"))
        }
        openList(RuleType.SCHEDULED_MESSAGE)
        waitForText("Birthday").performClick()
        // Waiting for the editor's recipients label ensures the stored rule has loaded before
        // saving.
        waitForText("Recipient(s)")
        undescribedButton().performClick()
        compose.waitUntil(10_000) { app.alarmHelper.alarmExist(app, id) }
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        // Both times are divided by 60,000 ms and compared as whole minutes, so any difference of
        // seconds within the same minute passes.
        assertEquals(at.timeInMillis / 60_000, alarm.triggerAtMs / 60_000)
    }

    @Test
    fun aDailyRulePickedInAnotherMonthRunsWithinADay() {
        val id = insert("Daily", RuleType.SCHEDULED_MESSAGE) {
            status = RuleStatus.RULE_REPEAT_DAILY; scheduledText = "Good morning"
            // The picked time is an hour ahead but a month later, yet a daily rule must still fire
            // within the next day.
            scheduledAt = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1); add(Calendar.MONTH, 1) }
            scheduledRecipients = setOf(UniqueSender("com.whatsapp", "Alice"))
        }
        openList(RuleType.SCHEDULED_MESSAGE)
        waitForText("Daily").performClick()
        waitForText("Recipient(s)")
        undescribedButton().performClick()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // 86,400,000 ms is 24 hours. The wait holds until the alarm exists and the next scheduled
        // one is due within that span.
        compose.waitUntil(10_000) { app.alarmHelper.alarmExist(app, id) && alarms.peekNextScheduledAlarm()!!.triggerAtMs - System.currentTimeMillis() < 86_400_000 }
    }

    @Test
    fun theLogScreenShowsOneTypesLogsAndDeletesThem() {
        runBlocking {
            // One log of each type, so the screen's type filter has one log to show and one to
            // hide.
            app.ruleLogRepositoryImpl.insertRule(RuleLogRecord(1, "Away", "Hi", RuleType.AUTO_REPLY, "com.whatsapp", "Alice", "sent automatically"))
            app.ruleLogRepositoryImpl.insertRule(RuleLogRecord(2, "Quiet", "Ad", RuleType.NOTIFICATION_REMOVE, "com.whatsapp", "Shop", "Notification removed"))
        }
        // Only a type is passed, with no ruleId, so the screen lists the AUTO_REPLY logs.
        androidx.test.core.app.ActivityScenario.launch<com.quavoza.chatbin.application.presentation.activity.MainActivity>(
            android.content.Intent(app, com.quavoza.chatbin.application.presentation.activity.MainActivity::class.java)
                .putExtra("route", "RuleLogScreen").putExtra("ruleType", "AUTO_REPLY")
        )
        waitForText("Away")
        // The NOTIFICATION_REMOVE log is filtered out.
        compose.onNodeWithText("Quiet").assertDoesNotExist()
        compose.onNodeWithContentDescription("delete all log records").performClick()
        compose.onNodeWithText("Confirm").performClick()
        // Delete-all on this screen empties only the shown type; the other type's log survives, as
        // the next line checks.
        waitFor({ app.ruleLogRepositoryImpl.getRuleLogsForType(RuleType.AUTO_REPLY).first() }) { it.isEmpty() }
        assertNotNull(runBlocking { app.ruleLogRepositoryImpl.getRuleLogs().first().singleOrNull { it.ruleName == "Quiet" } })
    }
}
