/*
 * Holds one saved exception, with mutable fields so Room can map rows to it.
 */
package com.cb.cbtools.data.model

import android.util.Log

/**
 * One saved exception: its text, where it was caught and its stack trace, stamped with the time it
 * was built. Stored in exception_record (ExceptionDatabase_Impl).
 */
data class ExceptionRecord(
    var id: Int,
    var exceptionDetails: String?,
    var className: String?,
    var lineNumber: Int?,
    var time: Long,
    var stackTrace: String?
) {
    /**
     * id 0 makes the insert store NULL, leaving the key to the database. The time is taken when
     * the record is built, not when it is saved.
     */
    constructor(e: Throwable, className: String, lineNumber: Int) : this(
        0, e.toString(), className, lineNumber, System.currentTimeMillis(), Log.getStackTraceString(e)
    )
}
