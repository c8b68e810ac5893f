/*
 * Stores and reads the `selected_app` table (an id, a package name and a priority per row) for the
 * AppDao interface, on top of Room. The constructor builds the reusable insert and delete
 * statements once, and the suspend methods hand a Callable to CoroutinesRoom.execute, which runs
 * it off the caller's thread and finishes through the given Continuation. Writes wrap their
 * statement in an explicit begin/mark-successful/end transaction, so a thrown exception ends the
 * transaction without the success mark and nothing is committed. The flow read re-runs its query
 * whenever Room reports a change to `selected_app`, so a replace-insert or delete here makes it
 * emit a fresh list.
 */
package com.quavoza.chatbin.application.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavoza.chatbin.application.data.model.SelectedApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AppDao_Impl implements AppDao {
    private final RoomDatabase db;
    /**
     * Conflict-ignoring insert: a row that clashes on a key is skipped and the stored row kept;
     * insertApp and insertAllApps use the replacing adapter below instead.
     */
    private final EntityInsertionAdapter<SelectedApp> insertionAdapterOfSelectedApp;
    /**
     * Conflict-replacing insert, used by insertApp and insertAllApps, so writing an app whose key
     * already exists overwrites the old row instead of failing.
     */
    private final EntityInsertionAdapter<SelectedApp> insertionAdapterOfSelectedAppReplace;
    /**
     * Single-package delete statement, shared across calls; each user must acquire it, bind, and
     * release it again.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteApp;

    /**
     * No type converters are needed because every column maps straight to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AppDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfSelectedApp = new EntityInsertionAdapter<SelectedApp>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // nullif(?, 0) writes a NULL id when the entity's id is 0, so a fresh SelectedApp
                // with id 0 is not stored with a literal 0 key.
                return "INSERT OR IGNORE INTO `selected_app` (`id`,`package_name`,`priority`) VALUES (nullif(?, 0),?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SelectedApp entity) {
                // Bind positions 1 to 3 follow the column list in the query text: id,
                // package_name, priority.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getPackageName());
                statement.bindLong(3, entity.getPriority());
            }
        };
        this.insertionAdapterOfSelectedAppReplace = new EntityInsertionAdapter<SelectedApp>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `selected_app` (`id`,`package_name`,`priority`) VALUES (nullif(?, 0),?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SelectedApp entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getPackageName());
                statement.bindLong(3, entity.getPriority());
            }
        };
        this.preparedStmtOfDeleteApp = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM selected_app where package_name =?";
            }
        };
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Object insertApp(final SelectedApp selectedApp, Continuation<? super Unit> $completion) {
        // The true flag asks CoroutinesRoom to run the Callable inside a transaction context; the
        // explicit begin/end below still controls the commit.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AppDao_Impl.this.db.beginTransaction();
                try {
                    AppDao_Impl.this.insertionAdapterOfSelectedAppReplace.insert(selectedApp);
                    // Marking success before endTransaction is what commits; if insert throws,
                    // this line is skipped and endTransaction rolls back.
                    AppDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AppDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Object insertAllApps(final List<SelectedApp> selectedApps, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AppDao_Impl.this.db.beginTransaction();
                try {
                    // The whole list is inserted within one transaction, so either every row is
                    // written or, on an exception, none are.
                    AppDao_Impl.this.insertionAdapterOfSelectedAppReplace.insert(selectedApps);
                    AppDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AppDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Object deleteApp(final String packageName, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The package name is bound before the transaction opens; the outer finally
                // returns the shared statement even if the delete or the transaction throws.
                SupportSQLiteStatement _stmt = AppDao_Impl.this.preparedStmtOfDeleteApp.acquire();
                _stmt.bindString(1, packageName);
                try {
                    AppDao_Impl.this.db.beginTransaction();
                    try {
                        // The number of deleted rows is discarded; deleting a package that is not
                        // stored is not an error.
                        _stmt.executeUpdateDelete();
                        AppDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AppDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    AppDao_Impl.this.preparedStmtOfDeleteApp.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Flow<List<SelectedApp>> getSelectedAppFlow() {
        // Ordering by priority ascending means the lowest priority value comes first, e.g.
        // priorities 3, 1, 2 are emitted as 1, 2, 3.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM selected_app ORDER BY priority ASC", 0);
        // The table list tells Room which invalidations re-run this Callable; false means reads
        // run outside a transaction.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"selected_app"}, new Callable<List<SelectedApp>>() {
            @Override // java.util.concurrent.Callable
            public List<SelectedApp> call() throws Exception {
                Cursor _cursor = DBUtil.query(AppDao_Impl.this.db, statement, false, null);
                try {
                    // Columns are looked up by name, so a schema lacking any of the three columns
                    // throws here rather than reading the wrong index.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    // The list is pre-sized to the row count; an empty table yields an empty list,
                    // not null.
                    List<SelectedApp> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _result.add(new SelectedApp(_tmpId, _tmpPackageName, _tmpPriority));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object is reused for every emission of the flow, so it is released
                // only when this Callable is finalized, not after each run.
                statement.release();
            }
        });
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Object getSelectedApp(Continuation<? super List<SelectedApp>> $completion) {
        // Unlike the flow, this read has no ORDER BY, so row order is whatever SQLite returns.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM selected_app", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<SelectedApp>>() {
            @Override // java.util.concurrent.Callable
            public List<SelectedApp> call() throws Exception {
                Cursor _cursor = DBUtil.query(AppDao_Impl.this.db, statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    List<SelectedApp> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _result.add(new SelectedApp(_tmpId, _tmpPackageName, _tmpPriority));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query runs once, so it is released right after the cursor is closed.
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Object getSelectedPackages(Continuation<? super List<String>> $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT package_name FROM selected_app", 0);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() throws Exception {
                Cursor _cursor = DBUtil.query(AppDao_Impl.this.db, statement, false, null);
                try {
                    List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only package_name is selected, so it is always column 0 of the cursor.
                        String _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override // com.quavoza.chatbin.application.data.dao.AppDao
    public Object deleteApps(final String[] packageNames, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The IN list is built per call with one placeholder per name, e.g. three names
                // give "IN (?,?,?)" bound at positions 1, 2 and 3; that is why this statement is
                // compiled fresh and not shared like the single delete.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM selected_app where package_name IN (");
                StringUtil.appendPlaceholders(_stringBuilder, packageNames.length);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                SupportSQLiteStatement _stmt = AppDao_Impl.this.db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : packageNames) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Binding happens before the transaction starts, and the delete of all listed
                // packages commits or rolls back as one unit.
                AppDao_Impl.this.db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    AppDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AppDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }
}
