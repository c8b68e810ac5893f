/*
 * Builds the Room-backed SQLite store for exception records: createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates a single exception_record
 * table, then hands that delegate to the configured helper factory. The invalidation tracker
 * watches the same table so observers learn of writes, and clearAllTables empties it and compacts
 * the file. exceptionDao lazily builds one DAO bound to this database and shares it across
 * threads. Schema version 1 and no auto-migrations are declared, so a schema change means updating
 * the CREATE statements, the validation map and the identity hashes together.
 */
package com.cb.cbtools.data.database;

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

import com.cb.cbtools.data.dao.ExceptionDao;
import com.cb.cbtools.data.dao.ExceptionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExceptionDatabase_Impl extends ExceptionDatabase {
  // Declared volatile so that the unlocked null check in exceptionDao sees a DAO fully built by
  // another thread.
  private volatile ExceptionDao _exceptionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version the opened file is compared against; the two strings after
    // the delegate are the identity hashes RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // These columns must match the TableInfo built in onValidateSchema exactly, or opening
        // fails validation; apart from id, time is the only NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exception_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exception_details` TEXT, `class_name` TEXT, `line_number` INTEGER, `time` INTEGER NOT NULL, `stack_trace` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exception_record_exception_details` ON `exception_record` (`exception_details`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash string passed to RoomOpenHelper below, or an
        // existing file is treated as a schema mismatch on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '988433d3c2f0a32bc3f6c8bac91737b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only exception_record is dropped; registered callbacks are then told that data was lost
        // through a destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `exception_record`");
        // mCallbacks can be null when no callbacks were added, hence the guard here and in
        // onCreate and onOpen.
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
        // The handle is stored and invalidation tracking set up before any onOpen callback runs,
        // so callbacks get a fully prepared database.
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
        // Removes FTS sync triggers before migrating, although this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes the name, SQL type, not-null flag, position in the primary key (1 for
        // id, 0 for the rest) and default value (none here).
        final HashMap<String, TableInfo.Column> _columnsExceptionRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsExceptionRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionRecord.put("exception_details", new TableInfo.Column("exception_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionRecord.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionRecord.put("line_number", new TableInfo.Column("line_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionRecord.put("stack_trace", new TableInfo.Column("stack_trace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptionRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExceptionRecord = new HashSet<TableInfo.Index>(1);
        // Mirrors the CREATE INDEX above: non-unique, on exception_details, ascending.
        _indicesExceptionRecord.add(new TableInfo.Index("index_exception_record_exception_details", false, Arrays.asList("exception_details"), Arrays.asList("ASC")));
        final TableInfo _infoExceptionRecord = new TableInfo("exception_record", _columnsExceptionRecord, _foreignKeysExceptionRecord, _indicesExceptionRecord);
        // TableInfo.equals compares columns, foreign keys and indices, so a missing index or
        // changed nullability in the file fails validation.
        final TableInfo _existingExceptionRecord = TableInfo.read(db, "exception_record");
        if (!_infoExceptionRecord.equals(_existingExceptionRecord)) {
          // The failure message names the entity class and prints both the expected and the found
          // schema for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "exception_record(com.cb.cbtools.data.model.ExceptionRecord).\n"
                  + " Expected:\n" + _infoExceptionRecord + "\n"
                  + " Found:\n" + _existingExceptionRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "988433d3c2f0a32bc3f6c8bac91737b9", "fb57b56dfeec62f6aa79b26a8aadb562");
    // The database name comes from the Room configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only exception_record is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exception_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a Room transaction; the finally block ends it even if the delete
      // throws, and the delete is committed only if setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `exception_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file so VACUUM can then shrink
      // it; VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the type converters its implementation needs, so Room can check they
    // were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExceptionDao.class, ExceptionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations are applied.
    return new ArrayList<Migration>();
  }

  @Override
  public ExceptionDao exceptionDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside the lock keeps two threads from each creating a DAO.
    if (_exceptionDao != null) {
      return _exceptionDao;
    } else {
      synchronized(this) {
        if(_exceptionDao == null) {
          _exceptionDao = new ExceptionDao_Impl(this);
        }
        return _exceptionDao;
      }
    }
  }
}
