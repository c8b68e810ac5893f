/*
 * Opens and checks a SQLite store with two tables, chat_record and sender_record, and hands out
 * one shared ChatDao over it. RoomDatabase calls createOpenHelper and createInvalidationTracker
 * while it initialises. After that, RoomOpenHelper drives the delegate's hooks: createAllTables
 * and onCreate for a new file, the migrate hooks followed by onValidateSchema for an old one, and
 * onOpen last. The table SQL in createAllTables, the expected TableInfo in onValidateSchema and
 * the identity hash must all describe the same schema. The DAO instance, mDatabase and the
 * invalidation tracker are shared by every caller of this object.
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

import com.quavoza.chatbin.application.data.dao.ChatDao;
import com.quavoza.chatbin.application.data.dao.ChatDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of ChatDatabase, in the form of ExceptionDatabase_Impl: its tables have the
 * columns that ChatDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Stays null until the first chatDao call. It is volatile so that the unlocked read in chatDao
  // sees a fully constructed ChatDao_Impl that another thread published.
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, which Room compares with the file's stored version to
    // choose between creating and migrating. The first string passed after the delegate must equal
    // the hash written into room_master_table, or RoomOpenHelper rejects the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Only side,
        // source, time and date_change refuse NULL. These flags must match the notNull values in
        // onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender_name` TEXT, `package_name` TEXT, `chat_text` TEXT, `summary_text` TEXT, `group_flag` INTEGER, `group_text` TEXT, `test_mode` INTEGER, `side` TEXT NOT NULL, `source` TEXT NOT NULL, `assistant_flag` INTEGER, `time` INTEGER NOT NULL, `date_change` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sender_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender_name` TEXT, `package_name` TEXT, `chat_text` TEXT, `group_flag` INTEGER, `is_repliable` INTEGER, `reply_id` TEXT, `side` TEXT NOT NULL, `source` TEXT NOT NULL, `profile_pic` BLOB, `time` INTEGER NOT NULL)");
        // The unique index allows at most one sender row per (sender_name, package_name) pair.
        // SQLite treats NULLs as distinct, so rows whose sender_name or package_name is NULL never
        // collide on this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sender_record_sender_name_package_name` ON `sender_record` (`sender_name`, `package_name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row in room_master_table, so calling this again on
        // an existing file overwrites the stored hash instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0faeba9b279118d140230847f8ceb6a3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Room uses this for destructive migrations. Every chat and sender row is lost, and
        // registered callbacks are told only after both tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `chat_record`");
        db.execSQL("DROP TABLE IF EXISTS `sender_record`");
        // Reads mCallbacks into a local once, so the loop works on a single reference; the field
        // is null when no callbacks were registered.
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
        // Stores the opened handle for RoomDatabase, then starts invalidation tracking on it. Both
        // happen before user onOpen callbacks, so a callback that writes already triggers change
        // notifications.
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
        // Removes full-text sync triggers before a migration runs, so that migration SQL can alter
        // tables without those triggers getting in the way.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected column map. The Column arguments are name, SQL type, notNull,
        // position in the primary key and default value. For example, id is (INTEGER, notNull, key
        // position 1), while sender_name is (TEXT, nullable, 0, no default).
        final HashMap<String, TableInfo.Column> _columnsChatRecord = new HashMap<String, TableInfo.Column>(13);
        _columnsChatRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("chat_text", new TableInfo.Column("chat_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("summary_text", new TableInfo.Column("summary_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("group_flag", new TableInfo.Column("group_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("group_text", new TableInfo.Column("group_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("test_mode", new TableInfo.Column("test_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("side", new TableInfo.Column("side", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("assistant_flag", new TableInfo.Column("assistant_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRecord.put("date_change", new TableInfo.Column("date_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRecord = new TableInfo("chat_record", _columnsChatRecord, _foreignKeysChatRecord, _indicesChatRecord);
        // TableInfo.read loads the actual columns, foreign keys and indices of chat_record from
        // the open file, so that equals can compare them with the expected description.
        final TableInfo _existingChatRecord = TableInfo.read(db, "chat_record");
        // On any difference the result carries both descriptions and Room refuses to use the file.
        // Checking stops at the first failing table, so sender_record is checked only after
        // chat_record passes.
        if (!_infoChatRecord.equals(_existingChatRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_record(com.quavoza.chatbin.application.data.model.ChatRecord).\n"
                  + " Expected:\n" + _infoChatRecord + "\n"
                  + " Found:\n" + _existingChatRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsSenderRecord = new HashMap<String, TableInfo.Column>(11);
        _columnsSenderRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("chat_text", new TableInfo.Column("chat_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("group_flag", new TableInfo.Column("group_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("is_repliable", new TableInfo.Column("is_repliable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("reply_id", new TableInfo.Column("reply_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("side", new TableInfo.Column("side", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("profile_pic", new TableInfo.Column("profile_pic", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSenderRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSenderRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSenderRecord = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE UNIQUE INDEX statement: same name, unique, both columns ascending.
        // Otherwise a database created by createAllTables would fail its own validation.
        _indicesSenderRecord.add(new TableInfo.Index("index_sender_record_sender_name_package_name", true, Arrays.asList("sender_name", "package_name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSenderRecord = new TableInfo("sender_record", _columnsSenderRecord, _foreignKeysSenderRecord, _indicesSenderRecord);
        final TableInfo _existingSenderRecord = TableInfo.read(db, "sender_record");
        if (!_infoSenderRecord.equals(_existingSenderRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "sender_record(com.quavoza.chatbin.application.data.model.SenderRecord).\n"
                  + " Expected:\n" + _infoSenderRecord + "\n"
                  + " Found:\n" + _existingSenderRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0faeba9b279118d140230847f8ceb6a3", "2dbf1633fe315ae890c2fb6ec3d9b965");
    // The file name and the helper factory both come from the caller's configuration, and the
    // RoomOpenHelper callback is attached so that Room's create, migrate and validate logic runs
    // when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the two real tables; a
    // write to either one notifies observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_record", "sender_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_record`");
      _db.execSQL("DELETE FROM `sender_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a DELETE throws. The checkpoint moves write-ahead log pages into the main
      // file, and the cursor is closed at once because only that side effect matters. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converter classes that ChatDao_Impl declares it needs, so Room can check at build
    // time that instances of them were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so any change to the schema version needs Migration objects
    // supplied when the database is built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ChatDao chatDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock means two threads racing on the first call still share one
    // ChatDao_Impl.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
