/*
 * Robolectric tests for the shared tools library. They cover package lookups through
 * AppInfoService against a shadow package manager, saving exceptions into an in-memory Room
 * database, posting a notification on a named channel, the date helpers, resolving actions to
 * intents, and phone-number checks. Each test builds what it needs from the Robolectric
 * application, so the tests share no state.
 */
package com.cb.cbtools

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.room.Room
import com.cb.cbtools.ccp.data.utils.checkPhoneNumber
import com.cb.cbtools.data.database.ExceptionDatabase
import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.data.repository.ExceptionRepositoryImpl
import com.cb.cbtools.dynamic.data.ActionType
import com.cb.cbtools.dynamic.data.PreferenceAction
import com.cb.cbtools.dynamic.util.ActionResolver
import com.cb.cbtools.notifications.NotificationUtil
import com.cb.cbtools.service.AppInfoService
import com.cb.cbtools.service.ExceptionHelper
import com.cb.cbtools.util.DateUtil
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Application and the shadows that the tests inspect.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    /**
     * The shadowed package manager and notification manager used below come from this application.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun appInfoOfInstalledAndUninstalledPackages() {
        // Installing into the shadow makes the package known to isPackageInstalled, and
        // nonLocalizedLabel supplies the name that appNameLookup returns.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; nonLocalizedLabel = "WhatsApp" }
        })
        val service = AppInfoService(context, context.packageManager)
        assertTrue(service.isPackageInstalled("com.whatsapp"))
        assertEquals("WhatsApp", service.appNameLookup("com.whatsapp"))
        assertNotNull(service.appIconLookup("com.whatsapp"))
        // A package that was never installed gives false, and null for both its name and its icon,
        // instead of throwing.
        assertFalse(service.isPackageInstalled("org.telegram.messenger"))
        assertNull(service.appNameLookup("org.telegram.messenger"))
        assertNull(service.appIconLookup("org.telegram.messenger"))
    }

    @Test
    fun exceptionHelperSavesToTheExceptionDatabase() = runBlocking {
        // The database is in memory, so each run starts with an empty exception table.
        val repository = ExceptionRepositoryImpl(
            Room.inMemoryDatabaseBuilder(context, ExceptionDatabase::class.java).build().exceptionDao()
        )
        ExceptionHelper(repository).saveException(ExceptionRecord(RuntimeException("lost"), "Caller", 7))
        // The loop polls the flow, yielding between reads, until the saved row shows up. The
        // 5-second timeout makes the test fail instead of hanging.
        val saved = withTimeout(5_000) {
            var list = repository.getExceptions().first()
            while (list.isEmpty()) { yield(); list = repository.getExceptions().first() }
            list
        }
        // single() also checks that exactly one row was saved; exceptionDetails holds the
        // exception's toString form.
        assertEquals("java.lang.RuntimeException: lost", saved.single().exceptionDetails)
    }

    @Test
    fun notificationIsPostedOnItsChannelAndCancelledById() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created first, so the id passed to showNotification names a real channel.
        manager.createNotificationChannel(NotificationChannel("Auto reply", "Auto reply", NotificationManager.IMPORTANCE_DEFAULT))
        NotificationUtil(context).showNotification("Away", "Replied", Intent(), 12, "Auto reply", android.R.drawable.ic_dialog_info)
        // 12 is the id passed as the fourth argument to showNotification.
        val posted = shadowOf(manager).getNotification(12)
        assertEquals("Auto reply", posted.channelId)
        manager.cancel(12)
        // Cancelling with the same id takes the notification out of the shadow's record.
        assertNull(shadowOf(manager).getNotification(12))
    }

    @Test
    fun dateHelpers() {
        // Three days back at 9 o'clock, so the date is in the past whatever the current time.
        val past = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -3); set(Calendar.HOUR_OF_DAY, 9) }
        val next = DateUtil.getNextRepeatDate(past)
        assertTrue(DateUtil.isFutureDate(next))
        assertFalse(DateUtil.isFutureDate(past))
        // The next repeat keeps the original hour of the day.
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY))
        // Going back one day from the next repeat must land in the past, which shows the helper
        // returns the earliest future day and not a later one.
        next.add(Calendar.DAY_OF_MONTH, -1)
        assertFalse("the repeat is the first one in the future", DateUtil.isFutureDate(next))

        val fixed = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 30, 15) }
        val text = DateUtil.convertCompleteDateTime(fixed)
        // The part before the space is day, month and two-digit year.
        assertEquals("05/03/24", text.substringBefore(' '))
        // The clock is 12-hour, so hour 14 prints as 02. Only the start is checked, so whatever
        // follows the seconds goes untested.
        assertTrue(text.substringAfter(' ').startsWith("02:30:15"))
    }

    @Test
    fun actionResolvesToTheIntentItNames() {
        // getAction returns a function, and the trailing () runs it, which starts the activity the
        // shadow records.
        ActionResolver.getAction("Chat Bin", context, PreferenceAction(ActionType.NOTIFICATION_ACCESS))()
        // nextStartedActivity takes the oldest started intent, so the two asserts see the two
        // launches in order.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(context).nextStartedActivity.action)
        ActionResolver.getAction("Chat Bin", context, PreferenceAction(ActionType.PLAY_STORE, "com.cb.cbfiles"))()
        // The PLAY_STORE action builds a store URI from the package given in the action.
        assertEquals("market://details?id=com.cb.cbfiles", shadowOf(context).nextStartedActivity.dataString)
    }

    @Test
    fun phoneNumberIsCheckedForItsCountry() {
        // The arguments are the national number, the full number and the region. A number too
        // short for its country fails, and so does a valid number checked against the wrong
        // region.
        assertTrue(checkPhoneNumber("2015550123", "+12015550123", "US"))
        assertFalse(checkPhoneNumber("12345", "+9112345", "IN"))
        assertFalse(checkPhoneNumber("2015550123", "+12015550123", "GB"))
    }
}
