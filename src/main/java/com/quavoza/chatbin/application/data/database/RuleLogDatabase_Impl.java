/*
 * Opens and checks a SQLite store with one rule_log_record table, and hands out one shared
 * RuleLogDao. RoomDatabase builds the open helper and the invalidation tracker during
 * initialisation. RoomOpenHelper then creates the table on a new file, or migrates and validates
 * an old one, and finishes with onOpen. The CREATE statement, the expected TableInfo and the
 * identity hash must agree. The DAO instance, mDatabase and the tracker are shared by all callers.
 */
package com.quavoza.chatbin.application.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavoza.chatbin.application.data.dao.RuleLogDao;
import com.quavoza.chatbin.application.data.dao.RuleLogDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of RuleLogDatabase, in the form of ExceptionDatabase_Impl: its tables have the
 * columns that RuleLogDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleLogDatabase_Impl extends RuleLogDatabase {
  // Null until the first ruleLogDao call. It is volatile so that the unlocked check in ruleLogDao
  // sees a fully built RuleLogDao_Impl.
  private volatile RuleLogDao _ruleLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The hash passed after the delegate must match the one written into
    // room_master_table, or RoomOpenHelper refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // rule_name, sender_name, chat_text, chat_text_array, package_name and next_run may be
        // NULL; every other column is NOT NULL. rule_id has no foreign key, so the database does
        // not check that it names an existing rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rule_log_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule_id` INTEGER NOT NULL, `rule_name` TEXT, `rule_type` TEXT NOT NULL, `sender_name` TEXT, `chat_text` TEXT, `chat_text_array` TEXT, `package_name` TEXT, `time` INTEGER NOT NULL, `action_item` TEXT NOT NULL, `action_taken` TEXT NOT NULL, `test_mode` INTEGER NOT NULL, `run` INTEGER NOT NULL, `next_run` INTEGER, `visible` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fa2d9af0f135d1ab235e9e7c2cb9161')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used for destructive migrations: all log rows are lost before callbacks are notified.
        db.execSQL("DROP TABLE IF EXISTS `rule_log_record`");
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Records the handle and starts invalidation tracking before user onOpen callbacks, so
        // their writes already notify observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers so that migration SQL can alter tables freely.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns. For example, next_run is (INTEGER, notNull false) and run is (INTEGER,
        // notNull true); both must agree with the CREATE statement, or a fresh database fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsRuleLogRecord = new HashMap<String, TableInfo.Column>(15);
        _columnsRuleLogRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("rule_id", new TableInfo.Column("rule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("rule_name", new TableInfo.Column("rule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("rule_type", new TableInfo.Column("rule_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("chat_text", new TableInfo.Column("chat_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("chat_text_array", new TableInfo.Column("chat_text_array", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("action_item", new TableInfo.Column("action_item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("action_taken", new TableInfo.Column("action_taken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("test_mode", new TableInfo.Column("test_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("run", new TableInfo.Column("run", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("next_run", new TableInfo.Column("next_run", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleLogRecord.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleLogRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuleLogRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuleLogRecord = new TableInfo("rule_log_record", _columnsRuleLogRecord, _foreignKeysRuleLogRecord, _indicesRuleLogRecord);
        // Compares the file's real columns, foreign keys and indices with the expected ones. Any
        // difference returns expected versus found, and Room refuses the database.
        final TableInfo _existingRuleLogRecord = TableInfo.read(db, "rule_log_record");
        if (!_infoRuleLogRecord.equals(_existingRuleLogRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "rule_log_record(com.quavoza.chatbin.application.data.model.RuleLogRecord).\n"
                  + " Expected:\n" + _infoRuleLogRecord + "\n"
                  + " Found:\n" + _existingRuleLogRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7fa2d9af0f135d1ab235e9e7c2cb9161", "c033f7b96da7445169e919edb6a42b2a");
    // The caller's configuration supplies the file name and the helper factory, and the
    // RoomOpenHelper callback is attached so that create, migrate and validate run on open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only rule_log_record is watched, so observers are notified after any write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rule_log_record");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed at build time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rule_log_record`");
      super.setTransactionSuccessful();
    } finally {
      // Whether the DELETE committed or rolled back, the log is checkpointed into the main file
      // and, when no outer transaction is open, the file is vacuumed, since VACUUM cannot run
      // inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes RuleLogDao_Impl needs, so that Room can check they were
    // supplied.
    _typeConvertersMap.put(RuleLogDao.class, RuleLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so later schema versions rely on migrations given to the
    // builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RuleLogDao ruleLogDao() {
    // Double-checked creation: the lock is taken only while the DAO is still null, and the recheck
    // inside it keeps concurrent first calls on a single RuleLogDao_Impl.
    if (_ruleLogDao != null) {
      return _ruleLogDao;
    } else {
      synchronized(this) {
        if(_ruleLogDao == null) {
          _ruleLogDao = new RuleLogDao_Impl(this);
        }
        return _ruleLogDao;
      }
    }
  }
}
