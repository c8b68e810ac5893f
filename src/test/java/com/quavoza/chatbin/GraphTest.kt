/*
 * Checks that the application's Hilt-built objects work together. Repositories from different
 * injection sites reach the same rows, and the exception view model sees what the exception helper
 * saved. The dynamic settings config evaluates show expressions against the app's shared
 * preferences. MigrationService reads a database in an older schema into the app's chat
 * repository. Every test uses the application Robolectric creates, so the graph is the real one.
 */
package com.quavoza.chatbin

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.dynamic.util.ExpressionResolver
import com.cb.cbtools.presentation.viewModel.ExceptionViewModel
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.migration.MigrationService
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.service.NotificationReceiver
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the application's Hilt graph hands out, and the calls of the packages that rest on it. */
@RunWith(RobolectricTestRunner::class)
class GraphTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApplication

    @Test
    fun repositoriesFromTheGraphShareOneDatabasePerName() = runBlocking {
        // Creating the service runs its injection, giving it repository fields of its own.
        val receiver = Robolectric.buildService(NotificationReceiver::class.java).create().get()
        // Two different repository objects; the next two lines show that they still write and read
        // the same rows.
        assertNotSame(app.chatRepositoryImpl, receiver.chatRepositoryImpl)
        app.chatRepositoryImpl.insertChatRecords(ChatRecord().apply { senderName = "Alice"; packageName = "com.whatsapp"; chatText = "Hi" })
        assertEquals("Hi", receiver.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Alice", "com.whatsapp")!!.chatText)
    }

    @Test
    fun exceptionViewModelComesFromHiltsFactoryAndListsSavedExceptions() = runBlocking {
        // The third argument, 3, is kept as the record's line number.
        app.exceptionHelper.saveException(ExceptionRecord(IllegalStateException("lost"), "Caller", 3))
        var model: ExceptionViewModel? = null
        // Asking the provider from the activity goes through the activity's default view model
        // factory, which under Hilt builds the model with its injected dependencies.
        ActivityScenario.launch(MainActivity::class.java).onActivity { model = ViewModelProvider(it)[ExceptionViewModel::class.java] }
        val exceptions = withTimeout(5_000) {
            // The save may land after the first emission, so the flow is read again every 20 ms
            // until it is non-empty, within 5 seconds.
            var list = model!!.exceptions.first()
            while (list.isEmpty()) { delay(20); list = model!!.exceptions.first() }
            list
        }
        // exceptionDetails holds the exception's toString: the class name, then the message.
        assertEquals("java.lang.IllegalStateException: lost", exceptions.single().exceptionDetails)
    }

    @Test
    fun settingsShowAnItemWhileItsExpressionHolds() {
        val config = app.dynamicConfig
        // The items with key "foreground" are alternatives for one setting, each shown under its
        // own expression.
        val foreground = config.preferenceCategories!!.flatMap { it.preferences!! }.filter { it.pref == "foreground" }
        fun shown() = foreground.filter { ExpressionResolver.evaluate(config.sharedPreferences, it.showExpression) }.map { it.summary }
        // With nothing stored for the key yet, only the "on" item's expression holds.
        assertEquals(listOf(app.getString(R.string.summary_foreground_on)), shown())
        // commit writes synchronously, so the very next evaluation already sees false.
        config.sharedPreferences.edit().putBoolean("foreground", false).commit()
        assertEquals(listOf(app.getString(R.string.summary_foreground_off)), shown())
    }

    @Test
    fun migrationImportsTheAppsChatsAndSendersOfAnOlderDatabase() = runBlocking {
        // A plain SQLite file laid out in the older schema and filled row by row.
        val old = SQLiteDatabase.openOrCreateDatabase(File(app.cacheDir, "old.db"), null)
        old.execSQL("CREATE TABLE APPS (PACKAGE_NAME TEXT, MONITOR INTEGER)")
        // MONITOR 1 marks an app as enabled, so only the first row is expected from
        // getEnabledApps.
        old.execSQL("INSERT INTO APPS VALUES ('com.whatsapp', 1), ('org.telegram.messenger', 0)")
        // W_CHAT_RECORD has no package column, and its rows end up under com.whatsapp;
        // O_CHAT_RECORD carries the package in each row.
        val chat = "(CHAT_TEXT TEXT, ORIGINAL_NAME TEXT, TIME TEXT, GROUP_TEXT TEXT, SUMMARY_TEXT TEXT, GROUP_FLAG INTEGER"
        old.execSQL("CREATE TABLE W_CHAT_RECORD $chat)")
        old.execSQL("CREATE TABLE O_CHAT_RECORD $chat, PACKAGE_NAME TEXT)")
        old.execSQL("CREATE TABLE SENDER_RECORD (ORIGINAL_NAME TEXT, TIME TEXT, GROUP_FLAG INTEGER)")
        old.execSQL("CREATE TABLE PROFILE_PIC (ORIGINAL_NAME TEXT, IMAGE BLOB)")
        old.execSQL("CREATE TABLE O_PROFILE_PIC (ORIGINAL_NAME TEXT, PACKAGE_NAME TEXT, IMAGE BLOB)")
        old.execSQL("INSERT INTO W_CHAT_RECORD VALUES ('Hello', 'Alice', '01/02/2024 10:00:00', NULL, NULL, 0)")
        old.execSQL("INSERT INTO O_CHAT_RECORD VALUES ('Yo', 'Bob', '01/02/2024 11:00:00', NULL, NULL, 0, 'org.telegram.messenger')")
        // Bob's older chat sorts after "Yo" as plain text, because the day comes first in these
        // strings. The assertions on Bob therefore hold only if times are compared as parsed
        // values.
        old.execSQL("INSERT INTO O_CHAT_RECORD VALUES ('Earlier', 'Bob', '31/01/2024 09:00:00', NULL, NULL, 0, 'org.telegram.messenger')")
        old.execSQL("INSERT INTO SENDER_RECORD VALUES ('Alice', '01/02/2024 10:00:00', 0)")

        assertEquals(listOf("com.whatsapp"), MigrationService.getEnabledApps(old))
        MigrationService.migrateChatRecord(old)
        MigrationService.migrateSenderRecord(old)
        // MigrationService is called statically, yet its rows are read through the application's
        // repository, so it writes into that same database.
        val repository = app.chatRepositoryImpl
        assertEquals("Hello", repository.getLastChatRecordsForPackageAndSender("Alice", "com.whatsapp")!!.chatText)
        assertEquals("Hello", repository.getSenderRecord("Alice", "com.whatsapp")!!.chatText)
        // Bob has no row in SENDER_RECORD, yet a sender record exists for him after migration,
        // carrying his latest chat's text.
        val bob = repository.getSenderRecord("Bob", "org.telegram.messenger")!!
        assertEquals("Yo", bob.chatText)
        // the sender's time is that of its latest chat
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("01/02/2024 11:00:00")!!.time, bob.time.timeInMillis)
    }
}
