/*
 * Runs the whole app under Robolectric: the application's own startup, the launcher hand-off, and
 * intent extras that pick a screen. It also covers two behaviours that carry across launches, the
 * theme and the rate prompt. Compose checks find nodes in whichever activity ActivityScenario has
 * started. launch() from AppTestSupport returns the scenario, so use closes it when its block
 * ends.
 */
package com.quavoza.chatbin

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quavoza.chatbin.AppTestSupport.app
import com.quavoza.chatbin.AppTestSupport.launch
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.presentation.activity.WelcomeActivity
import com.quavoza.chatbin.application.util.common.AppSetup
import com.quavoza.chatbin.application.util.common.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app as its users start it: the real application, its launcher and MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * An empty rule starts no activity itself; it attaches to the ones each test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theApplicationStartsWithItsGraphAndItsKeepAliveWork() {
        // Robolectric has already created the application before the test body runs, so this
        // checks what its startup left behind.
        assertTrue(BaseApplication.isInit())
        assertEquals(app, BaseApplication.getInstance())
        // every injected field is set (a lateinit field throws when it is not)
        listOf(
            app.cacheManager, app.dynamicConfig, app.notificationWriteHelper, app.alarmHelper, app.chatRepositoryImpl,
            app.ruleLogRepositoryImpl, app.ruleRepositoryImpl, app.sharedPreferences, app.appRepositoryImpl,
            app.cbBroadcastReceiver, app.appInfoService, app.serviceHelper, app.exceptionHelper
        ).forEach { assertNotNull(it) }
        // Looked up by its unique name; single() fails unless exactly one work item exists under
        // it.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("StartMyServiceViaWorker").get()
        // Either state passes, since the work may already have been picked up.
        assertTrue(work.single().state in listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
    }

    @Test
    fun theLauncherLeadsToHome() {
        ActivityScenario.launch(WelcomeActivity::class.java)
        // The intent WelcomeActivity asked to start, recorded by Robolectric rather than started.
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Launched from that recorded intent, so any extras WelcomeActivity set are kept.
        ActivityScenario.launch<MainActivity>(main)
        compose.onNodeWithText("Home").assertExists()
        compose.onNodeWithContentDescription("AddCircle").assertExists()
    }

    @Test
    fun aRouteExtraOpensItsScreenAndARuleIdCancelsItsNotification() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts notification 7, the id the intent below refers to.
        app.notificationWriteHelper.assistantNotify(7, "Auto reply rule Applied", "Assistant has replied", RuleType.AUTO_REPLY)
        assertNotNull(shadowOf(notifications).getNotification(7))
        // The ruleId extra is the notification id written as a string. Opening the log screen with
        // it cancels that notification, as the last assertion checks.
        ActivityScenario.launch<MainActivity>(
            Intent(app, MainActivity::class.java).putExtra("route", "RuleLogScreen").putExtra("ruleId", "7").putExtra("ruleType", "AUTO_REPLY")
        )
        compose.onNodeWithText("Rule logs").assertExists()
        assertNull(shadowOf(notifications).getNotification(7))
    }

    @Test
    fun theChosenThemeIsSavedAndAppliedAfterARestart() {
        // use closes the scenario at the end of the block, destroying the activity. The second
        // launch is then a fresh start that must read the saved theme.
        launch().use {
            compose.onNodeWithContentDescription("Menu icon").performClick()
            compose.onNodeWithText("Theme").performClick()
            compose.onNodeWithText("Dark").performClick()
            compose.onNodeWithText("Proceed").performClick()
        }
        // 1 is the value getSystemTheme reports after Dark is chosen.
        assertEquals(1, AppUtil.getSystemTheme())
        launch().use { scenario ->
            compose.onNodeWithText("Home").assertExists()
            // the app bar is drawn in the dark scheme's primary colour
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Pixel (5, 5) lies inside the app bar. 0xFF00A884 exceeds Int.MAX_VALUE, so
                // Kotlin types it as Long; toInt gives the negative Int that getPixel returns for
                // the same ARGB bits.
                assertEquals(0xFF00A884.toInt(), bitmap.getPixel(5, 5))
            }
        }
    }

    @Test
    fun theRatePopUpShowsOnItsOpenAndRatingOpensTheStore() {
        // The launch counts as one open, and each STARTED-then-RESUMED cycle counts one more. If
        // RATE_AFTER_OPENS were 3, the launch and two cycles would reach 3, and the prompt shows
        // just after the loop.
        launch().use { scenario ->
            repeat(AppSetup.RATE_AFTER_OPENS - 1) {
                compose.onNodeWithText("Please rate us on play store").assertDoesNotExist()
                scenario.moveToState(Lifecycle.State.STARTED)
                scenario.moveToState(Lifecycle.State.RESUMED)
            }
            compose.onNodeWithText("Please rate us on play store").assertExists()
            compose.onNodeWithText("Proceed").performClick()
            // Proceed starts an activity for the store's market URI carrying this app's id.
            assertEquals("market://details?id=com.quavoza.chatbin", shadowOf(app).nextStartedActivity.dataString)
            // Once the user has proceeded, the prompt is gone.
            compose.onNodeWithText("Please rate us on play store").assertDoesNotExist()
        }
    }
}
