/*
 * Implements ExceptionRepository by handing each call straight to ExceptionDao, which adds no
 * caching or threading of its own.
 */
package com.cb.cbtools.data.repository

import com.cb.cbtools.data.dao.ExceptionDao
import com.cb.cbtools.data.model.ExceptionRecord
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Hilt can build it from the DAO, though ExceptionModule also builds it by hand.
 */
class ExceptionRepositoryImpl @Inject constructor(
    private val dao: ExceptionDao
) : ExceptionRepository {

    override suspend fun insertException(exceptionRecord: ExceptionRecord) = dao.insertException(exceptionRecord)

    override fun getExceptions(): Flow<List<ExceptionRecord>> = dao.getExceptions()

    override suspend fun deleteExceptions() = dao.deleteExceptions()
}
