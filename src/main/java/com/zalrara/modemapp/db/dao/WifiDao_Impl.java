/*
 * Carries out the wifi table operations for the WifiDao interface on a shared RoomDatabase. The
 * constructor prepares one insert adapter, one update adapter and three reusable statements. Each
 * write method runs its statement inside a database transaction and returns a row id or a
 * changed-row count. Each read method binds its argument once and returns a Flow. That Flow
 * re-runs the query whenever the wifi table is reported as changed, mapping cursor rows into
 * WifiInfoEntity objects or a single value.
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

import com.zalrara.modemapp.db.entity.WifiInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiDao_Impl implements WifiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WifiInfoEntity> __insertionAdapterOfWifiInfoEntity;

  private final EntityDeletionOrUpdateAdapter<WifiInfoEntity> __updateAdapterOfWifiInfoEntity;

  // Reusable statements are acquired before binding and released after execution, so concurrent
  // callers do not share bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWifiInfoByModemId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIP;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModemID;

  public WifiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiInfoEntity = new EntityInsertionAdapter<WifiInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT value. OR
        // IGNORE skips a row that breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `wifi` (`id`,`modemId`,`ssid`,`ip`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiInfoEntity value) {
        // Binding order must match the column order in the query: id, modemId, ssid, ip.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModemId());
        // Nullable getters are bound as SQL NULL, but the table declares ssid and ip NOT NULL.
        // Under OR IGNORE, such a row is skipped rather than stored.
        if (value.getSsid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsid());
        }
        if (value.getIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIp());
        }
      }
    };
    this.__updateAdapterOfWifiInfoEntity = new EntityDeletionOrUpdateAdapter<WifiInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every column from the entity and finds the row by its current id. OR ABORT turns a
        // constraint conflict into an exception.
        return "UPDATE OR ABORT `wifi` SET `id` = ?,`modemId` = ?,`ssid` = ?,`ip` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModemId());
        if (value.getSsid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsid());
        }
        if (value.getIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIp());
        }
        // The fifth argument is the WHERE key, the same id bound as the first SET value, so the
        // row keeps its id.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWifiInfoByModemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so WIFI names the same table as wifi.
        final String _query = "DELETE FROM WIFI WHERE modemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wifi set ip = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModemID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wifi set modemId = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final WifiInfoEntity wifiInfoEntity) {
    // Throws if called from inside a suspending transaction, since this blocking path would not
    // join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When OR IGNORE skips the row, no row is inserted and the adapter
      // reports -1.
      long _result = __insertionAdapterOfWifiInfoEntity.insertAndReturnId(wifiInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateWifiInfo(final WifiInfoEntity wifiInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed: 1 when the id exists, 0 when it does
      // not.
      _total += __updateAdapterOfWifiInfoEntity.handle(wifiInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWifiInfoByModemId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released in finally, so it goes
    // back to the pool on failure as well.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWifiInfoByModemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Removes every wifi row linked to the given modemId; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWifiInfoByModemId.release(_stmt);
    }
  }

  @Override
  public int updateIP(final int id, final String ip) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIP.acquire();
    int _argIndex = 1;
    // A null ip is bound as NULL, which the NOT NULL ip column rejects when the UPDATE runs.
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    // Argument positions follow the query text, so ip comes first even though id is the first
    // parameter.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the changed-row count, for example 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIP.release(_stmt);
    }
  }

  @Override
  public int updateModemID(final int id, final int modemID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModemID.acquire();
    int _argIndex = 1;
    // modemID fills the SET clause and id the WHERE clause, in that order.
    _stmt.bindLong(_argIndex, modemID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModemID.release(_stmt);
    }
  }

  @Override
  public Flow<List<WifiInfoEntity>> getWifiInfo() {
    final String _sql = "SELECT * FROM wifi";
    // The query object is acquired once and reused on each re-run of the flow. finalize releases
    // it when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The flow re-runs call each time the wifi
    // table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"wifi"}, new Callable<List<WifiInfoEntity>>() {
      @Override
      @NonNull
      public List<WifiInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModemId = CursorUtil.getColumnIndexOrThrow(_cursor, "modemId");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          // The list is sized from the row count. An empty table yields an empty list, not null.
          final List<WifiInfoEntity> _result = new ArrayList<WifiInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpModemId;
            _tmpModemId = _cursor.getInt(_cursorIndexOfModemId);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final WifiInfoEntity _item;
            _item = new WifiInfoEntity(_tmpId,_tmpModemId,_tmpSsid,_tmpIp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<WifiInfoEntity> getWifibySSID(final String ssid) {
    // Table name case does not matter to SQLite; the ssid argument is bound once, here, for every
    // re-run.
    final String _sql = "SELECT * FROM WIFI WHERE ssid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"wifi"}, new Callable<WifiInfoEntity>() {
      @Override
      public WifiInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModemId = CursorUtil.getColumnIndexOrThrow(_cursor, "modemId");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final WifiInfoEntity _result;
          // Only the first matching row is used. With no match the flow emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpModemId;
            _tmpModemId = _cursor.getInt(_cursorIndexOfModemId);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _result = new WifiInfoEntity(_tmpId,_tmpModemId,_tmpSsid,_tmpIp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getWifiIdbySSID(final String ssid) {
    // Selects every column but reads only the first, which in the wifi table definition is id.
    final String _sql = "SELECT * FROM WIFI WHERE ssid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"wifi"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Null is emitted both when no row matches and when the first column is NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
