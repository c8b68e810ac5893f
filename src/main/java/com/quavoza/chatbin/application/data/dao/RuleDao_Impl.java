/*
 * Maps the rule_record table to RuleRecord objects and back, giving the RuleDao interface suspend
 * writes, suspend and blocking reads, and Flows. Writes go through one INSERT OR REPLACE adapter
 * and four shared UPDATE or DELETE statements, all on the database handed to the constructor; each
 * write is bound, run inside its own transaction and then released. Every query that builds
 * RuleRecord objects decodes a row the same way. Enums come from stored strings via EnumConverter,
 * flags from 0/1 integers, collections from text via CollectionsConverter and RuleConverter, and
 * scheduled_at from a long via DateConverter, which must not come back null. Flow queries keep
 * their bound statement for repeated runs whenever rule_record changes, while one-shot queries
 * release it after a single run.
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

import com.quavoza.chatbin.application.data.constants.OperatorType;
import com.quavoza.chatbin.application.data.constants.RuleStatus;
import com.quavoza.chatbin.application.data.constants.RuleType;
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit;
import com.quavoza.chatbin.application.data.converter.CollectionsConverter;
import com.quavoza.chatbin.application.data.converter.DateConverter;
import com.quavoza.chatbin.application.data.converter.EnumConverter;
import com.quavoza.chatbin.application.data.converter.RuleConverter;
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity;
import com.quavoza.chatbin.application.data.dto.RuleCriteria;
import com.quavoza.chatbin.application.data.dto.UniqueSender;
import com.quavoza.chatbin.application.data.model.RuleRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Several places describe the same 22 columns: the column list in the insert query, the bind
 * order, the by-name column lookups and the RuleRecord constructor argument order in each reader.
 * A column that is added or renamed has to be changed in all of these places, or reads and writes
 * stop matching.
 */
public final class RuleDao_Impl implements RuleDao {
  /**
   * Database that owns rule_record. It supplies transactions for the writes and runs every query,
   * and it tracks table changes so the Flow-returning methods know when to query again.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE and binds one RuleRecord into it per call; only
   * insertRule uses it.
   */
  private final EntityInsertionAdapter<RuleRecord> __insertionAdapterOfRuleRecord;

  /**
   * Shared statement that deletes one row by id. Each use acquires it, binds, runs and then
   * releases it; release hands it back so a later acquire can reuse it instead of compiling
   * another copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleById;

  /**
   * Shared statement that deletes every row whose rule_type text equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRuleByType;

  /**
   * Shared statement that writes a status string to the row with a given id; only disableRule uses
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisableRule;

  /**
   * Shared statement that overwrites scheduled_at for the row with a given id; only updateRuleDate
   * uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRuleDate;

  /**
   * Only the statement holders are built here. None of the statements below is compiled until a
   * method first acquires it, so creating this object does not run any SQL.
   */
  public RuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRuleRecord = new EntityInsertionAdapter<RuleRecord>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder n takes the nth listed column, so bind must use indexes 1 to 22 in exactly
        // this order. nullif(?, 0) turns an id of 0 into NULL so the database assigns the key for
        // a new row, while any other id names the row to write. OR REPLACE removes an existing row
        // whose key clashes before inserting, so saving a record with id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `rule_record` (`id`,`priority`,`rule_name`,`rule_type`,`all_app_flag`,`selected_apps`,`all_sender_flag`,`selected_senders`,`sender_operator`,`all_text_flag`,`selected_text`,`text_operator`,`same_as_received`,`replaceable_texts`,`auto_text`,`time_delay`,`time_delay_unit`,`status`,`scheduled_at`,`scheduled_recipients`,`scheduled_text`,`reply_delay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RuleRecord value) {
        // The id is bound as a plain long; the nullif in the query, not this line, is what turns 0
        // into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPriority());
        stmt.bindString(3, value.getRuleName());
        // Enum values are stored as the strings EnumConverter produces. bindString has no null
        // branch here, so the converter must return a non-null string for every RuleType. The
        // readers rely on the reverse conversion accepting whatever this one wrote.
        String _tmp = EnumConverter.INSTANCE.fromRuleType(value.getRuleType());
        stmt.bindString(4, _tmp);
        // Flags are stored as 1 for true and 0 for false; the readers treat any non-zero value as
        // true.
        final int _tmp_1 = value.getAllAppFlag() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The app set becomes one text value, and a null result from the converter is written as
        // SQL NULL rather than passed to bindString. getRuleListByTypeAndPackage later matches
        // against this text with LIKE, so the text format decides what that query finds.
        final String _tmp_2 = CollectionsConverter.INSTANCE.fromSet(value.getSelectedApps());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final int _tmp_3 = value.getAllSenderFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // RuleConverter serializes the sender criteria into one text column, which is NULL when
        // the converter returns null. selected_text below uses the same converter and the same
        // null rule.
        final String _tmp_4 = RuleConverter.INSTANCE.fromRuleCriteriaList(value.getSelectedSenders());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // The operator for combining sender criteria is stored as its converter string, with no
        // null branch, like every enum column.
        String _tmp_5 = EnumConverter.INSTANCE.fromOperatorType(value.getSenderOperator());
        stmt.bindString(9, _tmp_5);
        final int _tmp_6 = value.getAllTextFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // The text criteria share the sender criteria's list format, so both columns can be
        // decoded by the same RuleConverter method.
        final String _tmp_7 = RuleConverter.INSTANCE.fromRuleCriteriaList(value.getSelectedText());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        String _tmp_8 = EnumConverter.INSTANCE.fromOperatorType(value.getTextOperator());
        stmt.bindString(12, _tmp_8);
        // Stored as 1/0, next to replaceable_texts, which is written after it as its own
        // serialized list.
        final int _tmp_9 = value.getSameAsReceived() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        // The replacement list has its own RuleConverter method. A null result leaves the column
        // NULL, and the readers hand that NULL back to the matching decode method.
        final String _tmp_10 = RuleConverter.INSTANCE.fromReplaceTextEntityList(value.getReplaceableTexts());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        // rule_name, auto_text and scheduled_text are bound with bindString and no null branch, so
        // RuleRecord must hold non-null strings for all three.
        stmt.bindString(15, value.getAutoText());
        // The delay count and its unit live in separate columns: a delay of 5 is stored as 5 here,
        // with its unit's converter string at index 17. Nothing in this class combines them into
        // one duration.
        stmt.bindLong(16, value.getTimeDelay());
        String _tmp_11 = EnumConverter.INSTANCE.fromTimeDelayUnit(value.getTimeDelayUnit());
        stmt.bindString(17, _tmp_11);
        // The blocking list queries compare this stored text directly with status != ?, so it must
        // come from the same converter they use to bind their argument.
        String _tmp_12 = EnumConverter.INSTANCE.fromRuleStatus(value.getStatus());
        stmt.bindString(18, _tmp_12);
        // DateConverter reduces the Calendar to a Long, and a null result stores NULL. Every
        // reader here throws IllegalStateException on a row whose scheduled_at decodes to null, so
        // such a row makes whole list reads fail.
        final Long _tmp_13 = DateConverter.INSTANCE.fromCalendar(value.getScheduledAt());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_13);
        }
        // The recipients set is serialized as text and stored as NULL when the converter returns
        // null.
        final String _tmp_14 = RuleConverter.INSTANCE.fromUniqueSenderSet(value.getScheduledRecipients());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_14);
        }
        // scheduled_text needs a non-null string, like auto_text. The next line fills the last
        // placeholder, so the number of bind calls stays equal to the 22 placeholders in
        // createQuery.
        stmt.bindString(21, value.getScheduledText());
        stmt.bindLong(22, value.getReplyDelay());
      }
    };
    this.__preparedStmtOfDeleteRuleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteRuleById, either with the id or with NULL.
        final String _query = "DELETE FROM rule_record WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRuleByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares against the stored enum string, so the argument has to be converted exactly as
        // insertRule converts it.
        final String _query = "DELETE FROM rule_record WHERE rule_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableRule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status first and id second; disableRule binds in that order.
        final String _query = "UPDATE rule_record set status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRuleDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same order as the status update: the new date first, the id second.
        final String _query = "UPDATE rule_record set scheduled_at = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the record is written, then completes with the row id from insertAndReturnId.
   * Passing true runs the callable in Room's transaction context rather than on the plain query
   * executor.
   */
  @Override
  public Object insertRule(final RuleRecord ruleRecord, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction groups the bind and the insert. If either throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls the write
        // back, so no partial row remains.
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row. Because nullif turns 0 into NULL, a new record
          // comes back with its freshly assigned id, and a record with id 5 comes back as 5 after
          // replacing the old row 5.
          Long _result = __insertionAdapterOfRuleRecord.insertAndReturnId(ruleRecord);
          // Marking success just before returning means endTransaction commits. Any exception
          // thrown earlier skips this line, and the same endTransaction call rolls back instead.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the rows whose id equals the argument and completes with Unit. Deleting an id that
   * does not exist changes nothing and raises no error, because the affected-row count is not
   * checked.
   */
  @Override
  public Object deleteRuleById(final Integer id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleById.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, and id = NULL is never true in SQL, so the call then deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        // The outer finally returns the shared statement even when the transaction or the delete
        // throws. Without it, every later acquire would have to compile a fresh statement.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed; that count is discarded, so
            // callers cannot tell whether a row existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released only after endTransaction has run, so it is handed back
          // after the transaction has been closed.
          __preparedStmtOfDeleteRuleById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every rule of the given type in one statement, so either all matching rows go or, on
   * failure, none do.
   */
  @Override
  public Object deleteRuleByType(final RuleType type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRuleByType.acquire();
        int _argIndex = 1;
        // The type is turned into its stored string by the same EnumConverter call that insertRule
        // uses, which is what lets the equality test in the query match.
        String _tmp = EnumConverter.INSTANCE.fromRuleType(type);
        _stmt.bindString(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            // The delete runs inside the transaction, so a failure partway through leaves the
            // table as it was.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the type-delete statement back for reuse whether or not the delete succeeded.
          __preparedStmtOfDeleteRuleByType.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes whatever status the caller passes to the row with that id; the method does not choose
   * the status itself.
   */
  @Override
  public Object disableRule(final Integer id, final RuleStatus status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableRule.acquire();
        // Index 1 is the status string, matching the first placeholder of the shared update.
        int _argIndex = 1;
        String _tmp = EnumConverter.INSTANCE.fromRuleStatus(status);
        _stmt.bindString(_argIndex, _tmp);
        // Index 2 is the id. A null id matches no row, so nothing is updated.
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            // Updates at most the rows with that id. The update count is discarded, so an unknown
            // id completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDisableRule.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Replaces scheduled_at for one row and leaves every other column untouched, unlike insertRule,
   * which rewrites the whole record.
   */
  @Override
  public Object updateRuleDate(final Integer id, final Calendar calendar,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRuleDate.acquire();
        int _argIndex = 1;
        // If DateConverter yields null for the given calendar, NULL is stored. The readers in this
        // class throw IllegalStateException for a row whose scheduled_at is NULL, so callers need
        // to pass a value the converter turns into a Long.
        final Long _tmp = DateConverter.INSTANCE.fromCalendar(calendar);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // The id goes second, after the date, matching the placeholder order of the shared
        // statement.
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            // The row count is ignored here too, so updating an id that is not present completes
            // without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRuleDate.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the whole table, highest id first, when collected and again after
   * each committed change to rule_record. Nothing runs until the Flow is collected.
   */
  @Override
  public Flow<List<RuleRecord>> getRule() {
    final String _sql = "SELECT * FROM rule_record ORDER BY id DESC";
    // No arguments are bound, so the same statement object can serve every re-run without
    // rebinding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches only the tables named in this array, so a change to another table does not
    // re-run the query. false means each run is a plain read, not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"rule_record"}, new Callable<List<RuleRecord>>() {
      @Override
      public List<RuleRecord> call() throws Exception {
        // Runs the bound query once per emission, without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order in which SELECT *
          // returns columns does not matter. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfAllAppFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_app_flag");
          final int _cursorIndexOfSelectedApps = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_apps");
          final int _cursorIndexOfAllSenderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sender_flag");
          final int _cursorIndexOfSelectedSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_senders");
          final int _cursorIndexOfSenderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_operator");
          final int _cursorIndexOfAllTextFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_text_flag");
          final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfTextOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "text_operator");
          final int _cursorIndexOfSameAsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "same_as_received");
          final int _cursorIndexOfReplaceableTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceable_texts");
          final int _cursorIndexOfAutoText = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_text");
          final int _cursorIndexOfTimeDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay");
          final int _cursorIndexOfTimeDelayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay_unit");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
          final int _cursorIndexOfScheduledRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_recipients");
          final int _cursorIndexOfScheduledText = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_text");
          final int _cursorIndexOfReplyDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_delay");
          // getCount serves only as the initial capacity. An empty table yields an empty list,
          // never null.
          final List<RuleRecord> _result = new ArrayList<RuleRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpRuleName;
            _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            final RuleType _tmpRuleType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRuleType);
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp);
            final boolean _tmpAllAppFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllAppFlag);
            // Any non-zero integer counts as true, so a stored 1 and a stored 2 both give true and
            // only 0 gives false.
            _tmpAllAppFlag = _tmp_1 != 0;
            final Set<String> _tmpSelectedApps;
            final String _tmp_2;
            // A NULL column reaches the converter as null; CollectionsConverter decides whether
            // that becomes an empty set or null in the RuleRecord.
            if (_cursor.isNull(_cursorIndexOfSelectedApps)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSelectedApps);
            }
            _tmpSelectedApps = CollectionsConverter.INSTANCE.fromStringToSet(_tmp_2);
            final boolean _tmpAllSenderFlag;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllSenderFlag);
            _tmpAllSenderFlag = _tmp_3 != 0;
            final List<RuleCriteria> _tmpSelectedSenders;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSelectedSenders)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSelectedSenders);
            }
            _tmpSelectedSenders = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_4);
            final OperatorType _tmpSenderOperator;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSenderOperator);
            // Operator strings are turned back into enums with no null check here, so the value
            // stored by insertRule must be one that toOperatorType accepts.
            _tmpSenderOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_5);
            final boolean _tmpAllTextFlag;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllTextFlag);
            _tmpAllTextFlag = _tmp_6 != 0;
            final List<RuleCriteria> _tmpSelectedText;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSelectedText)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSelectedText);
            }
            _tmpSelectedText = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_7);
            final OperatorType _tmpTextOperator;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfTextOperator);
            _tmpTextOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_8);
            final boolean _tmpSameAsReceived;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSameAsReceived);
            _tmpSameAsReceived = _tmp_9 != 0;
            final List<ReplaceTextEntity> _tmpReplaceableTexts;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplaceableTexts)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplaceableTexts);
            }
            _tmpReplaceableTexts = RuleConverter.INSTANCE.toReplaceTextEntityList(_tmp_10);
            final String _tmpAutoText;
            _tmpAutoText = _cursor.getString(_cursorIndexOfAutoText);
            final int _tmpTimeDelay;
            _tmpTimeDelay = _cursor.getInt(_cursorIndexOfTimeDelay);
            final TimeDelayUnit _tmpTimeDelayUnit;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfTimeDelayUnit);
            _tmpTimeDelayUnit = EnumConverter.INSTANCE.toTimeDelayUnit(_tmp_11);
            final RuleStatus _tmpStatus;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = EnumConverter.INSTANCE.toRuleStatus(_tmp_12);
            final Calendar _tmpScheduledAt;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            // RuleRecord takes a non-null Calendar, so a row whose scheduled_at is NULL, or which
            // DateConverter maps to null, throws here. That failure stops the whole emission
            // rather than skipping the row.
            _tmpScheduledAt = DateConverter.INSTANCE.toCalendar(_tmp_13);
            if (_tmpScheduledAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            final Set<UniqueSender> _tmpScheduledRecipients;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfScheduledRecipients)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfScheduledRecipients);
            }
            _tmpScheduledRecipients = RuleConverter.INSTANCE.toUniqueSenderSet(_tmp_14);
            final String _tmpScheduledText;
            _tmpScheduledText = _cursor.getString(_cursorIndexOfScheduledText);
            final int _tmpReplyDelay;
            _tmpReplyDelay = _cursor.getInt(_cursorIndexOfReplyDelay);
            // Arguments must follow RuleRecord's constructor order, which matches the column order
            // of the insert query.
            _item = new RuleRecord(_tmpId,_tmpPriority,_tmpRuleName,_tmpRuleType,_tmpAllAppFlag,_tmpSelectedApps,_tmpAllSenderFlag,_tmpSelectedSenders,_tmpSenderOperator,_tmpAllTextFlag,_tmpSelectedText,_tmpTextOperator,_tmpSameAsReceived,_tmpReplaceableTexts,_tmpAutoText,_tmpTimeDelay,_tmpTimeDelayUnit,_tmpStatus,_tmpScheduledAt,_tmpScheduledRecipients,_tmpScheduledText,_tmpReplyDelay);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next run
          // triggered by a table change.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this callable is garbage-collected,
      // because until then the Flow may run the query again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend read of the whole table, highest id first; it returns the same rows getRule
   * would emit, but only once.
   */
  @Override
  public Object getAllRules(final Continuation<? super List<RuleRecord>> $completion) {
    final String _sql = "SELECT * FROM rule_record ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets cancelling the calling coroutine also cancel the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RuleRecord>>() {
      @Override
      public List<RuleRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table lacks any of the 22 columns, before any
          // RuleRecord is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfAllAppFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_app_flag");
          final int _cursorIndexOfSelectedApps = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_apps");
          final int _cursorIndexOfAllSenderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sender_flag");
          final int _cursorIndexOfSelectedSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_senders");
          final int _cursorIndexOfSenderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_operator");
          final int _cursorIndexOfAllTextFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_text_flag");
          final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfTextOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "text_operator");
          final int _cursorIndexOfSameAsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "same_as_received");
          final int _cursorIndexOfReplaceableTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceable_texts");
          final int _cursorIndexOfAutoText = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_text");
          final int _cursorIndexOfTimeDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay");
          final int _cursorIndexOfTimeDelayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay_unit");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
          final int _cursorIndexOfScheduledRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_recipients");
          final int _cursorIndexOfScheduledText = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_text");
          final int _cursorIndexOfReplyDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_delay");
          // The list is filled in cursor order, so it keeps the ORDER BY id DESC ordering of the
          // query.
          final List<RuleRecord> _result = new ArrayList<RuleRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpRuleName;
            _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            final RuleType _tmpRuleType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRuleType);
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp);
            final boolean _tmpAllAppFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllAppFlag);
            _tmpAllAppFlag = _tmp_1 != 0;
            final Set<String> _tmpSelectedApps;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSelectedApps)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSelectedApps);
            }
            _tmpSelectedApps = CollectionsConverter.INSTANCE.fromStringToSet(_tmp_2);
            final boolean _tmpAllSenderFlag;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllSenderFlag);
            _tmpAllSenderFlag = _tmp_3 != 0;
            final List<RuleCriteria> _tmpSelectedSenders;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSelectedSenders)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSelectedSenders);
            }
            // Sender and text criteria share RuleConverter's list format. A NULL column is passed
            // as null, and the converter decides what list results.
            _tmpSelectedSenders = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_4);
            final OperatorType _tmpSenderOperator;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSenderOperator);
            _tmpSenderOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_5);
            final boolean _tmpAllTextFlag;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllTextFlag);
            _tmpAllTextFlag = _tmp_6 != 0;
            final List<RuleCriteria> _tmpSelectedText;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSelectedText)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSelectedText);
            }
            _tmpSelectedText = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_7);
            final OperatorType _tmpTextOperator;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfTextOperator);
            _tmpTextOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_8);
            final boolean _tmpSameAsReceived;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSameAsReceived);
            _tmpSameAsReceived = _tmp_9 != 0;
            final List<ReplaceTextEntity> _tmpReplaceableTexts;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplaceableTexts)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplaceableTexts);
            }
            _tmpReplaceableTexts = RuleConverter.INSTANCE.toReplaceTextEntityList(_tmp_10);
            final String _tmpAutoText;
            _tmpAutoText = _cursor.getString(_cursorIndexOfAutoText);
            final int _tmpTimeDelay;
            _tmpTimeDelay = _cursor.getInt(_cursorIndexOfTimeDelay);
            final TimeDelayUnit _tmpTimeDelayUnit;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfTimeDelayUnit);
            _tmpTimeDelayUnit = EnumConverter.INSTANCE.toTimeDelayUnit(_tmp_11);
            final RuleStatus _tmpStatus;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = EnumConverter.INSTANCE.toRuleStatus(_tmp_12);
            final Calendar _tmpScheduledAt;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            // The null check runs after conversion, so it also catches a stored value that is not
            // NULL but that DateConverter maps to null.
            _tmpScheduledAt = DateConverter.INSTANCE.toCalendar(_tmp_13);
            if (_tmpScheduledAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            final Set<UniqueSender> _tmpScheduledRecipients;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfScheduledRecipients)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfScheduledRecipients);
            }
            _tmpScheduledRecipients = RuleConverter.INSTANCE.toUniqueSenderSet(_tmp_14);
            final String _tmpScheduledText;
            _tmpScheduledText = _cursor.getString(_cursorIndexOfScheduledText);
            final int _tmpReplyDelay;
            _tmpReplyDelay = _cursor.getInt(_cursorIndexOfReplyDelay);
            _item = new RuleRecord(_tmpId,_tmpPriority,_tmpRuleName,_tmpRuleType,_tmpAllAppFlag,_tmpSelectedApps,_tmpAllSenderFlag,_tmpSelectedSenders,_tmpSenderOperator,_tmpAllTextFlag,_tmpSelectedText,_tmpTextOperator,_tmpSameAsReceived,_tmpReplaceableTexts,_tmpAutoText,_tmpTimeDelay,_tmpTimeDelayUnit,_tmpStatus,_tmpScheduledAt,_tmpScheduledRecipients,_tmpScheduledText,_tmpReplyDelay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing after one run is correct here because, unlike the Flow variants, this query
          // never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of one rule type with one status excluded, highest priority first. It blocks the
   * calling thread until the cursor has been read, and rows with equal priority come back in no
   * guaranteed order.
   */
  @Override
  public List<RuleRecord> getRuleListByType(final RuleType type, final RuleStatus status) {
    // status != ? removes exactly the rows holding the bound status: binding status S returns the
    // rows of that type with every other status.
    final String _sql = "SELECT * FROM rule_record WHERE rule_type = ? and status != ? ORDER BY priority DESC";
    // The 2 is the placeholder count and must equal the number of bind calls that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = EnumConverter.INSTANCE.fromRuleType(type);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    String _tmp_1 = EnumConverter.INSTANCE.fromRuleStatus(status);
    _statement.bindString(_argIndex, _tmp_1);
    // Throws when called inside a suspending Room transaction; blocking DAO calls are not allowed
    // there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
      final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
      final int _cursorIndexOfAllAppFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_app_flag");
      final int _cursorIndexOfSelectedApps = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_apps");
      final int _cursorIndexOfAllSenderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sender_flag");
      final int _cursorIndexOfSelectedSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_senders");
      final int _cursorIndexOfSenderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_operator");
      final int _cursorIndexOfAllTextFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_text_flag");
      final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
      final int _cursorIndexOfTextOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "text_operator");
      final int _cursorIndexOfSameAsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "same_as_received");
      final int _cursorIndexOfReplaceableTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceable_texts");
      final int _cursorIndexOfAutoText = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_text");
      final int _cursorIndexOfTimeDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay");
      final int _cursorIndexOfTimeDelayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay_unit");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
      final int _cursorIndexOfScheduledRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_recipients");
      final int _cursorIndexOfScheduledText = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_text");
      final int _cursorIndexOfReplyDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_delay");
      final List<RuleRecord> _result = new ArrayList<RuleRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RuleRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpRuleName;
        _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        final RuleType _tmpRuleType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRuleType);
        _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp_2);
        final boolean _tmpAllAppFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllAppFlag);
        _tmpAllAppFlag = _tmp_3 != 0;
        final Set<String> _tmpSelectedApps;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSelectedApps)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSelectedApps);
        }
        // This reader's temporaries start at _tmp_2 because _tmp and _tmp_1 already hold the bound
        // type and status strings. Only the names differ from the other readers; the decoding is
        // the same.
        _tmpSelectedApps = CollectionsConverter.INSTANCE.fromStringToSet(_tmp_4);
        final boolean _tmpAllSenderFlag;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAllSenderFlag);
        _tmpAllSenderFlag = _tmp_5 != 0;
        final List<RuleCriteria> _tmpSelectedSenders;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSelectedSenders)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSelectedSenders);
        }
        _tmpSelectedSenders = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_6);
        final OperatorType _tmpSenderOperator;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSenderOperator);
        _tmpSenderOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_7);
        final boolean _tmpAllTextFlag;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAllTextFlag);
        _tmpAllTextFlag = _tmp_8 != 0;
        final List<RuleCriteria> _tmpSelectedText;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedText)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedText);
        }
        _tmpSelectedText = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_9);
        final OperatorType _tmpTextOperator;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTextOperator);
        _tmpTextOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_10);
        final boolean _tmpSameAsReceived;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSameAsReceived);
        _tmpSameAsReceived = _tmp_11 != 0;
        final List<ReplaceTextEntity> _tmpReplaceableTexts;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfReplaceableTexts)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfReplaceableTexts);
        }
        _tmpReplaceableTexts = RuleConverter.INSTANCE.toReplaceTextEntityList(_tmp_12);
        final String _tmpAutoText;
        _tmpAutoText = _cursor.getString(_cursorIndexOfAutoText);
        final int _tmpTimeDelay;
        _tmpTimeDelay = _cursor.getInt(_cursorIndexOfTimeDelay);
        final TimeDelayUnit _tmpTimeDelayUnit;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfTimeDelayUnit);
        _tmpTimeDelayUnit = EnumConverter.INSTANCE.toTimeDelayUnit(_tmp_13);
        final RuleStatus _tmpStatus;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = EnumConverter.INSTANCE.toRuleStatus(_tmp_14);
        final Calendar _tmpScheduledAt;
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfScheduledAt);
        }
        // A single row with a NULL scheduled_at makes this blocking call throw and return nothing,
        // even for the rows that decoded fine before it.
        _tmpScheduledAt = DateConverter.INSTANCE.toCalendar(_tmp_15);
        if (_tmpScheduledAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
        }
        final Set<UniqueSender> _tmpScheduledRecipients;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfScheduledRecipients)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfScheduledRecipients);
        }
        _tmpScheduledRecipients = RuleConverter.INSTANCE.toUniqueSenderSet(_tmp_16);
        final String _tmpScheduledText;
        _tmpScheduledText = _cursor.getString(_cursorIndexOfScheduledText);
        final int _tmpReplyDelay;
        _tmpReplyDelay = _cursor.getInt(_cursorIndexOfReplyDelay);
        _item = new RuleRecord(_tmpId,_tmpPriority,_tmpRuleName,_tmpRuleType,_tmpAllAppFlag,_tmpSelectedApps,_tmpAllSenderFlag,_tmpSelectedSenders,_tmpSenderOperator,_tmpAllTextFlag,_tmpSelectedText,_tmpTextOperator,_tmpSameAsReceived,_tmpReplaceableTexts,_tmpAutoText,_tmpTimeDelay,_tmpTimeDelayUnit,_tmpStatus,_tmpScheduledAt,_tmpScheduledRecipients,_tmpScheduledText,_tmpReplyDelay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The finally releases both cursor and statement, so an exception from a converter or from
      // the null check does not leak them.
      _statement.release();
    }
  }

  /**
   * Works like getRuleListByType but keeps only rules that apply to the given app: either
   * all_app_flag is set, or the app string occurs inside selected_apps.
   */
  @Override
  public List<RuleRecord> getRuleListByTypeAndPackage(final RuleType type, final String app,
      final RuleStatus status) {
    // The app test is a substring match on the serialized selected_apps text, not a set-membership
    // test. LIKE also treats % and _ inside the bound app as wildcards and ignores case for ASCII
    // letters. A NULL selected_apps makes the LIKE result NULL, so such a row passes only through
    // all_app_flag = 1.
    final String _sql = "SELECT * FROM rule_record WHERE rule_type = ? and (all_app_flag = 1 or selected_apps LIKE '%' || ? || '%') and status != ? ORDER BY priority DESC";
    // Three placeholders, bound in order: the type, the app, then the status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    String _tmp = EnumConverter.INSTANCE.fromRuleType(type);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    // The app is bound without conversion and without a null branch, so the caller must pass a
    // non-null string.
    _statement.bindString(_argIndex, app);
    _argIndex = 3;
    String _tmp_1 = EnumConverter.INSTANCE.fromRuleStatus(status);
    _statement.bindString(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
      final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
      final int _cursorIndexOfAllAppFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_app_flag");
      final int _cursorIndexOfSelectedApps = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_apps");
      final int _cursorIndexOfAllSenderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sender_flag");
      final int _cursorIndexOfSelectedSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_senders");
      final int _cursorIndexOfSenderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_operator");
      final int _cursorIndexOfAllTextFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_text_flag");
      final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
      final int _cursorIndexOfTextOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "text_operator");
      final int _cursorIndexOfSameAsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "same_as_received");
      final int _cursorIndexOfReplaceableTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceable_texts");
      final int _cursorIndexOfAutoText = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_text");
      final int _cursorIndexOfTimeDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay");
      final int _cursorIndexOfTimeDelayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay_unit");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
      final int _cursorIndexOfScheduledRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_recipients");
      final int _cursorIndexOfScheduledText = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_text");
      final int _cursorIndexOfReplyDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_delay");
      final List<RuleRecord> _result = new ArrayList<RuleRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RuleRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpRuleName;
        _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        final RuleType _tmpRuleType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRuleType);
        _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp_2);
        final boolean _tmpAllAppFlag;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAllAppFlag);
        _tmpAllAppFlag = _tmp_3 != 0;
        final Set<String> _tmpSelectedApps;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSelectedApps)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSelectedApps);
        }
        // The app set is decoded from the same text that the LIKE filter matched against.
        _tmpSelectedApps = CollectionsConverter.INSTANCE.fromStringToSet(_tmp_4);
        final boolean _tmpAllSenderFlag;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAllSenderFlag);
        _tmpAllSenderFlag = _tmp_5 != 0;
        final List<RuleCriteria> _tmpSelectedSenders;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSelectedSenders)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSelectedSenders);
        }
        _tmpSelectedSenders = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_6);
        final OperatorType _tmpSenderOperator;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSenderOperator);
        _tmpSenderOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_7);
        final boolean _tmpAllTextFlag;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAllTextFlag);
        _tmpAllTextFlag = _tmp_8 != 0;
        final List<RuleCriteria> _tmpSelectedText;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedText)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedText);
        }
        _tmpSelectedText = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_9);
        final OperatorType _tmpTextOperator;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTextOperator);
        _tmpTextOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_10);
        final boolean _tmpSameAsReceived;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSameAsReceived);
        _tmpSameAsReceived = _tmp_11 != 0;
        final List<ReplaceTextEntity> _tmpReplaceableTexts;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfReplaceableTexts)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfReplaceableTexts);
        }
        _tmpReplaceableTexts = RuleConverter.INSTANCE.toReplaceTextEntityList(_tmp_12);
        final String _tmpAutoText;
        _tmpAutoText = _cursor.getString(_cursorIndexOfAutoText);
        final int _tmpTimeDelay;
        _tmpTimeDelay = _cursor.getInt(_cursorIndexOfTimeDelay);
        final TimeDelayUnit _tmpTimeDelayUnit;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfTimeDelayUnit);
        _tmpTimeDelayUnit = EnumConverter.INSTANCE.toTimeDelayUnit(_tmp_13);
        final RuleStatus _tmpStatus;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = EnumConverter.INSTANCE.toRuleStatus(_tmp_14);
        final Calendar _tmpScheduledAt;
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfScheduledAt);
        }
        // The same non-null rule for scheduled_at applies as in every reader here, so one bad row
        // aborts the whole filtered list.
        _tmpScheduledAt = DateConverter.INSTANCE.toCalendar(_tmp_15);
        if (_tmpScheduledAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
        }
        final Set<UniqueSender> _tmpScheduledRecipients;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfScheduledRecipients)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfScheduledRecipients);
        }
        _tmpScheduledRecipients = RuleConverter.INSTANCE.toUniqueSenderSet(_tmp_16);
        final String _tmpScheduledText;
        _tmpScheduledText = _cursor.getString(_cursorIndexOfScheduledText);
        final int _tmpReplyDelay;
        _tmpReplyDelay = _cursor.getInt(_cursorIndexOfReplyDelay);
        _item = new RuleRecord(_tmpId,_tmpPriority,_tmpRuleName,_tmpRuleType,_tmpAllAppFlag,_tmpSelectedApps,_tmpAllSenderFlag,_tmpSelectedSenders,_tmpSenderOperator,_tmpAllTextFlag,_tmpSelectedText,_tmpTextOperator,_tmpSameAsReceived,_tmpReplaceableTexts,_tmpAutoText,_tmpTimeDelay,_tmpTimeDelayUnit,_tmpStatus,_tmpScheduledAt,_tmpScheduledRecipients,_tmpScheduledText,_tmpReplyDelay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow of every rule of one type, highest priority first. Unlike the blocking list queries it
   * excludes no status, so collectors see all rows of that type.
   */
  @Override
  public Flow<List<RuleRecord>> getRuleFlowByType(final RuleType type) {
    final String _sql = "SELECT * FROM rule_record WHERE rule_type = ? ORDER BY priority DESC";
    // One placeholder, filled once below and never rebound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    String _tmp = EnumConverter.INSTANCE.fromRuleType(type);
    // The type is bound once, when the Flow is created, and reused on every re-run, so a Flow
    // keeps tracking the type it was created with.
    _statement.bindString(_argIndex, _tmp);
    // The query re-runs on every change to rule_record, including changes to rows of other types,
    // so collectors can receive a list equal to the previous one.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"rule_record"}, new Callable<List<RuleRecord>>() {
      @Override
      public List<RuleRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfAllAppFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_app_flag");
          final int _cursorIndexOfSelectedApps = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_apps");
          final int _cursorIndexOfAllSenderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sender_flag");
          final int _cursorIndexOfSelectedSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_senders");
          final int _cursorIndexOfSenderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_operator");
          final int _cursorIndexOfAllTextFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_text_flag");
          final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfTextOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "text_operator");
          final int _cursorIndexOfSameAsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "same_as_received");
          final int _cursorIndexOfReplaceableTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceable_texts");
          final int _cursorIndexOfAutoText = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_text");
          final int _cursorIndexOfTimeDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay");
          final int _cursorIndexOfTimeDelayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay_unit");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
          final int _cursorIndexOfScheduledRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_recipients");
          final int _cursorIndexOfScheduledText = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_text");
          final int _cursorIndexOfReplyDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_delay");
          final List<RuleRecord> _result = new ArrayList<RuleRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpRuleName;
            _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            final RuleType _tmpRuleType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRuleType);
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp);
            final boolean _tmpAllAppFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllAppFlag);
            _tmpAllAppFlag = _tmp_1 != 0;
            final Set<String> _tmpSelectedApps;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSelectedApps)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSelectedApps);
            }
            _tmpSelectedApps = CollectionsConverter.INSTANCE.fromStringToSet(_tmp_2);
            final boolean _tmpAllSenderFlag;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllSenderFlag);
            _tmpAllSenderFlag = _tmp_3 != 0;
            final List<RuleCriteria> _tmpSelectedSenders;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSelectedSenders)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSelectedSenders);
            }
            _tmpSelectedSenders = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_4);
            final OperatorType _tmpSenderOperator;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSenderOperator);
            _tmpSenderOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_5);
            final boolean _tmpAllTextFlag;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllTextFlag);
            _tmpAllTextFlag = _tmp_6 != 0;
            final List<RuleCriteria> _tmpSelectedText;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSelectedText)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSelectedText);
            }
            _tmpSelectedText = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_7);
            final OperatorType _tmpTextOperator;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfTextOperator);
            _tmpTextOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_8);
            final boolean _tmpSameAsReceived;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSameAsReceived);
            _tmpSameAsReceived = _tmp_9 != 0;
            final List<ReplaceTextEntity> _tmpReplaceableTexts;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplaceableTexts)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplaceableTexts);
            }
            _tmpReplaceableTexts = RuleConverter.INSTANCE.toReplaceTextEntityList(_tmp_10);
            final String _tmpAutoText;
            _tmpAutoText = _cursor.getString(_cursorIndexOfAutoText);
            final int _tmpTimeDelay;
            _tmpTimeDelay = _cursor.getInt(_cursorIndexOfTimeDelay);
            final TimeDelayUnit _tmpTimeDelayUnit;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfTimeDelayUnit);
            _tmpTimeDelayUnit = EnumConverter.INSTANCE.toTimeDelayUnit(_tmp_11);
            final RuleStatus _tmpStatus;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = EnumConverter.INSTANCE.toRuleStatus(_tmp_12);
            final Calendar _tmpScheduledAt;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            _tmpScheduledAt = DateConverter.INSTANCE.toCalendar(_tmp_13);
            if (_tmpScheduledAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            final Set<UniqueSender> _tmpScheduledRecipients;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfScheduledRecipients)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfScheduledRecipients);
            }
            _tmpScheduledRecipients = RuleConverter.INSTANCE.toUniqueSenderSet(_tmp_14);
            final String _tmpScheduledText;
            _tmpScheduledText = _cursor.getString(_cursorIndexOfScheduledText);
            final int _tmpReplyDelay;
            _tmpReplyDelay = _cursor.getInt(_cursorIndexOfReplyDelay);
            _item = new RuleRecord(_tmpId,_tmpPriority,_tmpRuleName,_tmpRuleType,_tmpAllAppFlag,_tmpSelectedApps,_tmpAllSenderFlag,_tmpSelectedSenders,_tmpSenderOperator,_tmpAllTextFlag,_tmpSelectedText,_tmpTextOperator,_tmpSameAsReceived,_tmpReplaceableTexts,_tmpAutoText,_tmpTimeDelay,_tmpTimeDelayUnit,_tmpStatus,_tmpScheduledAt,_tmpScheduledRecipients,_tmpScheduledText,_tmpReplyDelay);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor ends only this run; the statement is released later, in finalize.
          _cursor.close();
        }
      }

      // The release is deferred as in getRule: the bound type must stay attached until nothing can
      // run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and completes with the row whose id equals the argument, or with null when no such
   * row exists or the id is null.
   */
  @Override
  public Object getRuleById(final Integer id, final Continuation<? super RuleRecord> $completion) {
    final String _sql = "SELECT * FROM rule_record WHERE id = ?";
    // A null id is bound as NULL, and id = NULL matches nothing, so the result is then null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RuleRecord>() {
      @Override
      public RuleRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_name");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfAllAppFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_app_flag");
          final int _cursorIndexOfSelectedApps = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_apps");
          final int _cursorIndexOfAllSenderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_sender_flag");
          final int _cursorIndexOfSelectedSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_senders");
          final int _cursorIndexOfSenderOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_operator");
          final int _cursorIndexOfAllTextFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "all_text_flag");
          final int _cursorIndexOfSelectedText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfTextOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "text_operator");
          final int _cursorIndexOfSameAsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "same_as_received");
          final int _cursorIndexOfReplaceableTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceable_texts");
          final int _cursorIndexOfAutoText = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_text");
          final int _cursorIndexOfTimeDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay");
          final int _cursorIndexOfTimeDelayUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_delay_unit");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_at");
          final int _cursorIndexOfScheduledRecipients = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_recipients");
          final int _cursorIndexOfScheduledText = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_text");
          final int _cursorIndexOfReplyDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_delay");
          final RuleRecord _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpRuleName;
            _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
            final RuleType _tmpRuleType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRuleType);
            _tmpRuleType = EnumConverter.INSTANCE.toRuleType(_tmp);
            final boolean _tmpAllAppFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllAppFlag);
            _tmpAllAppFlag = _tmp_1 != 0;
            final Set<String> _tmpSelectedApps;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSelectedApps)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSelectedApps);
            }
            _tmpSelectedApps = CollectionsConverter.INSTANCE.fromStringToSet(_tmp_2);
            final boolean _tmpAllSenderFlag;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAllSenderFlag);
            _tmpAllSenderFlag = _tmp_3 != 0;
            final List<RuleCriteria> _tmpSelectedSenders;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSelectedSenders)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSelectedSenders);
            }
            _tmpSelectedSenders = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_4);
            final OperatorType _tmpSenderOperator;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSenderOperator);
            _tmpSenderOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_5);
            final boolean _tmpAllTextFlag;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllTextFlag);
            _tmpAllTextFlag = _tmp_6 != 0;
            final List<RuleCriteria> _tmpSelectedText;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSelectedText)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSelectedText);
            }
            _tmpSelectedText = RuleConverter.INSTANCE.toRuleCriteriaList(_tmp_7);
            final OperatorType _tmpTextOperator;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfTextOperator);
            _tmpTextOperator = EnumConverter.INSTANCE.toOperatorType(_tmp_8);
            final boolean _tmpSameAsReceived;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSameAsReceived);
            _tmpSameAsReceived = _tmp_9 != 0;
            final List<ReplaceTextEntity> _tmpReplaceableTexts;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplaceableTexts)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplaceableTexts);
            }
            _tmpReplaceableTexts = RuleConverter.INSTANCE.toReplaceTextEntityList(_tmp_10);
            final String _tmpAutoText;
            _tmpAutoText = _cursor.getString(_cursorIndexOfAutoText);
            final int _tmpTimeDelay;
            _tmpTimeDelay = _cursor.getInt(_cursorIndexOfTimeDelay);
            final TimeDelayUnit _tmpTimeDelayUnit;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfTimeDelayUnit);
            _tmpTimeDelayUnit = EnumConverter.INSTANCE.toTimeDelayUnit(_tmp_11);
            final RuleStatus _tmpStatus;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = EnumConverter.INSTANCE.toRuleStatus(_tmp_12);
            final Calendar _tmpScheduledAt;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            _tmpScheduledAt = DateConverter.INSTANCE.toCalendar(_tmp_13);
            if (_tmpScheduledAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            final Set<UniqueSender> _tmpScheduledRecipients;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfScheduledRecipients)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfScheduledRecipients);
            }
            _tmpScheduledRecipients = RuleConverter.INSTANCE.toUniqueSenderSet(_tmp_14);
            final String _tmpScheduledText;
            _tmpScheduledText = _cursor.getString(_cursorIndexOfScheduledText);
            final int _tmpReplyDelay;
            _tmpReplyDelay = _cursor.getInt(_cursorIndexOfReplyDelay);
            _result = new RuleRecord(_tmpId,_tmpPriority,_tmpRuleName,_tmpRuleType,_tmpAllAppFlag,_tmpSelectedApps,_tmpAllSenderFlag,_tmpSelectedSenders,_tmpSenderOperator,_tmpAllTextFlag,_tmpSelectedText,_tmpTextOperator,_tmpSameAsReceived,_tmpReplaceableTexts,_tmpAutoText,_tmpTimeDelay,_tmpTimeDelayUnit,_tmpStatus,_tmpScheduledAt,_tmpScheduledRecipients,_tmpScheduledText,_tmpReplyDelay);
          } else {
            // A missing row gives null rather than an exception. A row that exists but has a NULL
            // scheduled_at still throws, through the check above.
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

  /**
   * Completes with MAX(priority) over all rows, regardless of type or status: for priorities 1, 3
   * and 8 it returns 8.
   */
  @Override
  public Object getLowestPriority(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT MAX(priority) from rule_record";
    // Takes no arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always yields one row, so on an empty table moveToFirst
          // succeeds and the value itself is NULL. isNull turns that NULL into a null Integer,
          // instead of the 0 that getInt would return.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Looks up a rule's id by exact name and type, completing with null when no rule matches. If
   * several rows share the name and type, only the first row returned is used, and the query sets
   * no order.
   */
  @Override
  public Object getRuleIdByNameAndType(final String name, final RuleType type,
      final Continuation<? super Integer> $completion) {
    final String _sql = "select id from rule_record WHERE rule_name = ? and rule_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The name is bound as given, with no null branch, so callers must pass a non-null string.
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    String _tmp = EnumConverter.INSTANCE.fromRuleType(type);
    _statement.bindString(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released once this single lookup finishes, whether it found a row or
          // not.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: no converter instances have to be supplied from outside, because every
   * converter in this class is reached through its INSTANCE field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
