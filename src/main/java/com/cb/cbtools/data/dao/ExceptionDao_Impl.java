/*
 * Implements ExceptionDao on a RoomDatabase with two statements prepared once in the constructor,
 * one insert and one delete. The suspend methods run their statement inside a transaction through
 * CoroutinesRoom.execute. getExceptions returns a Flow that reruns its query whenever
 * exception_record changes and maps each row to an ExceptionRecord by column name.
 */
package com.cb.cbtools.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cb.cbtools.data.model.ExceptionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ExceptionDao_Impl implements ExceptionDao {
    /**
     * Shared by all three operations; the statements below are bound to it.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<ExceptionRecord> insertionAdapterOfExceptionRecord;
    private final SharedSQLiteStatement preparedStmtOfDeleteExceptions;

    /**
     * Empty because every column maps to a primitive, a boxed Integer or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public ExceptionDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfExceptionRecord = new EntityInsertionAdapter<ExceptionRecord>(db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // The ? placeholders follow the column list, and the binds below use the same
                // indices. nullif stores an id of 0, as the Throwable constructor of
                // ExceptionRecord sets it, as NULL, leaving the key to the database.
                return "INSERT OR ABORT INTO `exception_record` (`id`,`exception_details`,`class_name`,`line_number`,`time`,`stack_trace`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement stmt, ExceptionRecord entity) {
                // The id is always bound here; the nullif in the SQL turns 0 into NULL.
                stmt.bindLong(1, entity.getId());
                // Nullable fields bind SQL NULL instead of a string.
                if (entity.getExceptionDetails() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getExceptionDetails());
                }
                if (entity.getClassName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getClassName());
                }
                if (entity.getLineNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    // getLineNumber is a boxed Integer; the null check above keeps the unboxing
                    // from throwing.
                    stmt.bindLong(4, entity.getLineNumber());
                }
                // time is not nullable, so it is always bound as a long.
                stmt.bindLong(5, entity.getTime());
                if (entity.getStackTrace() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getStackTrace());
                }
            }
        };
        // One compiled DELETE is reused across calls through acquire and release.
        this.preparedStmtOfDeleteExceptions = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM exception_record";
            }
        };
    }

    @Override // com.cb.cbtools.data.dao.ExceptionDao
    public Object insertException(final ExceptionRecord exceptionRecord, Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable on its transaction executor, and the caller
        // suspends until it returns.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // endTransaction commits only if setTransactionSuccessful ran. If insert throws,
                // the row is rolled back and the exception reaches the caller's coroutine.
                ExceptionDao_Impl.this.db.beginTransaction();
                try {
                    ExceptionDao_Impl.this.insertionAdapterOfExceptionRecord.insert(exceptionRecord);
                    ExceptionDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExceptionDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.cb.cbtools.data.dao.ExceptionDao
    public Object deleteExceptions(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is released in the outer finally, so it goes back for reuse even
                // when the delete fails.
                SupportSQLiteStatement _stmt = ExceptionDao_Impl.this.preparedStmtOfDeleteExceptions.acquire();
                try {
                    ExceptionDao_Impl.this.db.beginTransaction();
                    try {
                        // The count of deleted rows is ignored.
                        _stmt.executeUpdateDelete();
                        ExceptionDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ExceptionDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    ExceptionDao_Impl.this.preparedStmtOfDeleteExceptions.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.cb.cbtools.data.dao.ExceptionDao
    public Flow<List<ExceptionRecord>> getExceptions() {
        // Acquired once per getExceptions call and shared by every emission of the returned Flow.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM exception_record ORDER BY time DESC", 0);
        // The Flow watches the exception_record table and reruns call on each write to it, so
        // inserts and deletes made through this DAO push a new list.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"exception_record"}, new Callable<List<ExceptionRecord>>() {
            @Override // java.util.concurrent.Callable
            public List<ExceptionRecord> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExceptionDao_Impl.this.db, statement, false, null);
                try {
                    // Each lookup throws if the column is missing, so a schema without one of
                    // these columns fails on the first query.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfExceptionDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_details");
                    int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
                    int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfStackTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stack_trace");
                    // Sized to the row count so the list does not grow while filling.
                    List<ExceptionRecord> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // line_number is the only nullable number, so it is read through isNull.
                        // The string columns come back as null from getString on SQL NULL.
                        Integer _tmpLineNumber = _cursor.isNull(_cursorIndexOfLineNumber) ? null : _cursor.getInt(_cursorIndexOfLineNumber);
                        // Argument order must match ExceptionRecord's primary constructor: id,
                        // details, class name, line, time, stack trace.
                        _result.add(new ExceptionRecord(_cursor.getInt(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfExceptionDetails),
                                _cursor.getString(_cursorIndexOfClassName),
                                _tmpLineNumber,
                                _cursor.getLong(_cursorIndexOfTime),
                                _cursor.getString(_cursorIndexOfStackTrace)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to Room's pool only when this callable is garbage-collected,
                // which ties the query's lifetime to the Flow's.
                statement.release();
            }
        });
    }
}
