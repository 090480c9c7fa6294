/*
 * Room's implementation of AppDatabase, at schema version 1 with a single bird_info table.
 * createOpenHelper wraps a delegate in RoomOpenHelper: the delegate creates the table on a new
 * file, checks an existing table against the expected columns on open, and passes lifecycle events
 * on to the registered callbacks. The identity hash written into room_master_table and given to
 * RoomOpenHelper lets Room notice a file whose schema differs from this code. birdDao() creates
 * one BirdDao_Impl lazily under a lock, and clearAllTables empties the table, then checkpoints and
 * vacuums.
 */
package com.example.birdsong.localdatabase.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao;
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room.databaseBuilder finds this class by name (AppDatabase + "_Impl"). The bird_info table has
 * the columns the SQL in BirdDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in birdDao() sees a fully built DAO that another thread
  // published.
  private volatile BirdDao _birdDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1; getAutoMigrations returns an empty list, so no automatic migrations are
    // offered.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // uid is the only NOT NULL column and the primary key; this statement has to match the
        // columns that onValidateSchema expects, or opening the database fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bird_info` (`uid` TEXT NOT NULL, `accuracy` REAL, `family` TEXT, `description` TEXT, `image` TEXT, `name` TEXT, `wiki` TEXT, `file_type` INTEGER, PRIMARY KEY(`uid`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09465127ff8a59833c3b701f4b662c48')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `bird_info`");
        // Reads the callback list into a local so that the loop walks a single list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks' onOpen runs, so
        // queries made in those callbacks go through a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column(name, type, notNull, primaryKeyPosition, default, origin): uid is notNull with
        // position 1, and every other column is nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsBirdInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsBirdInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("wiki", new TableInfo.Column("wiki", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdInfo.put("file_type", new TableInfo.Column("file_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBirdInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBirdInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBirdInfo = new TableInfo("bird_info", _columnsBirdInfo, _foreignKeysBirdInfo, _indicesBirdInfo);
        // Reads the real table from the file; any difference in columns, types, nullability, keys
        // or indices makes equals false.
        final TableInfo _existingBirdInfo = TableInfo.read(db, "bird_info");
        if (!_infoBirdInfo.equals(_existingBirdInfo)) {
          // An invalid result stops Room from opening the database, with this Expected/Found text
          // in the error.
          return new RoomOpenHelper.ValidationResult(false, "bird_info(com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo).\n"
                  + " Expected:\n" + _infoBirdInfo + "\n"
                  + " Found:\n" + _existingBirdInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "09465127ff8a59833c3b701f4b662c48");
    // The helper gets the file name and factory from the builder's configuration; no SQL runs
    // until the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches only bird_info.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bird_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction; if it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls it back.
      _db.execSQL("DELETE FROM `bird_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and the VACUUM run after the transaction ends. VACUUM is skipped while a
      // surrounding transaction is still open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that the converters BirdDao_Impl needs were given to the builder.
    _typeConvertersMap.put(BirdDao.class, BirdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: if two threads both see null on the first call, only the first to take
  // the lock creates the DAO, and the second finds it set and returns the same instance.
  @Override
  public BirdDao birdDao() {
    if (_birdDao != null) {
      return _birdDao;
    } else {
      synchronized(this) {
        if(_birdDao == null) {
          _birdDao = new BirdDao_Impl(this);
        }
        return _birdDao;
      }
    }
  }
}
