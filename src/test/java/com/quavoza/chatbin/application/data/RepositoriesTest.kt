/*
 * Exercises each repository against its own freshly built in-memory Room database, so tests share
 * no rows and start empty. Each test writes through the repository's insert methods, reads back
 * through its queries and flows, and then deletes, checking which rows survive each step. Flows
 * are read with first(), which gives the current result. The one paged query is driven through a
 * PagingDataPresenter so its loaded items can be inspected.
 */
package com.quavoza.chatbin.application.data

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cb.cbtools.data.database.ExceptionDatabase
import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.data.repository.ExceptionRepositoryImpl
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.database.AppDatabase
import com.quavoza.chatbin.application.data.database.ChatDatabase
import com.quavoza.chatbin.application.data.database.RuleDatabase
import com.quavoza.chatbin.application.data.database.RuleLogDatabase
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleLogRepositoryImpl
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repositories over real Room databases opened through the committed `_Impl` classes. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /**
     * reified lets the database class be named from the type argument. Every call builds a new,
     * empty database that lives only in memory.
     */
    private inline fun <reified T : RoomDatabase> database(): T =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), T::class.java).build()

    /**
     * The picture is null and the time comes from millis, so the caller fully controls ordering by
     * time.
     */
    private fun sender(name: String, pkg: String, text: String, millis: Long) = SenderRecord(
        0, name, pkg, text, false, true, null, Side.LEFT, Source.NOTIFICATION, null,
        Calendar.getInstance().apply { timeInMillis = millis }
    )

    @Test
    fun chatsAndSendersAreStoredAndPagedPerApp() = runBlocking {
        val repository = ChatRepositoryImpl(database<ChatDatabase>().chatDao())
        val chat = ChatRecord().apply { senderName = "Alice"; packageName = "com.whatsapp"; chatText = "Hi" }
        // The insert returns the new row id, which is above 0.
        assertTrue(repository.insertChatRecords(chat) > 0)
        repository.insertSenderRecord(sender("Alice", "com.whatsapp", "Hi", 1_000))
        // A second record for the same sender and app, newer both by time and by insert order;
        // getSenderRecord returns this one.
        repository.insertSenderRecord(sender("Alice", "com.whatsapp", "Again", 2_000))
        repository.insertSenderRecord(sender("Bob", "com.whatsapp", "Yo", 3_000))
        repository.insertSenderRecord(sender("Carol", "org.telegram.messenger", "Hey", 4_000))

        // The chat table is separate: its last record is still "Hi", though the sender record now
        // says "Again".
        assertEquals("Hi", repository.getLastChatRecordsForPackageAndSender("Alice", "com.whatsapp")!!.chatText)
        assertEquals("Again", repository.getSenderRecord("Alice", "com.whatsapp")!!.chatText)

        // presentPagingDataEvent does nothing; the presenter only collects pages and exposes them
        // through snapshot().
        val presenter = object : PagingDataPresenter<SenderRecord>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<SenderRecord>) {}
        }
        // The paged flow never completes, so it is collected in its own child job on
        // Dispatchers.Default.
        val job = launch(Dispatchers.Default) {
            repository.getSenderRecordsForPackagePaging("com.whatsapp").collectLatest { presenter.collectFrom(it) }
        }
        // one row per sender of that app, the latest first
        withTimeout(10_000) { while (presenter.snapshot().items.size < 2) yield() }
        // Bob at 3,000 ms is newer than Alice's latest at 2,000 ms.
        assertEquals(listOf("Bob", "Alice"), presenter.snapshot().items.map { it.senderName })
        // runBlocking waits for its children, so without cancelling the collector the test would
        // never finish.
        job.cancel()

        // Deleting a sender's chats also removes its sender record, since both lookups after it
        // return null.
        repository.deleteChatRecord("Alice", "com.whatsapp")
        assertNull(repository.getSenderRecord("Alice", "com.whatsapp"))
        assertNull(repository.getLastChatRecordsForPackageAndSender("Alice", "com.whatsapp"))
    }

    /**
     * The whole test runs on Dispatchers.IO, off the test's own thread.
     */
    @Test
    fun rulesAreListedByTypeAndPackageDisabledAndDeleted() = runBlocking(Dispatchers.IO) {
        val repository = RuleRepositoryImpl(database<RuleDatabase>().ruleDao())
        // With allAppFlag false, only packages in selectedApps match the rule.
        val rule = RuleRecord.getEmptyRule(RuleType.AUTO_REPLY).apply {
            ruleName = "Away"; allAppFlag = false; selectedApps = setOf("com.whatsapp"); status = RuleStatus.RULE_ENABLED
        }
        // insertRule returns the row id as a Long, while the lookup by name gives an Int, hence
        // toInt.
        val id = repository.insertRule(rule).toInt()
        // A rule of another type, so the by-type queries must filter it out.
        repository.insertRule(RuleRecord.getEmptyRule(RuleType.NOTIFICATION_REMOVE).apply { ruleName = "Quiet"; status = RuleStatus.RULE_ENABLED })

        assertEquals(listOf("Away"), repository.getRuleListByType(RuleType.AUTO_REPLY).map { it.ruleName })
        assertEquals(listOf("Away"), repository.getRuleListByTypeAndPackage(RuleType.AUTO_REPLY, "com.whatsapp").map { it.ruleName })
        // A package outside selectedApps gets no rule.
        assertTrue(repository.getRuleListByTypeAndPackage(RuleType.AUTO_REPLY, "org.telegram.messenger").isEmpty())
        assertEquals(id, repository.getRuleIdByNameAndType("Away", RuleType.AUTO_REPLY))

        // disableRule is given the stored record, fetched fresh by id.
        repository.disableRule(repository.getRuleById(id)!!)
        assertEquals(RuleStatus.RULE_DISABLED, repository.getRuleById(id)!!.status)
        // A disabled rule no longer appears in the by-type list.
        assertTrue(repository.getRuleListByType(RuleType.AUTO_REPLY).isEmpty())

        repository.deleteRuleById(id)
        assertNull(repository.getRuleById(id))
        // Removes the remaining NOTIFICATION_REMOVE rule, leaving the table empty.
        repository.deleteRuleByType(RuleType.NOTIFICATION_REMOVE)
        assertTrue(repository.getAllRules().isEmpty())
    }

    @Test
    fun ruleLogsAreListedAndHiddenByDelete() = runBlocking {
        val repository = RuleLogRepositoryImpl(database<RuleLogDatabase>().ruleLogDao())
        // One log of each type, so the type-based queries and deletes have a row to exclude.
        repository.insertRule(RuleLogRecord(1, "Away", "Hi", RuleType.AUTO_REPLY, "com.whatsapp", "Alice", "Replied"))
        repository.insertRule(RuleLogRecord(2, "Quiet", "Ad", RuleType.NOTIFICATION_REMOVE, "com.whatsapp", "Shop", "Removed"))

        assertEquals(2, repository.getRuleLogs().first().size)
        // Looked up by type and rule name together.
        assertEquals("Away", repository.getLastLogWithRuleTypeAndRuleName(RuleType.AUTO_REPLY, "Away")!!.ruleName)

        // Only AUTO_REPLY logs go; the NOTIFICATION_REMOVE log stays, leaving one row.
        repository.deleteRuleLogsByType(RuleType.AUTO_REPLY)
        assertTrue(repository.getRuleLogsForType(RuleType.AUTO_REPLY).first().isEmpty())
        assertEquals(1, repository.getRuleLogs().first().size)
        repository.deleteRuleLogs()
        assertTrue(repository.getRuleLogs().first().isEmpty())
    }

    @Test
    fun followedAppsAreStoredOnceAndRemoved() = runBlocking {
        val repository = AppRepositoryImpl(database<AppDatabase>().appDao())
        // com.whatsapp is followed once on its own, then again in the batch together with
        // telegram.
        repository.insertApp(SelectedApp(0, "com.whatsapp", 1))
        repository.insertApps(listOf(SelectedApp(0, "com.whatsapp", 1), SelectedApp(0, "org.telegram.messenger", 2)))
        // The repeated package yields one row, not two.
        assertEquals(listOf("com.whatsapp", "org.telegram.messenger"), repository.selectedApp.first().map { it.packageName })
        // following it again stores its new priority
        repository.insertApp(SelectedApp(0, "com.whatsapp", 3))
        assertEquals(3, repository.getSelectedApp().single { it.packageName == "com.whatsapp" }.priority)

        // Removal takes an array of package names.
        repository.deleteApps(arrayOf("com.whatsapp"))
        assertEquals(listOf("org.telegram.messenger"), repository.getSelectedPackages())
    }

    @Test
    fun exceptionsAreStoredAndListed() = runBlocking {
        val repository = ExceptionRepositoryImpl(database<ExceptionDatabase>().exceptionDao())
        repository.insertException(ExceptionRecord(IllegalStateException("boom"), "Caller", 42))
        val saved = repository.getExceptions().first().single()
        // exceptionDetails is the exception's toString: the class name, then the message.
        assertEquals("java.lang.IllegalStateException: boom", saved.exceptionDetails)
        // 42, the third constructor argument, is kept as lineNumber.
        assertEquals(42, saved.lineNumber)
        repository.deleteExceptions()
        assertTrue(repository.getExceptions().first().isEmpty())
    }
}
