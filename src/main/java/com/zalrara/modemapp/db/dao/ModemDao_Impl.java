/*
 * Room data access object for the modem table, which has columns id, modemId, ct and iv. Inserts,
 * updates and deletes each run in their own transaction on the shared RoomDatabase and return row
 * ids or counts. Reads come back as a coroutine Flow that re-queries the whole table whenever Room
 * reports it changed. The three statement helpers are built once in the constructor and reused by
 * every call.
 */
package com.zalrara.modemapp.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrara.modemapp.db.entity.ModemInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModemDao_Impl implements ModemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModemInfoEntity> __insertionAdapterOfModemInfoEntity;

  private final EntityDeletionOrUpdateAdapter<ModemInfoEntity> __updateAdapterOfModemInfoEntity;

  // Reusable compiled statement; each use must acquire it and release it afterwards so later calls
  // can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteModemInfoByModemId;

  public ModemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModemInfoEntity = new EntityInsertionAdapter<ModemInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL when the entity's id is 0, so a new entity is written with a NULL id
        // and not a literal 0. OR REPLACE deletes a row that conflicts on a unique key before
        // inserting.
        return "INSERT OR REPLACE INTO `modem` (`id`,`modemId`,`ct`,`iv`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModemInfoEntity value) {
        // Parameters are bound in the column order of the query; ct and iv may be null and are
        // stored as SQL NULL, not as empty blobs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModemId());
        if (value.getCt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getCt());
        }
        if (value.getIv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getIv());
        }
      }
    };
    this.__updateAdapterOfModemInfoEntity = new EntityDeletionOrUpdateAdapter<ModemInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. id appears in both SET and
        // WHERE, so the row keeps the id used to find it.
        return "UPDATE OR ABORT `modem` SET `id` = ?,`modemId` = ?,`ct` = ?,`iv` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModemInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModemId());
        if (value.getCt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getCt());
        }
        if (value.getIv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getIv());
        }
        // The fifth parameter selects the row by the entity's current id; if no row has that id,
        // nothing is updated.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteModemInfoByModemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modem WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ModemInfoEntity modemInfoEntity) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If OR REPLACE removed a conflicting row, the id may be the reused
      // one. The transaction commits only when setTransactionSuccessful is reached.
      long _result = __insertionAdapterOfModemInfoEntity.insertAndReturnId(modemInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateModemInfo(final ModemInfoEntity modemInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no row had this id.
      int _total =  __updateAdapterOfModemInfoEntity.handle(modemInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteModemInfoByModemId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins. The WHERE clause compares against the
    // id column, so the parameter is matched to row ids, not to modemId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModemInfoByModemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the shared statement is returned
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteModemInfoByModemId.release(_stmt);
    }
  }

  @Override
  public Flow<List<ModemInfoEntity>> getModemInfo() {
    final String _sql = "SELECT * FROM modem";
    // Acquired from Room's pool with zero arguments; because the Flow may run the query many
    // times, it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table array makes Room re-run
    // call and emit a fresh list after each change to modem.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"modem"}, new Callable<List<ModemInfoEntity>>() {
      @Override
      @NonNull
      public List<ModemInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name from SELECT *, and this throws if a column is
          // missing rather than reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModemId = CursorUtil.getColumnIndexOrThrow(_cursor, "modemId");
          final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
          final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          final List<ModemInfoEntity> _result = new ArrayList<ModemInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpModemId;
            _tmpModemId = _cursor.getInt(_cursorIndexOfModemId);
            final byte[] _tmpCt;
            _tmpCt = _cursor.getBlob(_cursorIndexOfCt);
            final byte[] _tmpIv;
            // getBlob returns null for SQL NULL, so ct and iv stay null when they were inserted as
            // null.
            _tmpIv = _cursor.getBlob(_cursorIndexOfIv);
            _result.add(new ModemInfoEntity(_tmpId,_tmpModemId,_tmpCt,_tmpIv));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage-collected, since the Flow has no
        // other point at which it is known to be finished.
        _statement.release();
      }
    });
  }

  // Room asks for type converters here; this DAO needs none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
