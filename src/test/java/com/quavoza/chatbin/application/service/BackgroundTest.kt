/*
 * Exercises the notification listener, the rule engine and the alarm receiver under Robolectric,
 * with no system behind them. post builds a StatusBarNotification like a messaging app's,
 * registers it as active with the listener's shadow and calls onNotificationPosted directly. Rules
 * go straight into the repository through rule(), and the assistant mode is set with AppUtil
 * before posting. Results arrive off the test thread, so they are awaited with waitFor, while
 * delayed replies and broadcasts wait on the main looper until idleMain advances its clock. Each
 * test starts with WhatsApp installed and followed, and with a freshly created listener.
 */
package com.quavoza.chatbin.application.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.quavoza.chatbin.AppTestSupport.app
import com.quavoza.chatbin.AppTestSupport.follow
import com.quavoza.chatbin.AppTestSupport.install
import com.quavoza.chatbin.AppTestSupport.repliesSent
import com.quavoza.chatbin.AppTestSupport.replyHandle
import com.quavoza.chatbin.AppTestSupport.sender
import com.quavoza.chatbin.AppTestSupport.waitFor
import com.quavoza.chatbin.application.data.constants.CriteriaType
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.dto.UniqueSender
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.receiver.AlarmReceiver
import com.quavoza.chatbin.application.util.common.AppUtil
import com.quavoza.chatbin.application.util.common.NotificationEntitySetUp
import com.quavoza.chatbin.application.util.rule.CriteriaUtil
import com.quavoza.chatbin.base_components.CacheManager
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The listener, the rule engine and the alarms, fed as a messaging app and the system would feed them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private val whatsapp = "com.whatsapp"
    private lateinit var receiver: NotificationReceiver
    /**
     * The app's own notification manager. The last test reads it through its shadow to see the
     * notification the app posts for new messages, which has id 0.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun followWhatsApp() {
        install(whatsapp, "WhatsApp")
        follow(whatsapp)
        // buildService(...).create() runs onCreate on a listener that the system never binds, so
        // the tests call its callbacks themselves.
        receiver = Robolectric.buildService(NotificationReceiver::class.java).create().get()
    }

    /** Posts a messaging app's notification of a message, with its reply action. */
    private fun post(sender: String, text: String?, packageName: String = whatsapp, tag: String = sender): StatusBarNotification {
        // A distinct action and request code per sender keep each sender's PendingIntent apart.
        // FLAG_MUTABLE is needed because the text of a RemoteInput reply is filled into the intent
        // when it is sent.
        val reply = PendingIntent.getBroadcast(app, sender.hashCode(), Intent("reply.$sender"), PendingIntent.FLAG_MUTABLE)
        val action = Notification.Action.Builder(null, "Reply", reply).addRemoteInput(RemoteInput.Builder("reply").build()).build()
        val notification = Notification.Builder(app, "default").setContentTitle(sender).setContentText(text)
            .setSmallIcon(android.R.drawable.ic_dialog_info).addAction(action).build()
        // The arguments are package, op package, id 1, tag, uid 0 and pid 0. The key is built from
        // user, package, id, tag and uid, so with the id fixed at 1 the tag (the sender by
        // default) is what keeps two senders' notifications apart.
        val sbn = StatusBarNotification(packageName, packageName, 1, tag, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        // Registering it as active makes receiver.activeNotifications return it, which the removal
        // test relies on.
        shadowOf(receiver).addActiveNotification(sbn)
        receiver.onNotificationPosted(sbn)
        return sbn
    }

    /**
     * edit() runs last, so a test can override the enabled status set here, as the alarm test does
     * with RULE_REPEAT_DAILY. The insert's id comes back as an Int for the alarm's ruleId extra.
     */
    private fun rule(type: RuleType, edit: RuleRecord.() -> Unit) = runBlocking {
        app.ruleRepositoryImpl.insertRule(RuleRecord.getEmptyRule(type).apply { ruleName = type.name; status = RuleStatus.RULE_ENABLED; edit() }).toInt()
    }

    /**
     * first() takes a single emission of the log flow, a snapshot, so callers poll it through
     * waitFor.
     */
    private fun logs() = runBlocking { app.ruleLogRepositoryImpl.getRuleLogs().first() }

    /**
     * Advances the main looper's clock by the given seconds and runs whatever was posted with a
     * delay that falls due in that time.
     */
    private fun idleMain(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aFollowedAppsNotificationBecomesAChatAndASender() {
        post("Alice", "Hello")
        // Bob's package is neither installed nor followed, so his message is expected to leave no
        // chat at all.
        post("Bob", "Hi", packageName = "org.telegram.messenger")
        val chat = waitFor({ app.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Alice", whatsapp) }) { it != null }!!
        assertEquals("Hello", chat.chatText)
        // The posted notification carries a Reply action with a RemoteInput, and the sender is
        // expected to come out repliable.
        assertEquals(true, runBlocking { app.chatRepositoryImpl.getSenderRecord("Alice", whatsapp) }!!.isRepliable)
        assertNull(runBlocking { app.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Bob", "org.telegram.messenger") })
    }

    @Test
    fun aMatchingAutoReplyRuleRepliesAfterItsDelayStoresAndLogs() {
        AppUtil.setAssistantMode(1)
        rule(RuleType.AUTO_REPLY) { autoText = "Busy now"; replyDelay = 2 }
        post("Alice", "Hello")
        waitFor({ logs() }) { it.isNotEmpty() }
        // The log is written before the delay runs out. With the main looper not yet advanced, no
        // reply has gone.
        assertTrue(repliesSent().isEmpty())
        // Two seconds of main-looper time cover the rule's replyDelay of 2, so the reply posts
        // after this call.
        idleMain(2)
        waitFor({ repliesSent() }) { it == listOf("Busy now") }
        val stored = waitFor({ app.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Alice", whatsapp) }) { it?.source == Source.ASSISTANT }!!
        assertEquals("Busy now", stored.chatText)
        assertEquals("sent automatically", logs().single().actionTaken)
    }

    @Test
    fun aFixedReplyAnswersANotificationWithoutTextAndIsLogged() {
        AppUtil.setAssistantMode(1)
        rule(RuleType.AUTO_REPLY) { autoText = "Busy now" }
        // With null text, the rule still fires on the empty rule's own criteria, so a fixed reply
        // does not depend on the message text.
        post("Alice", null)
        assertEquals("sent automatically", waitFor({ logs() }) { it.isNotEmpty() }.single().actionTaken)
    }

    @Test
    fun styledTitlesAndMessagesAreReadAsText() {
        // Bold spans over the whole title and message make both of them CharSequences other than
        // String, the case this test is about.
        val styled = { text: String -> SpannableStringBuilder(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0) } }
        val notification = Notification.Builder(app, "default").setContentTitle(styled("Alice")).setContentText("Hello")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setStyle(Notification.MessagingStyle("Me").addMessage(styled("Hello"), 0, "Alice")).build()
        val sbn = StatusBarNotification(whatsapp, whatsapp, 1, "Alice", 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        // With a MessagingStyle holding one message, the entity's text is "Hello\n", while the
        // chatText stored below has no trailing newline.
        assertEquals("Hello\n", NotificationEntitySetUp.getNotificationEntity(sbn, mutableSetOf(), app).text)
        // Unlike in post(), this sbn is not added as active before onNotificationPosted.
        receiver.onNotificationPosted(sbn)
        assertEquals("Hello", waitFor({ app.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Alice", whatsapp) }) { it != null }!!.chatText)
    }

    @Test
    fun criteriaMatchTheSameInATurkishLocale() {
        val locale = Locale.getDefault()
        // Under Turkish rules "i" uppercases to a dotted İ and "I" lowercases to a dotless ı, so
        // case changes made with the default locale could alter a plain "hi". The STARTS_WITH rule
        // must still match "hi there" here.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val rule = RuleRecord.getEmptyRule(RuleType.AUTO_REPLY).apply { allTextFlag = false; selectedText = listOf(RuleCriteria(CriteriaType.STARTS_WITH, "hi")) }
            assertEquals(rule, CriteriaUtil.criteriaMatchLoop(listOf(rule), whatsapp, "Alice", "hi there"))
        } finally {
            // Restoring the default in finally keeps the Turkish locale from leaking into later
            // tests in the same JVM.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aCacheAskedBeforeItsBackgroundLoadLandsHasTheFollowedApps() {
        // The cache is asked right after construction, before its background load can finish. It
        // must already list WhatsApp, which was followed in the @Before.
        assertTrue(whatsapp in CacheManager(app, app.appRepositoryImpl, app.ruleRepositoryImpl).getSelectedApp())
    }

    @Test
    fun testModeLogsWithoutReplyingAndANonMatchingTextDoesNothing() {
        AppUtil.setAssistantMode(2)
        // Mode 2 is test mode: a matching rule is logged with testMode true and nothing is sent.
        rule(RuleType.AUTO_REPLY) { autoText = "Busy now"; allTextFlag = false; selectedText = listOf(RuleCriteria(CriteriaType.CONTAINS, "price")) }
        post("Bob", "good morning")
        post("Alice", "what is the price?")
        // single() also checks that Bob's "good morning", which lacks "price", left no log, so
        // only Alice's message is logged.
        val log = waitFor({ logs() }) { it.isNotEmpty() }.single()
        assertEquals("Alice" to true, log.senderName to log.testMode)
        // Idling a second first lets any reply already posted to the main looper run, so the empty
        // list that follows means no reply was queued.
        idleMain(1)
        assertTrue(repliesSent().isEmpty())
    }

    @Test
    fun aNotificationRemovalRuleCancelsTheNotification() {
        AppUtil.setAssistantMode(1)
        rule(RuleType.NOTIFICATION_REMOVE) { allTextFlag = false; selectedText = listOf(RuleCriteria(CriteriaType.STARTS_WITH, "Sale")) }
        val sbn = post("Shop", "Sale ends today")
        waitFor({ logs() }) { it.isNotEmpty() }
        // post() registered the notification with the listener's shadow, so its key leaving
        // activeNotifications shows that the listener cancelled it.
        waitFor({ receiver.activeNotifications.map { it.key } }) { sbn.key !in it }
    }

    @Test
    fun anAlarmSendsTheScheduledTextAndArmsADailyRuleForTomorrow() {
        runBlocking { app.chatRepositoryImpl.insertSenderRecord(sender("Alice", whatsapp, "Hi")) }
        replyHandle("Alice", whatsapp)
        // The time is one minute in the past, so the alarm is already due, and the next daily time
        // computed from it still lands tomorrow.
        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        val id = rule(RuleType.SCHEDULED_MESSAGE) {
            status = RuleStatus.RULE_REPEAT_DAILY; scheduledAt = at; scheduledText = "Good morning"
            scheduledRecipients = setOf(UniqueSender(whatsapp, "Alice"))
        }
        // The broadcast names AlarmReceiver explicitly and carries the id returned by rule().
        // Robolectric delivers it on the main looper, which idleMain then runs.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("ruleId", id))
        idleMain(1)
        waitFor({ repliesSent() }) { it == listOf("Good morning") }
        val next = waitFor({ app.ruleRepositoryImpl.getRuleById(id)!!.scheduledAt }) { it.after(Calendar.getInstance()) }
        // For example, a start at 08:59 today gives a next run at 08:59 tomorrow, 86,400,000 ms
        // later, and the whole-day division gives 1.
        assertEquals(1, (next.timeInMillis - at.timeInMillis) / 86_400_000L)
        // The new time is also armed as an alarm for the same rule id.
        assertTrue(app.alarmHelper.alarmExist(app, id))
        assertEquals(Source.ASSISTANT, runBlocking { app.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Alice", whatsapp) }!!.source)
    }

    @Test
    fun theNewMessagesNotificationIsPostedOnceInSixHours() {
        post("Alice", "Hello")
        // The first message makes the app post its own notification with id 0. Cancelling it means
        // that any repost would show.
        waitFor({ shadowOf(notifications).getNotification(0) }) { it != null }
        notifications.cancel(0)
        post("Alice", "Are you there?")
        // Waiting for the second message to be stored shows the listener handled it. Both messages
        // come well within six hours, so no new id-0 notification may appear.
        waitFor({ app.chatRepositoryImpl.getLastChatRecordsForPackageAndSender("Alice", whatsapp)?.chatText }) { it == "Are you there?" }
        assertNull(shadowOf(notifications).getNotification(0))
    }
}
