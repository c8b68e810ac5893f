/*
 * Implements ChatDao on a RoomDatabase, storing and reading two tables, chat_record and
 * sender_record, and turning each row into a ChatRecord or SenderRecord column by column. Inserts
 * go through two EntityInsertionAdapter objects and updates and deletes through three
 * SharedSQLiteStatement objects; all are built once in the constructor against the same database
 * and reused on every call. Each suspend method binds its arguments and passes a Callable to
 * CoroutinesRoom.execute. Write paths wrap their statement in an explicit transaction. Read paths
 * open a cursor with a cancellation signal, map rows, and close the cursor and release the pooled
 * query in finally, while two methods return PagingSources that apply the same row mapping to each
 * page. Booleans are stored as 1, 0 or NULL, Side and Source as text through EnumConverter, and
 * Calendar times as longs through DateConverter.
 */
package com.quavoza.chatbin.application.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavoza.chatbin.application.data.constants.Side;
import com.quavoza.chatbin.application.data.constants.Source;
import com.quavoza.chatbin.application.data.converter.DateConverter;
import com.quavoza.chatbin.application.data.converter.EnumConverter;
import com.quavoza.chatbin.application.data.model.ChatRecord;
import com.quavoza.chatbin.application.data.model.SenderRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Every adapter, shared statement, read query and paging source in this class runs against this
  // one database, and its beginTransaction and endTransaction calls bracket each write.
  private final RoomDatabase __db;

  // Compiled once and reused for every chat insert. Its conflict rule is IGNORE, so a row that
  // clashes with a stored one is skipped and the stored row stays untouched.
  private final EntityInsertionAdapter<ChatRecord> __insertionAdapterOfChatRecord;

  // Reused for every sender insert. Its conflict rule is REPLACE, so a clashing stored row is
  // deleted and the new row is written in its place.
  private final EntityInsertionAdapter<SenderRecord> __insertionAdapterOfSenderRecord;

  // A single reusable UPDATE statement. Each use pairs acquire with release, so the compiled
  // statement is handed back for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSenderRecords;

  // Reusable DELETE for chat_record keyed on the sender and package pair; acquired and released
  // per call like the update above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatRecords;

  // Reusable DELETE for sender_record with the same sender and package key and the same acquire
  // and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSenderRecords;

  // Builds every insert adapter and shared statement up front, so later calls only bind values and
  // execute them. Nothing touches the database until one of the methods runs.
  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRecord = new EntityInsertionAdapter<ChatRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 is id and 13 is date_change.
        // nullif(?, 0) turns an id of 0 into NULL, so a new ChatRecord with id 0 gets a key chosen
        // by SQLite for an INTEGER PRIMARY KEY column, while a nonzero id is written as given. Any
        // constraint clash makes OR IGNORE drop the row.
        return "INSERT OR IGNORE INTO `chat_record` (`id`,`sender_name`,`package_name`,`chat_text`,`summary_text`,`group_flag`,`group_text`,`test_mode`,`side`,`source`,`assistant_flag`,`time`,`date_change`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatRecord entity) {
        // id is a primitive and is always bound. The value 0 is what the nullif in the query turns
        // into NULL.
        statement.bindLong(1, entity.getId());
        // Each nullable text field binds SQL NULL when absent, not an empty string, and the
        // readers below turn NULL back into null.
        if (entity.getSenderName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSenderName());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getChatText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChatText());
        }
        if (entity.getSummaryText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSummaryText());
        }
        // A nullable Boolean goes into a three-state column: true binds 1, false binds 0, and null
        // binds NULL. For example, a group flag of Boolean.FALSE stores 0, which the readers turn
        // back into false because they test the value against 0.
        final Integer _tmp;
        if (entity.getGroupFlag() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getGroupFlag() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getGroupText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGroupText());
        }
        // The test-mode flag uses the same three-state mapping at index 8.
        final Integer _tmp_1;
        if (entity.getTestMode() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getTestMode() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // Side and Source are bound with bindString and no null branch, so both are treated as
        // required. Their stored text is whatever EnumConverter writes, and its toSide and
        // toSource must read that text back.
        statement.bindString(9, EnumConverter.INSTANCE.fromSide(entity.getSide()));
        statement.bindString(10, EnumConverter.INSTANCE.fromSource(entity.getSource()));
        // The assistant flag uses the same three-state mapping at index 11.
        final Integer _tmp_2;
        if (entity.getAssistantFlag() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getAssistantFlag() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        // The Calendar is stored as the Long that DateConverter returns, and a null result stores
        // NULL. Every reader here passes that value back through toCalendar and throws
        // IllegalStateException if the result is null.
        final Long _tmp_3 = DateConverter.INSTANCE.fromCalendar(entity.getTime());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        // dateChange is a primitive boolean, so column 13 always holds 1 or 0 and never NULL.
        final int _tmp_4 = entity.getDateChange() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
      }
    };
    this.__insertionAdapterOfSenderRecord = new EntityInsertionAdapter<SenderRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders match bind indexes 1 to 11 below. Under OR REPLACE, a row that
        // clashes on a unique or primary key is deleted and this one inserted, so writing a
        // SenderRecord with an existing id overwrites the whole stored row, profile_pic included.
        return "INSERT OR REPLACE INTO `sender_record` (`id`,`sender_name`,`package_name`,`chat_text`,`group_flag`,`is_repliable`,`reply_id`,`side`,`source`,`profile_pic`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SenderRecord entity) {
        // As with chat records, the nullif in the query turns an id of 0 into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getSenderName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSenderName());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        if (entity.getChatText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChatText());
        }
        // The group flag follows the same true to 1, false to 0, null to NULL mapping as in
        // chat_record.
        final Integer _tmp;
        if (entity.getGroupFlag() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getGroupFlag() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // isRepliable uses the same three-state mapping. getAllRepliableSenderRecords matches only
        // 1 or 0, so a sender stored here with null never shows up in that list.
        final Integer _tmp_1;
        if (entity.isRepliable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isRepliable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        // reply_id is optional text and stores NULL when absent.
        if (entity.getReplyId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getReplyId());
        }
        statement.bindString(8, EnumConverter.INSTANCE.fromSide(entity.getSide()));
        statement.bindString(9, EnumConverter.INSTANCE.fromSource(entity.getSource()));
        // The profile picture is stored as a raw BLOB, and an absent picture stores NULL.
        if (entity.getProfilePic() == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, entity.getProfilePic());
        }
        final Long _tmp_2 = DateConverter.INSTANCE.fromCalendar(entity.getTime());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfUpdateSenderRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only these four columns change. Every row that matches both sender_name and package_name
        // is updated, so if a pair has several rows, they all get the same text, side, source and
        // time.
        final String _query = "UPDATE sender_record set chat_text = ?, side = ? , source = ? , time = ? WHERE sender_name = ? AND package_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every chat row for the pair. There is no limit, so the whole conversation for
        // that sender and package goes.
        final String _query = "DELETE FROM chat_record WHERE sender_name = ? AND package_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSenderRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sender_record WHERE sender_name = ? AND package_name = ?";
        return _query;
      }
    };
  }

  // The returned Object is the suspend result. The caller receives the Long row id once the
  // Callable finishes.
  @Override
  public Object insertChatRecords(final ChatRecord chatRecord,
      final Continuation<? super Long> $completion) {
    // The true flag makes Room run the Callable in a write transaction. The explicit begin,
    // setTransactionSuccessful and end below commit the insert only if insertAndReturnId returns
    // without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id. When INSERT OR IGNORE skips the row, nothing changes and the
          // result is -1, so a caller can tell a duplicate from a fresh insert.
          final Long _result = __insertionAdapterOfChatRecord.insertAndReturnId(chatRecord);
          // The transaction is marked successful only after the insert returns. If the insert
          // throws, endTransaction in finally rolls it back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSenderRecord(final SenderRecord senderRecord,
      final Continuation<? super Unit> $completion) {
    // This is a write, so the Callable also runs as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert returns nothing, so the caller cannot tell whether REPLACE removed an existing
          // row first.
          __insertionAdapterOfSenderRecord.insert(senderRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSenderRecords(final String chatText, final Side side, final Calendar time,
      final Source source, final String senderName, final String packageName,
      final Continuation<? super Unit> $completion) {
    // Runs as a write transaction. Every argument is captured by the Callable and bound inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled UPDATE, and the outer finally releases it, so a
        // failure while updating still frees it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSenderRecords.acquire();
        int _argIndex = 1;
        // Placeholders are bound in SQL order, not parameter order: chat_text, side, source, time,
        // sender_name, package_name. So source, the fourth parameter, goes to index 3, and time,
        // the third, goes to index 4. chatText is bound with bindString and no null branch, so it
        // is treated as required.
        _stmt.bindString(_argIndex, chatText);
        _argIndex = 2;
        _stmt.bindString(_argIndex, EnumConverter.INSTANCE.fromSide(side));
        _argIndex = 3;
        _stmt.bindString(_argIndex, EnumConverter.INSTANCE.fromSource(source));
        _argIndex = 4;
        // A null Calendar, or a converter that returns null, stores NULL in time. The readers of
        // sender_record then throw on that row.
        final Long _tmp = DateConverter.INSTANCE.fromCalendar(time);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 5;
        // A null senderName binds NULL, and sender_name = NULL is never true in SQL, so the update
        // matches no rows.
        if (senderName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, senderName);
        }
        _argIndex = 6;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
        // Binding happens before the transaction opens. The inner finally ends the transaction,
        // rolling back if executeUpdateDelete threw, and then the outer finally releases the
        // statement.
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so a call that matches nothing completes the
            // same way as one that matches many.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSenderRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteChatRecords(final String senderName, final String packageName,
      final Continuation<? super Unit> $completion) {
    // Runs as a write transaction. Only chat_record rows are removed; sender_record rows for the
    // same pair stay until deleteSenderRecords runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatRecords.acquire();
        int _argIndex = 1;
        // A null name or package binds NULL, and = NULL matches nothing, so the delete then
        // removes no rows.
        if (senderName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, senderName);
        }
        _argIndex = 2;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
        // Same nesting as the update: the transaction closes before the shared statement is
        // released.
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
          __preparedStmtOfDeleteChatRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSenderRecords(final String senderName, final String packageName,
      final Continuation<? super Unit> $completion) {
    // Same pattern for sender_record. Every row of the pair is deleted, not just the newest one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSenderRecords.acquire();
        int _argIndex = 1;
        if (senderName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, senderName);
        }
        _argIndex = 2;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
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
          __preparedStmtOfDeleteSenderRecords.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastChatRecordsForPackageAndSender(final String senderName,
      final String packageName, final Continuation<? super ChatRecord> $completion) {
    // package_name is the first placeholder here, unlike the other pair queries, so the binding
    // below is package first, then sender. ORDER BY time DESC LIMIT 1 keeps the row with the
    // largest stored time; which row wins a tie is left to SQLite.
    final String _sql = "SELECT * FROM chat_record WHERE package_name = ? and sender_name = ? ORDER BY time DESC limit 1";
    // Takes a pooled query with two argument slots. It is bound here on the caller's thread and
    // released in the finally inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (senderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderName);
    }
    // The signal lets cancelling the calling coroutine stop a query that is running. The false
    // flag means this read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatRecord>() {
      @Override
      @Nullable
      public ChatRecord call() throws Exception {
        // Runs the bound query. The statement was acquired before execute, and the finally below
        // releases it after the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
          final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_text");
          final int _cursorIndexOfGroupFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "group_flag");
          final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "group_text");
          final int _cursorIndexOfTestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "test_mode");
          final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAssistantFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_flag");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDateChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_change");
          final ChatRecord _result;
          // An empty result gives null rather than an exception, so a sender and package with no
          // chats yields null to the caller.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read with getInt, matching the int the ChatRecord constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpChatText;
            if (_cursor.isNull(_cursorIndexOfChatText)) {
              _tmpChatText = null;
            } else {
              _tmpChatText = _cursor.getString(_cursorIndexOfChatText);
            }
            final String _tmpSummaryText;
            if (_cursor.isNull(_cursorIndexOfSummaryText)) {
              _tmpSummaryText = null;
            } else {
              _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
            }
            final Boolean _tmpGroupFlag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupFlag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGroupFlag);
            }
            if (_tmp == null) {
              _tmpGroupFlag = null;
            } else {
              // Any nonzero stored value reads back as true and NULL reads back as null, which
              // keeps the three states the insert adapter wrote. For example, 1 gives true and 0
              // gives false.
              _tmpGroupFlag = _tmp != 0;
            }
            final String _tmpGroupText;
            if (_cursor.isNull(_cursorIndexOfGroupText)) {
              _tmpGroupText = null;
            } else {
              _tmpGroupText = _cursor.getString(_cursorIndexOfGroupText);
            }
            final Boolean _tmpTestMode;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTestMode)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTestMode);
            }
            if (_tmp_1 == null) {
              _tmpTestMode = null;
            } else {
              _tmpTestMode = _tmp_1 != 0;
            }
            final Side _tmpSide;
            final String _tmp_2;
            // side and source are read without an isNull check, so a NULL there reaches
            // EnumConverter.toSide or toSource as null.
            _tmp_2 = _cursor.getString(_cursorIndexOfSide);
            _tmpSide = EnumConverter.INSTANCE.toSide(_tmp_2);
            final Source _tmpSource;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSource);
            _tmpSource = EnumConverter.INSTANCE.toSource(_tmp_3);
            final Boolean _tmpAssistantFlag;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssistantFlag)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAssistantFlag);
            }
            if (_tmp_4 == null) {
              _tmpAssistantFlag = null;
            } else {
              _tmpAssistantFlag = _tmp_4 != 0;
            }
            final Calendar _tmpTime;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
            }
            // time is required on the model. A NULL column, or a converter that returns null,
            // stops the read with IllegalStateException instead of building a record.
            _tmpTime = DateConverter.INSTANCE.toCalendar(_tmp_5);
            if (_tmpTime == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            final boolean _tmpDateChange;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDateChange);
            // date_change maps 0 to false and every other value to true.
            _tmpDateChange = _tmp_6 != 0;
            // The constructor arguments follow the model's field order, which differs from the
            // bind index order used by the insert adapter.
            _result = new ChatRecord(_tmpId,_tmpSenderName,_tmpPackageName,_tmpChatText,_tmpSummaryText,_tmpGroupFlag,_tmpGroupText,_tmpTestMode,_tmpSide,_tmpSource,_tmpAssistantFlag,_tmpTime,_tmpDateChange);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both run even
          // if row conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSenderRecords(final String senderName, final String packageName,
      final Continuation<? super SenderRecord> $completion) {
    // There is no LIMIT, but only the first row is read below, so this returns the sender row with
    // the newest time and ignores the rest.
    final String _sql = "SELECT * FROM sender_record WHERE sender_name = ? and package_name = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (senderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderName);
    }
    _argIndex = 2;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, cancellable through the signal, like the chat lookup above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SenderRecord>() {
      @Override
      @Nullable
      public SenderRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
          final int _cursorIndexOfGroupFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "group_flag");
          final int _cursorIndexOfIsRepliable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repliable");
          final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_id");
          final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final SenderRecord _result;
          // No matching row gives null. Only one row is ever converted, however many match.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpChatText;
            if (_cursor.isNull(_cursorIndexOfChatText)) {
              _tmpChatText = null;
            } else {
              _tmpChatText = _cursor.getString(_cursorIndexOfChatText);
            }
            final Boolean _tmpGroupFlag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupFlag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGroupFlag);
            }
            if (_tmp == null) {
              _tmpGroupFlag = null;
            } else {
              _tmpGroupFlag = _tmp != 0;
            }
            final Boolean _tmpIsRepliable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRepliable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepliable);
            }
            if (_tmp_1 == null) {
              _tmpIsRepliable = null;
            } else {
              _tmpIsRepliable = _tmp_1 != 0;
            }
            final String _tmpReplyId;
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null;
            } else {
              _tmpReplyId = _cursor.getString(_cursorIndexOfReplyId);
            }
            final Side _tmpSide;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSide);
            _tmpSide = EnumConverter.INSTANCE.toSide(_tmp_2);
            final Source _tmpSource;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSource);
            _tmpSource = EnumConverter.INSTANCE.toSource(_tmp_3);
            final byte[] _tmpProfilePic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmpProfilePic = null;
            } else {
              // The blob bytes are returned as read from the cursor and put into the record
              // unchanged.
              _tmpProfilePic = _cursor.getBlob(_cursorIndexOfProfilePic);
            }
            final Calendar _tmpTime;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTime);
            }
            // A NULL time stops the read with IllegalStateException, just as in the chat reader.
            _tmpTime = DateConverter.INSTANCE.toCalendar(_tmp_4);
            if (_tmpTime == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            _result = new SenderRecord(_tmpId,_tmpSenderName,_tmpPackageName,_tmpChatText,_tmpGroupFlag,_tmpIsRepliable,_tmpReplyId,_tmpSide,_tmpSource,_tmpProfilePic,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRepliableSenderRecords(final boolean isRepliable,
      final Continuation<? super List<SenderRecord>> $completion) {
    // Filters on is_repliable and sorts by package_name descending. Rows within one package are
    // not ordered by time.
    final String _sql = "SELECT * FROM sender_record where is_repliable = ? ORDER BY package_name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true binds 1 and false binds 0. Rows whose is_repliable is NULL match neither value and are
    // never returned.
    final int _tmp = isRepliable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns a List rather than a single record, again read outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SenderRecord>>() {
      @Override
      @NonNull
      public List<SenderRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
          final int _cursorIndexOfGroupFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "group_flag");
          final int _cursorIndexOfIsRepliable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repliable");
          final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_id");
          final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Presized from the cursor count. No rows gives an empty list, never null.
          final List<SenderRecord> _result = new ArrayList<SenderRecord>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited exactly once in the
          // query's order.
          while (_cursor.moveToNext()) {
            final SenderRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpChatText;
            if (_cursor.isNull(_cursorIndexOfChatText)) {
              _tmpChatText = null;
            } else {
              _tmpChatText = _cursor.getString(_cursorIndexOfChatText);
            }
            final Boolean _tmpGroupFlag;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupFlag)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfGroupFlag);
            }
            if (_tmp_1 == null) {
              _tmpGroupFlag = null;
            } else {
              _tmpGroupFlag = _tmp_1 != 0;
            }
            final Boolean _tmpIsRepliable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsRepliable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepliable);
            }
            if (_tmp_2 == null) {
              _tmpIsRepliable = null;
            } else {
              _tmpIsRepliable = _tmp_2 != 0;
            }
            final String _tmpReplyId;
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null;
            } else {
              _tmpReplyId = _cursor.getString(_cursorIndexOfReplyId);
            }
            final Side _tmpSide;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSide);
            _tmpSide = EnumConverter.INSTANCE.toSide(_tmp_3);
            final Source _tmpSource;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSource);
            _tmpSource = EnumConverter.INSTANCE.toSource(_tmp_4);
            final byte[] _tmpProfilePic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmpProfilePic = null;
            } else {
              _tmpProfilePic = _cursor.getBlob(_cursorIndexOfProfilePic);
            }
            final Calendar _tmpTime;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTime);
            }
            _tmpTime = DateConverter.INSTANCE.toCalendar(_tmp_5);
            if (_tmpTime == null) {
              // One row with a NULL time makes the whole call throw, and no partial list is
              // returned.
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            _item = new SenderRecord(_tmpId,_tmpSenderName,_tmpPackageName,_tmpChatText,_tmpGroupFlag,_tmpIsRepliable,_tmpReplyId,_tmpSide,_tmpSource,_tmpProfilePic,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  @NonNull
  public PagingSource<Integer, SenderRecord> chatRecordPagingSource(final String packageName) {
    // Selects every sender row for one package, newest time first. A null package binds NULL and
    // produces an empty source.
    final String _sql = "SELECT * FROM sender_record WHERE package_name = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // LimitOffsetPagingSource runs the query one page at a time using LIMIT and OFFSET. The table
    // name lets it invalidate itself when sender_record changes, so the pager reloads after
    // inserts, updates or deletes there.
    return new LimitOffsetPagingSource<SenderRecord>(_statement, __db, "sender_record") {
      @Override
      @NonNull
      protected List<SenderRecord> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(cursor, "chat_text");
        final int _cursorIndexOfGroupFlag = CursorUtil.getColumnIndexOrThrow(cursor, "group_flag");
        final int _cursorIndexOfIsRepliable = CursorUtil.getColumnIndexOrThrow(cursor, "is_repliable");
        final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(cursor, "reply_id");
        final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(cursor, "side");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final List<SenderRecord> _result = new ArrayList<SenderRecord>(cursor.getCount());
        while (cursor.moveToNext()) {
          final SenderRecord _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpSenderName;
          if (cursor.isNull(_cursorIndexOfSenderName)) {
            _tmpSenderName = null;
          } else {
            _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
          }
          final String _tmpPackageName;
          if (cursor.isNull(_cursorIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
          }
          final String _tmpChatText;
          if (cursor.isNull(_cursorIndexOfChatText)) {
            _tmpChatText = null;
          } else {
            _tmpChatText = cursor.getString(_cursorIndexOfChatText);
          }
          final Boolean _tmpGroupFlag;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfGroupFlag)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfGroupFlag);
          }
          if (_tmp == null) {
            _tmpGroupFlag = null;
          } else {
            _tmpGroupFlag = _tmp != 0;
          }
          final Boolean _tmpIsRepliable;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfIsRepliable)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsRepliable);
          }
          if (_tmp_1 == null) {
            _tmpIsRepliable = null;
          } else {
            _tmpIsRepliable = _tmp_1 != 0;
          }
          final String _tmpReplyId;
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpReplyId = null;
          } else {
            _tmpReplyId = cursor.getString(_cursorIndexOfReplyId);
          }
          final Side _tmpSide;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfSide);
          _tmpSide = EnumConverter.INSTANCE.toSide(_tmp_2);
          final Source _tmpSource;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfSource);
          _tmpSource = EnumConverter.INSTANCE.toSource(_tmp_3);
          final byte[] _tmpProfilePic;
          if (cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = cursor.getBlob(_cursorIndexOfProfilePic);
          }
          final Calendar _tmpTime;
          final Long _tmp_4;
          if (cursor.isNull(_cursorIndexOfTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getLong(_cursorIndexOfTime);
          }
          _tmpTime = DateConverter.INSTANCE.toCalendar(_tmp_4);
          // A NULL time throws while the page loads, and that page load fails.
          if (_tmpTime == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
          }
          _item = new SenderRecord(_tmpId,_tmpSenderName,_tmpPackageName,_tmpChatText,_tmpGroupFlag,_tmpIsRepliable,_tmpReplyId,_tmpSide,_tmpSource,_tmpProfilePic,_tmpTime);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  @NonNull
  public PagingSource<Integer, ChatRecord> chatRecordPagingSource(final String senderName,
      final String packageName) {
    // Pages chat_record for one sender and package pair, newest first. Each row gets the same
    // mapping as in getLastChatRecordsForPackageAndSender.
    final String _sql = "SELECT * FROM chat_record WHERE sender_name = ? AND package_name = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (senderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderName);
    }
    _argIndex = 2;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Invalidation is keyed on chat_record, so changes to sender_record do not refresh this
    // source.
    return new LimitOffsetPagingSource<ChatRecord>(_statement, __db, "chat_record") {
      @Override
      @NonNull
      protected List<ChatRecord> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(cursor, "chat_text");
        final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(cursor, "summary_text");
        final int _cursorIndexOfGroupFlag = CursorUtil.getColumnIndexOrThrow(cursor, "group_flag");
        final int _cursorIndexOfGroupText = CursorUtil.getColumnIndexOrThrow(cursor, "group_text");
        final int _cursorIndexOfTestMode = CursorUtil.getColumnIndexOrThrow(cursor, "test_mode");
        final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(cursor, "side");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfAssistantFlag = CursorUtil.getColumnIndexOrThrow(cursor, "assistant_flag");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int _cursorIndexOfDateChange = CursorUtil.getColumnIndexOrThrow(cursor, "date_change");
        final List<ChatRecord> _result = new ArrayList<ChatRecord>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ChatRecord _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpSenderName;
          if (cursor.isNull(_cursorIndexOfSenderName)) {
            _tmpSenderName = null;
          } else {
            _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
          }
          final String _tmpPackageName;
          if (cursor.isNull(_cursorIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
          }
          final String _tmpChatText;
          if (cursor.isNull(_cursorIndexOfChatText)) {
            _tmpChatText = null;
          } else {
            _tmpChatText = cursor.getString(_cursorIndexOfChatText);
          }
          final String _tmpSummaryText;
          if (cursor.isNull(_cursorIndexOfSummaryText)) {
            _tmpSummaryText = null;
          } else {
            _tmpSummaryText = cursor.getString(_cursorIndexOfSummaryText);
          }
          final Boolean _tmpGroupFlag;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfGroupFlag)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfGroupFlag);
          }
          if (_tmp == null) {
            _tmpGroupFlag = null;
          } else {
            _tmpGroupFlag = _tmp != 0;
          }
          final String _tmpGroupText;
          if (cursor.isNull(_cursorIndexOfGroupText)) {
            _tmpGroupText = null;
          } else {
            _tmpGroupText = cursor.getString(_cursorIndexOfGroupText);
          }
          final Boolean _tmpTestMode;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfTestMode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfTestMode);
          }
          if (_tmp_1 == null) {
            _tmpTestMode = null;
          } else {
            _tmpTestMode = _tmp_1 != 0;
          }
          final Side _tmpSide;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfSide);
          _tmpSide = EnumConverter.INSTANCE.toSide(_tmp_2);
          final Source _tmpSource;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfSource);
          _tmpSource = EnumConverter.INSTANCE.toSource(_tmp_3);
          final Boolean _tmpAssistantFlag;
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfAssistantFlag)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfAssistantFlag);
          }
          if (_tmp_4 == null) {
            _tmpAssistantFlag = null;
          } else {
            _tmpAssistantFlag = _tmp_4 != 0;
          }
          final Calendar _tmpTime;
          final Long _tmp_5;
          if (cursor.isNull(_cursorIndexOfTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getLong(_cursorIndexOfTime);
          }
          _tmpTime = DateConverter.INSTANCE.toCalendar(_tmp_5);
          // As with the other readers, a row without a usable time fails the page load instead of
          // being skipped.
          if (_tmpTime == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
          }
          final boolean _tmpDateChange;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfDateChange);
          // date_change is not nullable, so 0 gives false and every other value gives true.
          _tmpDateChange = _tmp_6 != 0;
          _item = new ChatRecord(_tmpId,_tmpSenderName,_tmpPackageName,_tmpChatText,_tmpSummaryText,_tmpGroupFlag,_tmpGroupText,_tmpTestMode,_tmpSide,_tmpSource,_tmpAssistantFlag,_tmpTime,_tmpDateChange);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists the converter classes that must be supplied to the database. The list is empty because
  // EnumConverter and DateConverter are reached here through their INSTANCE fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
