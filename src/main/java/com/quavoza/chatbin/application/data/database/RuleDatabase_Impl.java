/*
 * Opens and checks a SQLite store that holds a single rule_record table, and hands out one shared
 * RuleDao over it. RoomDatabase builds the open helper and the invalidation tracker while it
 * initialises. RoomOpenHelper then runs createAllTables on a new file, runs migrations and then
 * onValidateSchema on an old one, and calls onOpen last. The CREATE statement, the expected
 * TableInfo and the identity hash must all describe the same table. The DAO, mDatabase and the
 * tracker are shared by all callers.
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

import com.quavoza.chatbin.application.data.dao.RuleDao;
import com.quavoza.chatbin.application.data.dao.RuleDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of RuleDatabase, in the form of ExceptionDatabase_Impl: its tables have the
 * columns that RuleDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleDatabase_Impl extends RuleDatabase {
  // Null until ruleDao first runs. It is volatile so that the unsynchronized read in ruleDao never
  // sees a half-built RuleDao_Impl.
  private volatile RuleDao _ruleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The first string after the delegate must equal the hash inserted into
    // room_master_table, or RoomOpenHelper rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column except the autoincrement id is NOT NULL, so an insert that leaves any of
        // the 21 other columns NULL fails. There is no index, so nothing stops two rules from
        // sharing a name or a priority.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rule_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priority` INTEGER NOT NULL, `rule_name` TEXT NOT NULL, `rule_type` TEXT NOT NULL, `all_app_flag` INTEGER NOT NULL, `selected_apps` TEXT NOT NULL, `all_sender_flag` INTEGER NOT NULL, `selected_senders` TEXT NOT NULL, `sender_operator` TEXT NOT NULL, `all_text_flag` INTEGER NOT NULL, `selected_text` TEXT NOT NULL, `text_operator` TEXT NOT NULL, `same_as_received` INTEGER NOT NULL, `replaceable_texts` TEXT NOT NULL, `auto_text` TEXT NOT NULL, `time_delay` INTEGER NOT NULL, `time_delay_unit` TEXT NOT NULL, `status` TEXT NOT NULL, `scheduled_at` INTEGER NOT NULL, `scheduled_recipients` TEXT NOT NULL, `scheduled_text` TEXT NOT NULL, `reply_delay` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at one row even when this runs against a file
        // that already has it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '537dede8040cbe661f426076c304472e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used for destructive migrations: every rule is deleted, and callbacks learn of it only
        // after the table is dropped.
        db.execSQL("DROP TABLE IF EXISTS `rule_record`");
        // Takes a local copy of mCallbacks, which is null when the builder registered no
        // callbacks.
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
        // Stores the opened handle and starts invalidation tracking before user onOpen callbacks
        // run, so writes made inside those callbacks are already tracked.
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
        // Drops full-text sync triggers before migration SQL runs, so that migrations can change
        // tables freely.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns for rule_record. For example, priority is (INTEGER, notNull true,
        // primary-key position 0), and only id has key position 1. Every notNull here is true, to
        // match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRuleRecord = new HashMap<String, TableInfo.Column>(22);
        _columnsRuleRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("rule_name", new TableInfo.Column("rule_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("rule_type", new TableInfo.Column("rule_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("all_app_flag", new TableInfo.Column("all_app_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("selected_apps", new TableInfo.Column("selected_apps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("all_sender_flag", new TableInfo.Column("all_sender_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("selected_senders", new TableInfo.Column("selected_senders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("sender_operator", new TableInfo.Column("sender_operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("all_text_flag", new TableInfo.Column("all_text_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("selected_text", new TableInfo.Column("selected_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("text_operator", new TableInfo.Column("text_operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("same_as_received", new TableInfo.Column("same_as_received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("replaceable_texts", new TableInfo.Column("replaceable_texts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("auto_text", new TableInfo.Column("auto_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("time_delay", new TableInfo.Column("time_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("time_delay_unit", new TableInfo.Column("time_delay_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("scheduled_at", new TableInfo.Column("scheduled_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("scheduled_recipients", new TableInfo.Column("scheduled_recipients", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("scheduled_text", new TableInfo.Column("scheduled_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleRecord.put("reply_delay", new TableInfo.Column("reply_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuleRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuleRecord = new TableInfo("rule_record", _columnsRuleRecord, _foreignKeysRuleRecord, _indicesRuleRecord);
        // Reads the real schema of rule_record from the file. On any mismatch in columns, foreign
        // keys or indices, the result carries expected versus found and Room refuses to open the
        // database.
        final TableInfo _existingRuleRecord = TableInfo.read(db, "rule_record");
        if (!_infoRuleRecord.equals(_existingRuleRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "rule_record(com.quavoza.chatbin.application.data.model.RuleRecord).\n"
                  + " Expected:\n" + _infoRuleRecord + "\n"
                  + " Found:\n" + _existingRuleRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "537dede8040cbe661f426076c304472e", "e0acb0382cf0359a6c44dc7f5e204944");
    // The file name and the helper factory come from the caller's configuration, and the
    // RoomOpenHelper callback is attached so that create, migrate and validate run on open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only rule_record, so observers of it are notified after any write to
    // that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rule_record");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rule_record`");
      // The DELETE is committed only when this line is reached; if the DELETE throws,
      // endTransaction rolls it back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after commit or rollback. It checkpoints the write-ahead log into the main file, then
      // vacuums only when no outer transaction is open, since VACUUM fails inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes that RuleDao_Impl needs, so Room can check that they were
    // supplied at build time.
    _typeConvertersMap.put(RuleDao.class, RuleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so moving past version 1 relies on migrations supplied when the
    // database is built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RuleDao ruleDao() {
    // Lock-free read once the DAO exists. Otherwise, the synchronized recheck means concurrent
    // first callers still get the same RuleDao_Impl.
    if (_ruleDao != null) {
      return _ruleDao;
    } else {
      synchronized(this) {
        if(_ruleDao == null) {
          _ruleDao = new RuleDao_Impl(this);
        }
        return _ruleDao;
      }
    }
  }
}
