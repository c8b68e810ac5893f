/*
 * Implements AppDatabase over one table, selected_app, which has a unique index on package_name.
 * RoomOpenHelper calls the delegate to create the tables on first open and to check the on-disk
 * schema on each open. It also has the delegate pass lifecycle events on to the registered
 * callbacks. The invalidation tracker watches selected_app so that observing queries rerun after
 * writes, and appDao hands out one shared AppDao_Impl. No auto-migrations are listed.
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

import com.quavoza.chatbin.application.data.dao.AppDao;
import com.quavoza.chatbin.application.data.dao.AppDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase, in the form of ExceptionDatabase_Impl: its tables have the
 * columns that AppDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile AppDao _appDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version that is compared with the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT never reuses the ids of deleted rows, and priority has no default, so it
        // must always be given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `selected_app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `priority` INTEGER NOT NULL)");
        // The unique index rejects a second row for the same package, and what follows depends on
        // the DAO's conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_selected_app_package_name` ON `selected_app` (`package_name`)");
        // room_master_table keeps the identity hash in one fixed row, and later opens compare it
        // with the expected hash to detect a schema that changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99ae0c8d9df45c893182c475b1704eac')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used on destructive migration: after the table is dropped, the callbacks are told so
        // that they can react.
        db.execSQL("DROP TABLE IF EXISTS `selected_app`");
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
        // The database is stored and the tracker is set up before the callbacks run, so a
        // callback's queries find an open database.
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
        // Removes full-text sync triggers before a migration, and this schema has none to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected table: id is the primary key at position 1, every column is NOT NULL with
        // no default, there are no foreign keys, and there is one unique ascending index.
        final HashMap<String, TableInfo.Column> _columnsSelectedApp = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectedApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedApp.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedApp.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedApp = new HashSet<TableInfo.Index>(1);
        _indicesSelectedApp.add(new TableInfo.Index("index_selected_app_package_name", true, Arrays.asList("package_name"), Arrays.asList("ASC")));
        final TableInfo _infoSelectedApp = new TableInfo("selected_app", _columnsSelectedApp, _foreignKeysSelectedApp, _indicesSelectedApp);
        // TableInfo.read inspects the real table, and equals compares columns, keys and indices,
        // so a nullable column or a missing index fails here.
        final TableInfo _existingSelectedApp = TableInfo.read(db, "selected_app");
        if (!_infoSelectedApp.equals(_existingSelectedApp)) {
          // The message lists the expected and found tables, and the database does not open with
          // this result.
          return new RoomOpenHelper.ValidationResult(false, "selected_app(com.quavoza.chatbin.application.data.model.SelectedApp).\n"
                  + " Expected:\n" + _infoSelectedApp + "\n"
                  + " Found:\n" + _existingSelectedApp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "99ae0c8d9df45c893182c475b1704eac", "841124bcf2cf7c4bb90d0c93b5381b54");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only selected_app is tracked, with no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "selected_app");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `selected_app`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file before VACUUM shrinks it.
      // VACUUM cannot run inside a transaction, hence the check, which also covers an outer
      // transaction that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO requires, so Room can check that each was supplied when the
    // database was built.
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so any upgrade must come from a manual migration or a fallback.
    return new ArrayList<Migration>();
  }

  @Override
  public AppDao appDao() {
    // Double-checked locking: the volatile field lets most calls skip the lock, and the second
    // null check stops two threads from each building a DAO.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }
}
