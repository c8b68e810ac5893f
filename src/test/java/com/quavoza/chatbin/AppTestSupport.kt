/*
 * Sets up the state the app's tests start from. It installs a launchable package into
 * Robolectric's package manager and follows it through the app's own repository and cache. It also
 * builds sender records and reply actions whose sends are recorded as broadcasts, which
 * repliesSent reads back. waitFor is the shared polling loop: it runs on the main looper's thread,
 * so it idles that looper between reads, and follow relies on it to see the cache catch up.
 */
package com.quavoza.chatbin

import android.app.PendingIntent
import android.app.RemoteInput
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dto.RepliableKey
import com.quavoza.chatbin.application.data.dto.RepliableNotification
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.service.NotificationReceiver
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests of the app share: the app, an installed messaging app, senders with a reply action. */
object AppTestSupport {
    /**
     * A getter, so each read fetches the current application rather than one captured when the
     * object was first touched.
     */
    val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** Installs a launchable app, as a messaging app on the phone. */
    fun install(packageName: String, label: String) {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        // The launcher activity's class name is only derived from the package, e.g.
        // "com.whatsapp.Main"; no code stands behind it.
        val launcher = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(launcher)
        // The MAIN/LAUNCHER filter is what makes the package appear in launcher queries, as an
        // installed messaging app would.
        packageManager.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Follows the app, as Add app does, and waits until the listener's cache holds it: the cache
     * reloads in the background, so a reload started before the follow may land after it.
     */
    fun follow(packageName: String) {
        // Id 0 leaves the key to the database; the last argument, 0, is the priority given to the
        // followed app.
        runBlocking { app.appRepositoryImpl.insertApp(SelectedApp(0, packageName, 0)) }
        // Each of the three rounds reloads and then waits. This absorbs a reload that was already
        // running with the old app list and finishes after the insert. The sleep gives such a late
        // reload time to land, and the last wait checks that the app is still there after it.
        repeat(3) {
            app.cacheManager.updateCache()
            waitFor({ app.cacheManager.getSelectedApp(filter = false) }) { packageName in it }
            Thread.sleep(100)
        }
        waitFor({ app.cacheManager.getSelectedApp(filter = false) }) { packageName in it }
    }

    /**
     * The empty byte array means no picture; every other field is fixed, so only name, package and
     * text vary.
     */
    fun sender(name: String, packageName: String, text: String) = SenderRecord(
        0, name, packageName, text, false, true, null, Side.LEFT, Source.NOTIFICATION, ByteArray(0), Calendar.getInstance()
    )

    /** A reply action of the sender's notification, as the messaging app posts it; its sends are the app's broadcasts. */
    fun replyHandle(name: String, packageName: String): RepliableNotification {
        val handle = RepliableNotification().apply {
            remoteInputs.add(RemoteInput.Builder("reply").build())
            // The request code is the name's hash. FLAG_MUTABLE lets the typed reply text be added
            // to the intent when the action is sent.
            pendingIntent = PendingIntent.getBroadcast(app, name.hashCode(), Intent("reply.$name"), PendingIntent.FLAG_MUTABLE)
            this.packageName = packageName
        }
        // Registered under name and package, the key the receiver's map is looked up by.
        NotificationReceiver.replyMap[RepliableKey(name, packageName)] = handle
        return handle
    }

    /** The texts that were sent through the reply actions, in order. */
    fun repliesSent(): List<String> = shadowOf(app).broadcastIntents.mapNotNull {
        // Broadcasts without reply results under the "reply" key give null and are dropped, so
        // only sent texts remain.
        RemoteInput.getResultsFromIntent(it)?.getCharSequence("reply")?.toString()
    }

    fun launch(route: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).apply { route?.let { putExtra("route", it) } })

    /** Reads until the value holds, letting the main looper (this thread's) run its work meanwhile. */
    fun <T> waitFor(read: suspend () -> T, until: (T) -> Boolean): T = runBlocking {
        // Gives up after 10 seconds with a timeout exception, so a condition that never holds
        // fails the test instead of hanging it.
        withTimeout(10_000) {
            var value = read()
            while (!until(value)) {
                // The test blocks the main thread here, so work posted to the main looper only
                // runs when it is idled explicitly.
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
                value = read()
            }
            value
        }
    }
}
