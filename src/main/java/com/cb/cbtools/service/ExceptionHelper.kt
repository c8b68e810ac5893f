/*
 * Hands each record to the repository on a new IO coroutine and returns at once.
 */
package com.cb.cbtools.service

import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.data.repository.ExceptionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves caught exceptions to the exception log. Callers may be on any thread, the main one
 * included: the insert runs on the IO dispatcher.
 */
@Singleton
class ExceptionHelper @Inject constructor(
    private val repository: ExceptionRepository
) {
    fun saveException(exceptionRecord: ExceptionRecord) {
        // A new scope is made per call and is tied to no lifecycle, so the insert continues after
        // the caller is gone, and any failure is not reported back to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            repository.insertException(exceptionRecord)
        }
    }
}
