/*
 * Implements CAEBatchDao on a Room database for the cae_batch table, whose rows hold an id, a
 * retry counter and serialized content. The constructor builds three adapters once; they carry the
 * insert, delete and update SQL and bind an entity's fields to it. Each write method wraps its
 * adapter call in a transaction that commits only if the call returns normally. getAll reads every
 * row through a cursor and maps each one back to a CAEBatchEntity.
 */
package dosh.cae.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CAEBatchDao_Impl implements CAEBatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CAEBatchEntity> __insertionAdapterOfCAEBatchEntity;

  private final EntityDeletionOrUpdateAdapter<CAEBatchEntity> __deletionAdapterOfCAEBatchEntity;

  private final EntityDeletionOrUpdateAdapter<CAEBatchEntity> __updateAdapterOfCAEBatchEntity;

  public CAEBatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCAEBatchEntity = new EntityInsertionAdapter<CAEBatchEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id: with a
        // last id of 4, an entity with id 0 is stored as 5. A non-zero id is inserted as given,
        // and a clash with an existing row aborts the statement with a constraint error.
        return "INSERT OR ABORT INTO `cae_batch` (`id`,`retryCounter`,`serializedContent`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAEBatchEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRetryCounter());
        // The table declares serializedContent NOT NULL, so binding NULL here makes the insert
        // fail under ABORT instead of storing an empty value.
        if (value.getSerializedContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerializedContent());
        }
      }
    };
    this.__deletionAdapterOfCAEBatchEntity = new EntityDeletionOrUpdateAdapter<CAEBatchEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, and the other fields of the passed entity are ignored.
        return "DELETE FROM `cae_batch` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAEBatchEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCAEBatchEntity = new EntityDeletionOrUpdateAdapter<CAEBatchEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cae_batch` SET `id` = ?,`retryCounter` = ?,`serializedContent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAEBatchEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRetryCounter());
        if (value.getSerializedContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerializedContent());
        }
        // The id is bound twice, once as the new value and once in WHERE, so the row keeps its
        // key. An entity whose id has no row updates nothing and raises no error.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long insert(final CAEBatchEntity batch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCAEBatchEntity.insertAndReturnId(batch);
      // Marking success before endTransaction is what commits the insert. If insertAndReturnId
      // throws, this step is skipped and the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CAEBatchEntity batch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCAEBatchEntity.handle(batch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CAEBatchEntity batch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCAEBatchEntity.handle(batch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CAEBatchEntity> getAll() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in, and an
    // empty table yields an empty list.
    final String _sql = "select * from cae_batch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is absent, so the loop can read by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRetryCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCounter");
      final int _cursorIndexOfSerializedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "serializedContent");
      final List<CAEBatchEntity> _result = new ArrayList<CAEBatchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CAEBatchEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRetryCounter;
        _tmpRetryCounter = _cursor.getInt(_cursorIndexOfRetryCounter);
        final String _tmpSerializedContent;
        if (_cursor.isNull(_cursorIndexOfSerializedContent)) {
          _tmpSerializedContent = null;
        } else {
          _tmpSerializedContent = _cursor.getString(_cursorIndexOfSerializedContent);
        }
        _item = new CAEBatchEntity(_tmpId,_tmpRetryCounter,_tmpSerializedContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
