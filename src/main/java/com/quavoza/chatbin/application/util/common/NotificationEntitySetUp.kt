/*
 * Turns a posted status bar notification into a NotificationEntity, and separately pulls out the
 * reply action a notification may carry. getNotificationEntity records the notification's tag in
 * the caller's set, then fills the icon, key, package and post time. It then calls setUpDetails to
 * copy title, text, ticker and extras, and finally trimDetails to split the sender title into a
 * name and group text. trimDetails must run after setUpDetails because it reads the senderName and
 * chatText that setUpDetails writes. Failures while reading icons or splitting names are recorded
 * through the application's exception helper instead of being thrown.
 */
package com.quavoza.chatbin.application.util.common

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.util.IconUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.dto.NotificationEntity
import com.quavoza.chatbin.application.data.dto.RepliableNotification
import java.util.Arrays
import java.util.Calendar

object NotificationEntitySetUp {

    private const val TAG = "NotificationEntitySetUp"

    /**
     * Changes currentNotifications as a side effect: a non-null tag is added, while a null tag
     * leaves the set as it is and the entity's key null.
     */
    fun getNotificationEntity(statusBarNotification: StatusBarNotification, currentNotifications: MutableSet<String>,
                              context: Context): NotificationEntity {
        val packageName = statusBarNotification.packageName
        val notification = statusBarNotification.notification
        val notiKey: String? = statusBarNotification.tag
        val notificationEntity = NotificationEntity()
        if (notiKey != null) {
            currentNotifications.add(notiKey)
        }
        val iconBmp = extractIcon(statusBarNotification, notification, context)
        notificationEntity.largeIcon = IconUtil.getBytes(iconBmp)
        notificationEntity.key = notiKey
        notificationEntity.packageName = packageName
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = statusBarNotification.postTime // This is UTC
        notificationEntity.time = calendar
        setUpDetails(notificationEntity, statusBarNotification)
        trimDetails(notificationEntity)
        return notificationEntity
    }

    /**
     * Tries icon sources in order. First comes the EXTRA_LARGE_ICON extra as a Bitmap or Icon,
     * then getLargeIcon(), then the legacy largeIcon field, and last the small icon resource from
     * the posting app's resources. Any exception stops the search and is recorded, so the result
     * is whatever was found before it, possibly null.
     */
    private fun extractIcon(sbn: StatusBarNotification, notification: Notification,
                            context: Context): Bitmap? {
        var iconBmp: Bitmap? = null
        try {
            val iconObj = notification.extras.get(Notification.EXTRA_LARGE_ICON)
            if (iconObj != null) {
                iconBmp = if (iconObj is Bitmap)
                    iconObj
                else
                    ((iconObj as Icon).loadDrawable(context.applicationContext) as BitmapDrawable).bitmap
            }
            if (iconBmp == null) {
                // Throws NameNotFoundException when the posting package cannot be found.
                val resources = context.createPackageContext(sbn.packageName, 0)
                if (notification.getLargeIcon() != null)
                    iconBmp = IconUtil.iconToBitmap(resources, notification.getLargeIcon())
                else if (notification.largeIcon != null)
                    iconBmp = notification.largeIcon
                else {
                    val systemResources = context.packageManager.getResourcesForApplication(
                            sbn.packageName)
                    // notification.icon is a resource id belonging to the posting app, so it is
                    // looked up in that app's Resources; an unknown id throws
                    // Resources.NotFoundException.
                    val iconDrawable = systemResources.getDrawable(notification.icon)
                    iconBmp = IconUtil.drawableToBitmap(iconDrawable)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            BaseApplication.getInstance().exceptionHelper.saveException(
                    ExceptionRecord(e, this.javaClass.name,
                            Thread.currentThread().stackTrace[2].lineNumber))
        } catch (iconNotFoundException: Resources.NotFoundException){
            BaseApplication.getInstance().exceptionHelper.saveException(
                    ExceptionRecord(iconNotFoundException, this.javaClass.name,
                            Thread.currentThread().stackTrace[2].lineNumber))
        } catch (e: Exception) {
            BaseApplication.getInstance().exceptionHelper.saveException(
                    ExceptionRecord(e, this.javaClass.name,
                            Thread.currentThread().stackTrace[2].lineNumber))
        }
        return iconBmp
    }

    /**
     * Splits senderName in three passes. 'Alice: Hi there' gives name 'Alice' and group text 'Hi
     * there', 'Team @ Bob' gives name 'Bob' and group text 'Team', and 'Bob (3 messages)' gives
     * 'Bob'. The final name goes to originalName. When a group was found, chatText is appended, so
     * 'Alice: Hi there' with chatText 'ok' ends as 'Hi there: ok'.
     */
    private fun trimDetails(notificationEntity: NotificationEntity) {
        try {
            // A null senderName throws here and lands in the catch, leaving originalName and the
            // group fields unchanged.
            var name: String = notificationEntity.senderName!!
            if (name.contains(":")) {
                val strArr: List<String> = name.split(":", ignoreCase = true, limit = 2)
                name = strArr[0].trim { it <= ' ' }
                val senderText: String = strArr[1].trim { it <= ' ' }
                // Text after the colon that is empty or one character long does not mark a group,
                // so 'A: x' keeps groupFlag false while the name still becomes 'A'.
                if (senderText != "" && senderText.length != 1) {
                    notificationEntity.groupFlag = true
                    notificationEntity.groupText = strArr[1].trim { it <= ' ' }
                }
            }
            if (name.contains("@")) {
                val strArr: List<String> = name.split("@", ignoreCase = true, limit = 2)
                // Only a non-blank part after '@' swaps roles: that part becomes the name and the
                // part before it becomes the group text, replacing any group text from the colon
                // pass.
                if ("" != strArr[1].trim { it <= ' ' }) {
                    name = strArr[1].trim { it <= ' ' }
                    notificationEntity.groupFlag = true
                    notificationEntity.groupText = strArr[0].trim { it <= ' ' }
                }
            }
            if (name.contains("(")) {
                // Splits on ' (' with a leading space, so 'Bob(2)' contains '(' but stays whole.
                val strArr: List<String> = name.split(" (", ignoreCase = true, limit = 2)
                name = strArr[0].trim { it <= ' ' }
            }
            notificationEntity.originalName = name
            if (notificationEntity.groupFlag)
                notificationEntity.groupText = notificationEntity.groupText + ": " + notificationEntity.chatText
        } catch (e: Exception) {
            BaseApplication.getInstance().exceptionHelper.saveException(
                    ExceptionRecord(e, this.javaClass.name,
                            Thread.currentThread().stackTrace[2].lineNumber))
        }
    }

    /**
     * The title prefers the conversation title from the messaging extras and falls back to
     * EXTRA_TITLE. The text prefers the joined conversation messages, then big text, then plain
     * text.
     */
    private fun setUpDetails(notificationEntity: NotificationEntity, sbn: StatusBarNotification) {
        Log.d(TAG, "setUpDetails: " + getExtras(sbn.notification))

        // Basic info
        notificationEntity.ticker = getTickerText(sbn.notification)
        val conv = extractConversation(sbn.notification)
        notificationEntity.title = if (conv.first != null)
            conv.first
        else
            extractStringFromExtra(getExtras(sbn.notification), Notification.EXTRA_TITLE)
        notificationEntity.text = extractText(sbn.notification, conv)

        // Extras
        val extras: Bundle = sbn.notification.extras

        /*
            EXTRA_TITLE contains the sender name who sends the notification
        */
        notificationEntity.senderName = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

        /*
            EXTRA_TEXT contains the latest message
        */
        if (extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
            notificationEntity.chatText = extras.getCharSequence(
                    Notification.EXTRA_TEXT).toString()
        }

        if (extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT) != null) {
            notificationEntity.summaryText = extras.getCharSequence(
                    Notification.EXTRA_SUMMARY_TEXT).toString()
        }

        /*
            EXTRA_TEXT_LINES contains messages by an array
        */
        if (extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES) != null) {
            // Stores all lines as one string in Arrays.toString form, e.g. lines 'a' and 'b'
            // become '[a, b]'.
            notificationEntity.textLines = Arrays.toString(
                    extras.getCharSequenceArray(
                            Notification.EXTRA_TEXT_LINES))
        }
    }

    /**
     * Builds the result from the first action that has remote inputs, carrying its inputs, pending
     * intent, package and tag; later qualifying actions are ignored. Returns null when there are
     * no actions or none accepts input.
     */
    fun extractRepliableNotification(statusBarNotification: StatusBarNotification): RepliableNotification? {
        if (statusBarNotification.notification.actions == null) return null
        for (action in statusBarNotification.notification.actions) {
            if (action != null && action.remoteInputs != null) {
                val repliableNotification = RepliableNotification()
                repliableNotification.remoteInputs.addAll(action.remoteInputs)
                repliableNotification.pendingIntent = action.actionIntent
                repliableNotification.packageName = statusBarNotification.packageName
                repliableNotification.tag = statusBarNotification.tag
                return repliableNotification
            }
        }
        return null
    }

    /**
     * Builds 'title: text' when both exist and the text is non-empty, else whichever one is
     * present; e.g. title 'Bob' and text 'Hi' give 'Bob: Hi'. If that is empty or parsing throws,
     * the notification's own tickerText is used, or an empty string when that is null too.
     */
    private fun getTickerText(notification: Notification): String? {
        var tickerText = ""
        try {
            val extras = getExtras(notification)
            val title = extractStringFromExtra(extras, Notification.EXTRA_TITLE)
            val text = extractStringFromExtra(extras, Notification.EXTRA_TEXT)
            if (title != null && !TextUtils.isEmpty(text))
                tickerText = "$title: $text"
            else if (title != null)
                tickerText = title
            else if (text != null)
                tickerText = text
        } catch (e: Exception) {
            Log.e(TAG, "problem parsing notification extras for " +
                    notification.tickerText, e)
            BaseApplication.getInstance().exceptionHelper.saveException(
                    ExceptionRecord(e, this.javaClass.name,
                            Thread.currentThread().stackTrace[2].lineNumber))
        }
        return if (tickerText.isEmpty()) if (notification.tickerText != null)
            notification.tickerText.toString()
        else
            "" else tickerText
    }

    private fun getExtras(notification: Notification): Bundle {
        return NotificationCompat.getExtras(notification)!!
    }

    /**
     * Any text is read, styled or not. Any other type returns null and is logged.
     */
    private fun extractStringFromExtra(extras: Bundle, key: String): String? {
        return if (extras[key] == null)
            null
        else when (extras[key]) {
            is String -> extras[key] as String
            is CharSequence -> (extras[key] as CharSequence).toString()
            else -> {
                Log.e(TAG, "Don't know how to extract text from extra of type: " +
                        extras[key]!!.javaClass.canonicalName)
                null
            }
        }
    }

    /**
     * Reads messaging data through its raw extras keys and returns (null, null) when there is no
     * message array. Otherwise it returns the conversation title, which may be null, and each
     * message's text on its own line. The 'sender: ' prefix is added only in group conversations
     * and only when a sender is present. An empty message array yields an empty, non-null string.
     */
    private fun extractConversation(notification: Notification): android.util.Pair<String?, String?> {
        if (!notification.extras.containsKey("android.messages"))
            return android.util.Pair(null, null)
        val messages = notification.extras.getParcelableArray("android.messages")
        if (messages == null)
            return android.util.Pair(null, null)
        val title = notification.extras.getString("android.conversationTitle")
        val isGroupConversation = notification.extras.getBoolean("android.isGroupConversation")

        val sb = StringBuilder()
        for (o in messages) {
            val msg = o as Bundle
            if (isGroupConversation) {
                if (msg.containsKey("sender")) {
                    sb.append(msg.get("sender"))
                    sb.append(": ")
                }
            }
            sb.append(extractStringFromExtra(msg, "text"))
            sb.append("\n")
        }
        return android.util.Pair(title, sb.toString())
    }


    /**
     * A non-null conversation text wins even when empty. Otherwise EXTRA_BIG_TEXT is read whenever
     * its key exists, so a big-text key holding null yields null rather than EXTRA_TEXT.
     */
    private fun extractText(notification: Notification, conversation: android.util.Pair<String?, String?>): String? {
        if (conversation.second != null) return conversation.second
        val extras = getExtras(notification)
        return if (extras.containsKey(Notification.EXTRA_BIG_TEXT)) extractStringFromExtra(extras,
                Notification.EXTRA_BIG_TEXT) else extractStringFromExtra(extras, Notification.EXTRA_TEXT)
    }

}
