/*
 * Implements the Room database that holds the single cae_batch table. createOpenHelper builds the
 * open callback that creates, drops, migrates and validates the schema at version 1, then hands
 * that callback to the configured SQLite helper factory. When the database opens, it records the
 * handle and starts the invalidation tracker that watches cae_batch. caeBatchDao lazily builds one
 * DAO bound to this database, and clearAllTables empties the table and compacts the file.
 */
package dosh.cae.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CAEDatabase_Impl extends CAEDatabase {
  private volatile CAEBatchDao _cAEBatchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version that is checked against the database file when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, and it works with the DAO's
        // nullif(?, 0) insert, which lets SQLite pick the id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cae_batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retryCounter` INTEGER NOT NULL, `serializedContent` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a fixed row keyed 42, and the same string is passed to
        // RoomOpenHelper below, which compares the stored value on open to detect a changed
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b86d28a73d80576c68fe44cf809a4915')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cae_batch`");
        // The callback list may be null, and after the drop each registered callback is told of
        // the destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both of them see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCaeBatch = new HashMap<String, TableInfo.Column>(3);
        // The 1 marks id as the first primary-key column, while 0 means a column is not in the
        // key. All three columns are non-null and have no default.
        _columnsCaeBatch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaeBatch.put("retryCounter", new TableInfo.Column("retryCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaeBatch.put("serializedContent", new TableInfo.Column("serializedContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaeBatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaeBatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaeBatch = new TableInfo("cae_batch", _columnsCaeBatch, _foreignKeysCaeBatch, _indicesCaeBatch);
        final TableInfo _existingCaeBatch = TableInfo.read(_db, "cae_batch");
        // Any difference from the file on disk in columns, types, nullability, keys, foreign keys
        // or indices fails validation, and the message prints the expected and found tables side
        // by side.
        if (! _infoCaeBatch.equals(_existingCaeBatch)) {
          return new RoomOpenHelper.ValidationResult(false, "cae_batch(dosh.cae.storage.CAEBatchEntity).\n"
                  + " Expected:\n" + _infoCaeBatch + "\n"
                  + " Found:\n" + _existingCaeBatch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b86d28a73d80576c68fe44cf809a4915", "09e09b515f94176d3751d53bd20fd934");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only cae_batch is observed, with no shadow tables or views, so invalidation notices fire
    // only for writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cae_batch");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cae_batch`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite will not vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CAEBatchDao.class, CAEBatchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CAEBatchDao caeBatchDao() {
    // The volatile field lets later calls skip the lock, and the synchronized recheck makes
    // concurrent first calls share one DAO.
    if (_cAEBatchDao != null) {
      return _cAEBatchDao;
    } else {
      synchronized(this) {
        if(_cAEBatchDao == null) {
          _cAEBatchDao = new CAEBatchDao_Impl(this);
        }
        return _cAEBatchDao;
      }
    }
  }
}
