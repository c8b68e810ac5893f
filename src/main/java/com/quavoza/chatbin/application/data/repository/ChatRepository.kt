/*
 * Declares the data operations for stored chats: individual chat records and per-sender summary
 * records, both keyed by sender name and package name. Suspend functions cover one-shot inserts,
 * lookups, updates and deletes. The two paging functions return a stream of sender pages and a
 * pager of chat records for display lists.
 */
package com.quavoza.chatbin.application.data.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.SenderRecord
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    suspend fun insertChatRecords(chatRecord: ChatRecord): Long

    suspend fun insertSenderRecord(senderRecord: SenderRecord)

    suspend fun deleteChatRecord(senderName: String, packageName: String)

    suspend fun getLastChatRecordsForPackageAndSender(
        senderName: String,
        packageName: String
    ): ChatRecord?

    suspend fun getSenderRecord(senderName: String, packageName: String): SenderRecord?

    suspend fun getAllRepliableSenderRecords(): List<SenderRecord>

    suspend fun updateSenderRecords(
        chatText: String,
        side: Side,
        time: Calendar,
        source: Source,
        senderName: String,
        packageName: String
    )

    /**
     * Returns a Flow that is ready to collect, while the chat record function below returns the
     * Pager itself.
     */
    fun getSenderRecordsForPackagePaging(packageName: String?): Flow<PagingData<SenderRecord>>

    fun getChatRecordsForPackageAndSenderPager(
        senderName: String?,
        packageName: String?
    ): Pager<Int, ChatRecord>
}
