/*
 * Copies senders and chats from a legacy SQLite database into the app's chat repository, inserting
 * one record at a time. getEnabledApps reads the monitored package names. migrateSenderRecord and
 * migrateChatRecord walk the legacy tables oldest first and turn each row into a SenderRecord or
 * ChatRecord through the convertCursor helpers. A sender is only inserted when the repository
 * already returns a last chat for its name and package, so running migrateChatRecord before
 * migrateSenderRecord lets the repository supply that text. Day-first time strings go through
 * parseTime, and missing profile pictures fall back to the app's round icon.
 */
package com.quavoza.chatbin.application.migration

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import com.cb.cbtools.util.IconUtil
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.SenderRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object MigrationService {

    private const val TABLE_NAME_APPS = "APPS"
    private const val TABLE_NAME_SENDER_RECORD = "SENDER_RECORD"

    /**
     * Rows from these tables are read with isWA = true, so they get the package "com.whatsapp" and
     * their pictures are matched by name alone.
     */
    private const val TABLE_NAME_W_CHAT_RECORD = "W_CHAT_RECORD"
    private const val TABLE_NAME_PROFILE_PIC = "PROFILE_PIC"

    /**
     * Rows from these tables carry their own PACKAGE_NAME, which is kept on the record and used
     * together with the name to match a picture in O_PROFILE_PIC.
     */
    private const val TABLE_NAME_O_CHAT_RECORD = "O_CHAT_RECORD"

    private const val TABLE_NAME_O_PROFILE_PIC = "O_PROFILE_PIC"

    private const val COLUMN_PACKAGE_NAME = "PACKAGE_NAME"
    private const val COLUMN_MONITOR = "MONITOR"
    private const val COLUMN_SENDER_NAME = "SENDER_NAME"
    private const val COLUMN_TIME = "TIME"
    private const val COLUMN_GROUP_FLAG = "GROUP_FLAG"
    private const val COLUMN_CHAT_TEXT = "CHAT_TEXT"
    private const val COLUMN_GROUP_TEXT = "GROUP_TEXT"
    private const val COLUMN_SUMMARY_TEXT = "SUMMARY_TEXT"
    private const val COLUMN_ORIGINAL_NAME = "ORIGINAL_NAME"

    private const val COLUMN_IMAGE = "IMAGE"

    // TIME is day-first text ("dd/MM/yyyy HH:mm:ss"); this reads it year first, so it sorts by date
    private const val SORTABLE_TIME =
        "substr($COLUMN_TIME, 7, 4) || substr($COLUMN_TIME, 4, 2) || substr($COLUMN_TIME, 1, 2) || substr($COLUMN_TIME, 12)"

    private const val COLUMN_W_ID = "W_ID"
    private const val COLUMN_O_ID = "O_ID"

    /**
     * Returns the PACKAGE_NAME of every APPS row with MONITOR = 1, skipping null names. A missing
     * column gives an empty list, and a SQLiteException is logged and returns whatever was
     * collected before it.
     */
    @SuppressLint("Range")
    fun getEnabledApps(sqLiteDatabase: SQLiteDatabase): ArrayList<String> {
        val appsToInsert = ArrayList<String>()
        try {
            val query = "SELECT $COLUMN_PACKAGE_NAME FROM $TABLE_NAME_APPS WHERE $COLUMN_MONITOR = 1"
            val cursor = sqLiteDatabase.rawQuery(query, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex: Int
                    try {
                        // The column index is resolved once before the loop, and a missing column
                        // returns the list while it is still empty.
                        columnIndex = it.getColumnIndexOrThrow(COLUMN_PACKAGE_NAME)
                    } catch (e: IllegalArgumentException) {
                        Log.e("DatabaseHelper", "Column not found: ${e.message}")
                        return appsToInsert
                    }

                    do {
                        val packageName = it.getString(columnIndex)
                        packageName?.let { pkg -> appsToInsert.add(pkg) }
                    } while (it.moveToNext())
                }
            }

        } catch (e: SQLiteException) {
            Log.e("DatabaseHelper", "Database error: ${e.message}")
        }
        println("appsToInsert: $appsToInsert")
        return appsToInsert
    }

    /**
     * Two passes feed the repository: first every SENDER_RECORD row, then one sender per group
     * built from O_CHAT_RECORD. A row that converts to null is skipped without stopping the loop.
     */
    @SuppressLint("Range")
    suspend fun migrateSenderRecord(sqLiteDatabase: SQLiteDatabase) {
        Log.d("MigrationUtil", "Starting senders migration")
        // For a TIME of "05/03/2021 14:07:09", SORTABLE_TIME yields "2021030514:07:09", so string
        // order here matches date order.
        val query = "SELECT * FROM $TABLE_NAME_SENDER_RECORD ORDER BY $SORTABLE_TIME ASC"
        val cursor = sqLiteDatabase.rawQuery(query, null)
        cursor?.use {
            while (it.moveToNext()) {
                convertCursorToSender(sqLiteDatabase, it, isWA = true)?.let { sender ->
                    Log.d("MigrationUtil", ":: migrate WA Sender :: $sender")
                    BaseApplication.instance.chatRepositoryImpl.insertSenderRecord(sender)
                }
            }
        }
        // One row per name, package and group flag from the chat table, with the TIME of its latest
        // chat (SQLite takes the bare TIME from the MAX row). The same name with both flag values
        // yields two senders.
        val otherAppsQuery = """
    SELECT DISTINCT $COLUMN_ORIGINAL_NAME, $COLUMN_PACKAGE_NAME, $COLUMN_GROUP_FLAG, 
    $COLUMN_TIME, MAX($SORTABLE_TIME) 
    FROM $TABLE_NAME_O_CHAT_RECORD 
    GROUP BY $COLUMN_ORIGINAL_NAME, $COLUMN_PACKAGE_NAME, $COLUMN_GROUP_FLAG 
    ORDER BY $SORTABLE_TIME ASC
""".trimIndent()
        sqLiteDatabase.rawQuery(otherAppsQuery, null)?.use {
            while (it.moveToNext()) {
                // With isWA false, the package comes from the grouped row, and the picture lookup
                // uses both name and package.
                convertCursorToSender(sqLiteDatabase, it, isWA = false)?.let { sender ->
                    Log.d("MigrationUtil", ":: migrate !WA Sender :: $sender")
                    BaseApplication.instance.chatRepositoryImpl.insertSenderRecord(sender)
                }
            }
        }

    }

    /**
     * Inserts every W_CHAT_RECORD row, then every O_CHAT_RECORD row, each table oldest first. Rows
     * missing a needed column are logged and skipped.
     */
    @SuppressLint("Range")
    suspend fun migrateChatRecord(sqLiteDatabase: SQLiteDatabase) {
        Log.d("MigrationUtil", "Starting chats migration")
        val query = "SELECT * FROM $TABLE_NAME_W_CHAT_RECORD ORDER BY $SORTABLE_TIME ASC"
        val cursor = sqLiteDatabase.rawQuery(query, null)
        cursor?.use {
            while (it.moveToNext()) {
                convertCursorToChat(it, isWA = true)?.let { chat ->
                    Log.d("MigrationUtil", ":: migrate WA chat :: $chat")
                    BaseApplication.instance.chatRepositoryImpl.insertChatRecords(chat)
                }
            }
        }
        val otherAppsQuery = "SELECT * FROM $TABLE_NAME_O_CHAT_RECORD ORDER BY $SORTABLE_TIME ASC"
        sqLiteDatabase.rawQuery(otherAppsQuery, null)?.use {
            while (it.moveToNext()) {
                convertCursorToChat(it, isWA = false)?.let { chat ->
                    Log.d("MigrationUtil", ":: migrate !WA chat :: $chat")
                    BaseApplication.instance.chatRepositoryImpl.insertChatRecords(chat)
                }
            }
        }

    }

    /**
     * Returns the IMAGE blob of the first row matching the name (and the package for non-WA
     * lookups). A missing row, a null blob, a missing column or a SQLiteException all yield the
     * bytes of R.drawable.icon_round instead.
     */
    @SuppressLint("Range")
    private fun getPicture(
        db: SQLiteDatabase,
        name: String,
        pkg: String? = null,
        isWA: Boolean
    ): ByteArray {
        val query: String
        val args: Array<String>
        if (isWA) {
            query = "SELECT $COLUMN_IMAGE FROM $TABLE_NAME_PROFILE_PIC WHERE $COLUMN_ORIGINAL_NAME = ?"
            args = arrayOf(name)
        } else {
            query = "SELECT $COLUMN_IMAGE FROM $TABLE_NAME_O_PROFILE_PIC WHERE $COLUMN_ORIGINAL_NAME = ? AND $COLUMN_PACKAGE_NAME = ?"
            // A null pkg is bound as an empty string, so it only matches rows whose PACKAGE_NAME
            // is empty.
            args = arrayOf(name, pkg ?: "")
        }
        // Falls back to the app icon when no picture is stored or the lookup fails
        return try {
            db.rawQuery(query, args)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_IMAGE))
                        ?: IconUtil.getBytes(IconUtil.drawableToBitmap(BaseApplication.instance.getDrawable(R.drawable.icon_round)))
                } else {
                    IconUtil.getBytes(IconUtil.drawableToBitmap(BaseApplication.instance.getDrawable(R.drawable.icon_round)))
                }
            } ?: IconUtil.getBytes(IconUtil.drawableToBitmap(BaseApplication.instance.getDrawable(R.drawable.icon_round)))
        } catch (e: IllegalArgumentException) {
            Log.e("DatabaseHelper", "Column not found: ${e.message}")
            IconUtil.getBytes(IconUtil.drawableToBitmap(BaseApplication.instance.getDrawable(R.drawable.icon_round)))
        } catch (e: SQLiteException) {
            Log.e("DatabaseHelper", "Database error: ${e.message}")
            IconUtil.getBytes(IconUtil.drawableToBitmap(BaseApplication.instance.getDrawable(R.drawable.icon_round)))
        }
    }

    /**
     * Builds a SenderRecord from one cursor row, pulling the last chat text from the repository
     * and the picture from the legacy picture tables. Returns null when a column is missing, the
     * database throws or no last chat is found.
     */
    @SuppressLint("Range")
    private suspend fun convertCursorToSender(
        db: SQLiteDatabase,
        cursor: Cursor,
        isWA: Boolean
    ): SenderRecord? {
        try {
            val senderRecord = SenderRecord()
            senderRecord.senderName = cursor.getString(cursor.getColumnIndexOrThrow(
                COLUMN_ORIGINAL_NAME))
            // A null PACKAGE_NAME becomes "unknown.package", and that value is also what
            // getLastChat and getPicture are queried with.
            senderRecord.packageName = if (isWA) "com.whatsapp" else cursor.getString(cursor.getColumnIndexOrThrow(
                COLUMN_PACKAGE_NAME)) ?: "unknown.package"
            // A null name is queried as "unknown.sender" while senderName itself stays null. The
            // early return drops the sender whenever the repository has no last chat for that name
            // and package.
            senderRecord.chatText = getLastChat(senderRecord.senderName?: "unknown.sender", senderRecord.packageName) ?: return null

            // A null TIME leaves the record's default time, while an unparsable one sets it to
            // epoch 0 through parseTime.
            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TIME))?.let {
                val cal = Calendar.getInstance()
                cal.timeInMillis = parseTime(it)
                senderRecord.time = cal
            }
            // Only a stored 1 counts as a group; 0, any other number or a NULL read as 0 give
            // false.
            senderRecord.groupFlag = cursor.getInt(cursor.getColumnIndexOrThrow(
                COLUMN_GROUP_FLAG)) == 1
            senderRecord.profilePic = getPicture(db,
                name = senderRecord.senderName?: "unknown.sender",
                pkg = senderRecord.packageName,
                isWA = isWA)
            // Every migrated sender gets these fixed values: left side, not repliable, no reply
            // id, notification source.
            senderRecord.side = Side.LEFT
            senderRecord.isRepliable = false
            senderRecord.replyId = null
            senderRecord.source = Source.NOTIFICATION
            return senderRecord
        } catch (e: IllegalArgumentException) {
            Log.e("DatabaseHelper", "Column not found: ${e.message}", e)
        } catch (e: SQLiteException) {
            Log.e("DatabaseHelper", "Database error: ${e.message}", e)
        }
        return null
    }

    /**
     * Maps one chat row to a ChatRecord, returning null when a needed column is missing. A
     * SQLiteException is not caught here and leaves the calling migration.
     */
    @SuppressLint("Range")
    private fun convertCursorToChat(cursor: Cursor, isWA: Boolean): ChatRecord? {
        try {
            val chatRecord = ChatRecord()
            chatRecord.chatText = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CHAT_TEXT))
            chatRecord.senderName = cursor.getString(cursor.getColumnIndexOrThrow(
                COLUMN_ORIGINAL_NAME))
            chatRecord.packageName = if (isWA) "com.whatsapp" else cursor.getString(cursor.getColumnIndexOrThrow(
                COLUMN_PACKAGE_NAME)) ?: "unknown.package"

            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TIME))?.let {
                val cal = Calendar.getInstance()
                cal.timeInMillis = parseTime(it)
                chatRecord.time = cal
            }
            // GROUP_TEXT and SUMMARY_TEXT must exist as columns, which the SELECT * queries in
            // migrateChatRecord provide.
            chatRecord.groupText = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_GROUP_TEXT))
            chatRecord.summaryText =
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SUMMARY_TEXT))
            chatRecord.side = Side.LEFT
            chatRecord.testMode = false
            // As with senders, only a stored 1 sets groupFlag.
            chatRecord.groupFlag = cursor.getInt(cursor.getColumnIndexOrThrow(
                COLUMN_GROUP_FLAG)) == 1
            chatRecord.assistantFlag = false
            return chatRecord
        } catch (e: IllegalArgumentException) {
            Log.e("DatabaseHelper", "Column not found: ${e.message}", e)
        }
        return null
    }

    /**
     * Parses a day-first time in the device's default zone, so "05/03/2021 14:07:09" gives the
     * millis for 5 March 2021 at 14:07:09 local time. Any failure gives 0L, the epoch.
     */
    private fun parseTime(timeString: String): Long {
        return try {
            // A new formatter is created on each call, so no formatter state is shared between
            // calls.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            sdf.parse(timeString)?.time ?: 0L

        } catch (e: Exception) {
            Log.e("MigrationUtil", "Failed to parse time: $timeString", e)
            0L
        }
    }

    /**
     * A null pkg returns null without querying, which makes convertCursorToSender skip that
     * sender. Otherwise the result is the chatText of the record the repository returns, or null
     * if it returns none.
     */
    private suspend fun getLastChat(name: String, pkg: String? = null): String? {
        val chatRecord = BaseApplication.instance.chatRepositoryImpl.getLastChatRecordsForPackageAndSender(name, pkg ?: return null)
        return chatRecord?.chatText
    }


}
