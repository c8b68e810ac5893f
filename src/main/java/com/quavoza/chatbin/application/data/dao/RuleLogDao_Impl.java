/*
 * Stores, hides and reads rule log rows in the rule_log_record table of a Room database, mapping
 * each row to and from a RuleLogRecord through the enum, list and calendar converters. Writes go
 * through the insertion adapter or one of two reusable UPDATE statements, each inside a
 * transaction on Room's coroutine executor. The visibility "deletes" only flip the visible flag,
 * so reads filter on that flag instead of relying on removed rows. The two list reads return Flows
 * that run their query again whenever the table changes, and the single-row read is a suspending
 * one-shot query that returns null when nothing matches.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavoza.chatbin.application.data.constants.RuleType;
import com.quavoza.chatbin.application.data.converter.CollectionsConverter;
import com.quavoza.chatbin.application.data.converter.DateConverter;
import com.quavoza.chatbin.application.data.converter.EnumConverter;
import com.quavoza.chatbin.application.data.model.RuleLogRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RuleLogDao on a RoomDatabase; every statement object below is built once in the
 * constructor and shared by all calls on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleLogDao_Impl implements RuleLogDao {
  // Database that every query, transaction and invalidation-tracked Flow in this class runs
  // against.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds a RuleLogRecord's fifteen fields by position for
  // each insert.
  private final EntityInsertionAdapter<RuleLogRecord> __insertionAdapterOfRuleLogRecord;

  // Reused statement that sets visible on every row in the table; acquire and release must be
  // paired around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleLogs;

  // Reused statement that sets visible only on rows whose rule_type matches; callers bind visible
  // first, then the converted rule type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleLogsByType;

  // Only builds the statement wrappers; no SQL is compiled until a statement is first used.
  public RuleLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRuleLogRecord = new EntityInsertionAdapter<RuleLogRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new record built with id 0 does not write
        // 0 into the id column; on a conflict with an existing row, REPLACE removes that row and
        // writes this one.
        return "INSERT OR REPLACE INTO `rule_log_record` (`id`,`rule_id`,`rule_name`,`rule_type`,`sender_name`,`chat_text`,`chat_text_array`,`package_name`,`time`,`action_item`,`action_taken`,`test_mode`,`run`,`next_run`,`visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RuleLogRecord value) {
        // Parameter positions follow the column list in the query above; reordering either side
        // without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRuleId());
        if (value.getRuleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRuleName());
        }
        // Rule type is bound with no null branch, unlike the nullable text columns around it, so
        // the converter is expected to return a string for each record.
        final String _tmp = EnumConverter.INSTANCE.fromRuleType(value.getRuleType());
        stmt.bindString(4, _tmp);
        if (value.getSenderName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderName());
        }
        if (value.getChatText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatText());
        }
        // The list is flattened to one string by CollectionsConverter; a null result is stored as
        // SQL NULL and read back through fromStringToList.
        final String _tmp_1 = CollectionsConverter.INSTANCE.fromList(value.getChatTextArray());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageName());
        }
        // Calendar values are stored as a long from DateConverter; a null result becomes SQL NULL,
        // which the readers reject for time but accept for next_run.
        final Long _tmp_2 = DateConverter.INSTANCE.fromCalendar(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // Action item and action taken are bound as strings with no null check, matching the
        // readers, which call getString without isNull.
        stmt.bindString(10, value.getActionItem());
        stmt.bindString(11, value.getActionTaken());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
        // readers treat any nonzero value as true.
        final int _tmp_3 = value.getTestMode() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.getRun() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final Long _tmp_5 = DateConverter.INSTANCE.fromCalendar(value.getNextRun());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final int _tmp_6 = value.getVisible() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
      }
    };
    // Hides or shows all rows at once by rewriting the visible flag instead of deleting anything.
    this.__preparedStmtOfDeleteRuleLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table gets the bound value.
        final String _query = "UPDATE rule_log_record set visible = ?";
        return _query;
      }
    };
    // Same flag update as above, narrowed to one rule type.
    this.__preparedStmtOfDeleteRuleLogsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE rule_log_record set visible = ? WHERE rule_type =?";
        return _query;
      }
    };
  }

  // Suspends until the insert has run; CoroutinesRoom.execute with true runs the callable on
  // Room's transaction executor rather than the caller's thread.
  @Override
  public Object insertRuleLog(final RuleLogRecord ruleLogRecord, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit atomically; endTransaction in finally
        // rolls back if insert throws before setTransactionSuccessful.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRuleLogRecord.insert(ruleLogRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets visible on every row to the given flag; for example deleteRuleLogs(false) writes visible
  // = 0 everywhere, after which getRuleLogs(true) emits an empty list while the rows still exist.
  @Override
  public Object deleteRuleLogs(final boolean visible, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire hands out the shared compiled statement; it is rebound on every call, so stale
        // parameters from a previous call never leak through.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleLogs.acquire();
        int _argIndex = 1;
        final int _tmp = visible ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Nested try blocks order the cleanup: the transaction ends first, then the statement is
        // released, even when the update throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing returns the statement to the shared wrapper so the next call can reuse it
          // instead of compiling a new one.
          __preparedStmtOfDeleteRuleLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Like deleteRuleLogs but touches only rows of one rule type; for example (SOME_TYPE, false)
  // hides only that type's rows and leaves the flags of other types as they were.
  @Override
  public Object deleteRuleLogsByType(final RuleType ruleType, final boolean visible,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleLogsByType.acquire();
        int _argIndex = 1;
        final int _tmp = visible ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The rule type is matched by the same converted string that insertRuleLog stores, so both
        // sides must use EnumConverter.fromRuleType.
        final String _tmp_1 = EnumConverter.INSTANCE.fromRuleType(ruleType);
        _stmt.bindString(_argIndex, _tmp_1);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRuleLogsByType.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the rows whose visible flag matches, newest id first, and emits again after every write
  // to rule_log_record made through this database.
  @Override
  public Flow<List<RuleLogRecord>> getRuleLogs(final boolean visible) {
    final String _sql = "SELECT * FROM rule_log_record WHERE visible = ? ORDER BY id DESC";
    // Borrows a pooled query object sized for one argument; it is bound once here and reused on
    // every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = visible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The table-name array tells Room's invalidation tracker which table to watch; false means
    // each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"rule_log_record"}, new Callable<List<RuleLogRecord>>() {
      @Override
      public List<RuleLogRecord> call() throws Exception {
        // Re-executes the same bound statement on each emission, producing a fresh cursor every
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, before the loop; getColumnIndexOrThrow
          // fails fast if the table lacks an expected column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
          final int _cursorIndexOfChatTextArray = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text_array");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfActionItem = CursorUtil.getColumnIndexOrThrow(_cursor, "action_item");
          final int _cursorIndexOfActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "action_taken");
          final int _cursorIndexOfTestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "test_mode");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfNextRun = CursorUtil.getColumnIndexOrThrow(_cursor, "next_run");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          // Capacity is preset to the row count, so the list does not grow while the rows are
          // added.
          final List<RuleLogRecord> _result = new ArrayList<RuleLogRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleLogRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRuleId;
            _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final RuleType _tmpRuleType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRuleType);
            // The stored rule-type string is turned back into the enum through the inverse of the
            // converter used on insert.
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpChatText;
            if (_cursor.isNull(_cursorIndexOfChatText)) {
              _tmpChatText = null;
            } else {
              _tmpChatText = _cursor.getString(_cursorIndexOfChatText);
            }
            final List<String> _tmpChatTextArray;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChatTextArray)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChatTextArray);
            }
            // The list converter receives null for a NULL column and decides itself what list, if
            // any, that becomes.
            _tmpChatTextArray = CollectionsConverter.INSTANCE.fromStringToList(_tmp_1);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Calendar _tmpTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
            }
            final Calendar _tmp_3 = DateConverter.INSTANCE.toCalendar(_tmp_2);
            // Time is required: a NULL column, or a converter returning null, aborts the whole
            // read with IllegalStateException rather than building a record without a time.
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            } else {
              _tmpTime = _tmp_3;
            }
            final String _tmpActionItem;
            _tmpActionItem = _cursor.getString(_cursorIndexOfActionItem);
            final String _tmpActionTaken;
            _tmpActionTaken = _cursor.getString(_cursorIndexOfActionTaken);
            final boolean _tmpTestMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTestMode);
            // Any nonzero stored value reads as true, so 1, 2 or -1 all give true and only 0 gives
            // false.
            _tmpTestMode = _tmp_4 != 0;
            final boolean _tmpRun;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRun);
            _tmpRun = _tmp_5 != 0;
            final Calendar _tmpNextRun;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNextRun)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfNextRun);
            }
            // Unlike time, a NULL next_run is passed through, so the record may hold a null
            // next-run calendar.
            _tmpNextRun = DateConverter.INSTANCE.toCalendar(_tmp_6);
            final boolean _tmpVisible;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_7 != 0;
            // Constructor arguments are positional and must follow RuleLogRecord's parameter
            // order; the local names only mirror the columns.
            _item = new RuleLogRecord(_tmpId,_tmpRuleId,_tmpRuleName,_tmpRuleType,_tmpSenderName,_tmpChatText,_tmpChatTextArray,_tmpPackageName,_tmpTime,_tmpActionItem,_tmpActionTaken,_tmpTestMode,_tmpRun,_tmpNextRun,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized, because the Flow may
      // re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as getRuleLogs, narrowed to one rule type; both conditions must hold for a row to be
  // emitted.
  @Override
  public Flow<List<RuleLogRecord>> getRuleLogsForType(final RuleType ruleType,
      final boolean visible) {
    // Parameter order is rule_type first, then visible, matching the binds below.
    final String _sql = "SELECT * FROM rule_log_record WHERE rule_type =? and visible = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding here, outside the callable, fixes the filter for the Flow's whole life; a new call
    // is needed to filter on other values.
    final String _tmp = EnumConverter.INSTANCE.fromRuleType(ruleType);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = visible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Watches the same table, so hiding rows through either visibility update causes the next
    // emission to drop them.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"rule_log_record"}, new Callable<List<RuleLogRecord>>() {
      @Override
      public List<RuleLogRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
          final int _cursorIndexOfChatTextArray = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text_array");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfActionItem = CursorUtil.getColumnIndexOrThrow(_cursor, "action_item");
          final int _cursorIndexOfActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "action_taken");
          final int _cursorIndexOfTestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "test_mode");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfNextRun = CursorUtil.getColumnIndexOrThrow(_cursor, "next_run");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<RuleLogRecord> _result = new ArrayList<RuleLogRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleLogRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRuleId;
            _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final RuleType _tmpRuleType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRuleType);
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp_2);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpChatText;
            if (_cursor.isNull(_cursorIndexOfChatText)) {
              _tmpChatText = null;
            } else {
              _tmpChatText = _cursor.getString(_cursorIndexOfChatText);
            }
            final List<String> _tmpChatTextArray;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChatTextArray)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChatTextArray);
            }
            _tmpChatTextArray = CollectionsConverter.INSTANCE.fromStringToList(_tmp_3);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Calendar _tmpTime;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTime);
            }
            // Same NULL-time rule as in getRuleLogs: one row without a time makes the entire
            // emission fail.
            final Calendar _tmp_5 = DateConverter.INSTANCE.toCalendar(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            } else {
              _tmpTime = _tmp_5;
            }
            final String _tmpActionItem;
            _tmpActionItem = _cursor.getString(_cursorIndexOfActionItem);
            final String _tmpActionTaken;
            _tmpActionTaken = _cursor.getString(_cursorIndexOfActionTaken);
            final boolean _tmpTestMode;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTestMode);
            _tmpTestMode = _tmp_6 != 0;
            final boolean _tmpRun;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRun);
            _tmpRun = _tmp_7 != 0;
            final Calendar _tmpNextRun;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNextRun)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNextRun);
            }
            _tmpNextRun = DateConverter.INSTANCE.toCalendar(_tmp_8);
            final boolean _tmpVisible;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_9 != 0;
            // Each matching row becomes one record; an empty result still emits an empty list
            // rather than nothing.
            _item = new RuleLogRecord(_tmpId,_tmpRuleId,_tmpRuleName,_tmpRuleType,_tmpSenderName,_tmpChatText,_tmpChatTextArray,_tmpPackageName,_tmpTime,_tmpActionItem,_tmpActionTaken,_tmpTestMode,_tmpRun,_tmpNextRun,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query released only at finalization, for the same reason as in getRuleLogs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns the highest-id row matching all four filters, or null when none match.
  @Override
  public Object getLastLogWithRuleTypeAndRuleName(final RuleType ruleType, final String ruleName,
      final boolean visible, final boolean run, final Continuation<? super RuleLogRecord> $completion) {
    // ORDER BY id DESC with LIMIT 1 selects the largest id, so "last" means most recently assigned
    // id, not the latest time value.
    final String _sql = "SELECT * FROM rule_log_record WHERE rule_type = ? AND rule_name = ? AND visible = ? AND run = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp = EnumConverter.INSTANCE.fromRuleType(ruleType);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    // ruleName is bound with bindString and no null branch, and an SQL comparison with NULL never
    // matches, so records with a null rule name cannot be found here.
    _statement.bindString(_argIndex, ruleName);
    _argIndex = 3;
    final int _tmp_1 = visible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    final int _tmp_2 = run ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // The cancellation signal lets Room interrupt the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // One-shot execution with no transaction; unlike the Flows, this query is not re-run when the
    // table changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RuleLogRecord>() {
      @Override
      public RuleLogRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
          final int _cursorIndexOfChatTextArray = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text_array");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfActionItem = CursorUtil.getColumnIndexOrThrow(_cursor, "action_item");
          final int _cursorIndexOfActionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "action_taken");
          final int _cursorIndexOfTestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "test_mode");
          final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
          final int _cursorIndexOfNextRun = CursorUtil.getColumnIndexOrThrow(_cursor, "next_run");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final RuleLogRecord _result;
          // moveToFirst is enough because LIMIT 1 allows at most one row.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRuleId;
            _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            final String _tmpRuleName;
            if (_cursor.isNull(_cursorIndexOfRuleName)) {
              _tmpRuleName = null;
            } else {
              _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            }
            final RuleType _tmpRuleType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfRuleType);
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp_3);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpChatText;
            if (_cursor.isNull(_cursorIndexOfChatText)) {
              _tmpChatText = null;
            } else {
              _tmpChatText = _cursor.getString(_cursorIndexOfChatText);
            }
            final List<String> _tmpChatTextArray;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChatTextArray)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfChatTextArray);
            }
            _tmpChatTextArray = CollectionsConverter.INSTANCE.fromStringToList(_tmp_4);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Calendar _tmpTime;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
            }
            final Calendar _tmp_6 = DateConverter.INSTANCE.toCalendar(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            } else {
              _tmpTime = _tmp_6;
            }
            final String _tmpActionItem;
            _tmpActionItem = _cursor.getString(_cursorIndexOfActionItem);
            final String _tmpActionTaken;
            _tmpActionTaken = _cursor.getString(_cursorIndexOfActionTaken);
            final boolean _tmpTestMode;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTestMode);
            _tmpTestMode = _tmp_7 != 0;
            final boolean _tmpRun;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRun);
            _tmpRun = _tmp_8 != 0;
            final Calendar _tmpNextRun;
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfNextRun)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfNextRun);
            }
            _tmpNextRun = DateConverter.INSTANCE.toCalendar(_tmp_9);
            final boolean _tmpVisible;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_10 != 0;
            // Built with the same column mapping as the list readers, including the failure on a
            // NULL time.
            _result = new RuleLogRecord(_tmpId,_tmpRuleId,_tmpRuleName,_tmpRuleType,_tmpSenderName,_tmpChatText,_tmpChatTextArray,_tmpPackageName,_tmpTime,_tmpActionItem,_tmpActionTaken,_tmpTestMode,_tmpRun,_tmpNextRun,_tmpVisible);
          } else {
            // No matching row yields null, which is what the caller receives from the suspend
            // call.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, since no later re-run will need this query.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every converter used above is reached through its INSTANCE field
  // rather than one supplied to the database at runtime.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
