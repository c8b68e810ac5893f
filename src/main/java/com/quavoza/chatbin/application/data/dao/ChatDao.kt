/*
 * Room DAO for chat history, kept in two tables. SenderRecord holds one summary row per sender and
 * package, and ChatRecord holds the individual messages. A summary is kept up to date by an
 * ignore-on-conflict insert followed by updateSenderRecords. Paging sources feed the sender list
 * and the message list, and removing a conversation takes one delete per table.
 */
package com.quavoza.chatbin.application.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.SenderRecord
import java.util.Calendar

@Dao
interface ChatDao {
    /**
     * This overload pages SenderRecord rows for one package, most recent activity first. A null
     * packageName matches no row, since SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM SenderRecord WHERE packageName=(:packageName) order by lastReceivedMessageTime DESC")
    fun chatRecordPagingSource(packageName: String?): PagingSource<Int, SenderRecord>

    /**
     * Messages come oldest first by time. As above, a null argument yields an empty result.
     */
    @Query("SELECT * FROM ChatRecord WHERE senderName=(:senderName) AND packageName=(:packageName) order by time asc")
    fun chatRecordPagingSource(senderName: String?, packageName: String?): PagingSource<Int, ChatRecord>

    /**
     * Returns null when the sender and package pair has no summary row yet.
     */
    @Query("SELECT * FROM SenderRecord WHERE senderName=(:senderName) AND packageName=(:packageName)")
    suspend fun getSenderRecords(senderName: String, packageName: String): SenderRecord?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSenderRecord(senderRecord: SenderRecord)

    /**
     * The insert above ignores conflicts, so an existing summary is left unchanged there and is
     * refreshed only by this update. It also sets isRepliable to 1. The Calendar and enum
     * arguments need Room type converters such as DateConverter and EnumConverter.
     */
    @Query("UPDATE SenderRecord SET isRepliable = 1, lastSentMessage= (:chatText), lastSide=(:side), lastReceivedMessageTime=(:time), lastSource=(:source)  WHERE senderName=(:senderName) AND packageName=(:packageName)")
    suspend fun updateSenderRecords(
        chatText: String, side: Side,
        time: Calendar, source: Source, senderName: String, packageName: String
    )

    /**
     * Room binds the Boolean as 1 or 0, so the default true selects rows whose isRepliable is 1.
     */
    @Query("SELECT * FROM SenderRecord WHERE isRepliable = (:isRepliable)")
    suspend fun getAllRepliableSenderRecords(isRepliable: Boolean = true): List<SenderRecord>

    /**
     * Picks the row with the highest id, not the latest time, so the order of insertion decides
     * which record counts as last.
     */
    @Query("SELECT * FROM ChatRecord WHERE packageName=(:packageName) AND senderName=(:senderName) ORDER BY id DESC LIMIT 1")
    suspend fun getLastChatRecordsForPackageAndSender(
        senderName: String,
        packageName: String
    ): ChatRecord?

    @Insert
    suspend fun insertChatRecords(chatRecord: ChatRecord): Long

    /**
     * Deletes only the summary row; the messages need deleteChatRecords.
     */
    @Query("DELETE FROM SenderRecord WHERE senderName=(:senderName) AND packageName=(:packageName)")
    suspend fun deleteSenderRecords(senderName: String, packageName: String)

    /**
     * Deletes every message of that sender in that package.
     */
    @Query("DELETE FROM ChatRecord WHERE senderName=(:senderName) AND packageName=(:packageName)")
    suspend fun deleteChatRecords(senderName: String, packageName: String)
}
