/*
 * Defines the exception store as the app sees it, without Room types.
 */
package com.cb.cbtools.data.repository

import com.cb.cbtools.data.model.ExceptionRecord
import kotlinx.coroutines.flow.Flow

interface ExceptionRepository {
    suspend fun insertException(exceptionRecord: ExceptionRecord)

    fun getExceptions(): Flow<List<ExceptionRecord>>

    suspend fun deleteExceptions()
}
