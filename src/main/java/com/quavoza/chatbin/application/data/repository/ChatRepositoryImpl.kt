/*
 * Implements the chat repository on top of the injected ChatDao and passes most calls straight
 * through. Deletion removes both the chat records and the sender record for one sender and
 * package. The two paging methods wrap DAO paging sources in Pagers of 20 items per page.
 */
package com.quavoza.chatbin.application.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.dao.ChatDao
import com.quavoza.chatbin.application.data.model.ChatRecord
import com.quavoza.chatbin.application.data.model.SenderRecord
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChatRepositoryImpl @Inject constructor(
    private val dao: ChatDao
) : ChatRepository {

    override suspend fun insertChatRecords(chatRecord: ChatRecord): Long {
        return dao.insertChatRecords(chatRecord)
    }

    override suspend fun insertSenderRecord(senderRecord: SenderRecord) {
        dao.insertSenderRecord(senderRecord)
    }

    /**
     * Chat records are deleted before the sender record, as two separate DAO calls with no
     * transaction here, so if the second call throws, the chat records are already gone.
     */
    override suspend fun deleteChatRecord(senderName: String, packageName: String) {
        dao.deleteChatRecords(senderName, packageName)
        dao.deleteSenderRecords(senderName, packageName)
    }

    override suspend fun getLastChatRecordsForPackageAndSender(
        senderName: String,
        packageName: String
    ): ChatRecord? {
        return dao.getLastChatRecordsForPackageAndSender(senderName, packageName)
    }

    override suspend fun getSenderRecord(senderName: String, packageName: String): SenderRecord? {
        return dao.getSenderRecords(senderName, packageName)
    }

    override suspend fun getAllRepliableSenderRecords(): List<SenderRecord> {
        return dao.getAllRepliableSenderRecords()
    }

    override suspend fun updateSenderRecords(
        chatText: String,
        side: Side,
        time: Calendar,
        source: Source,
        senderName: String,
        packageName: String
    ) {
        // Named arguments match each value to its DAO parameter by name, so the three strings
        // senderName, packageName and chatText cannot be swapped by position.
        dao.updateSenderRecords(
            chatText = chatText,
            side = side,
            time = time,
            source = source,
            senderName = senderName,
            packageName = packageName
        )
    }

    /**
     * The factory lambda builds a fresh paging source each time Paging invalidates the old one. It
     * calls dao.chatRecordPagingSource with only the package name, and the Pager's flow is
     * returned directly.
     */
    override fun getSenderRecordsForPackagePaging(packageName: String?): Flow<PagingData<SenderRecord>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                dao.chatRecordPagingSource(packageName)
            }
        ).flow
    }

    /**
     * Returns the Pager rather than its flow, so the caller reads .flow itself. The page size is
     * the same 20, and the source is filtered by both sender and package.
     */
    override fun getChatRecordsForPackageAndSenderPager(
        senderName: String?,
        packageName: String?
    ): Pager<Int, ChatRecord> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                dao.chatRecordPagingSource(senderName, packageName)
            }
        )
    }
}
