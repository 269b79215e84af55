/*
 * Wires the two-table schema into SQLite through Room and hands out the DAOs that read and write
 * it. createOpenHelper builds a RoomOpenHelper whose delegate creates the modem and wifi tables,
 * validates their shape on open, and forwards lifecycle events to any registered callbacks. The
 * same identity hash is written to the master table and given to the helper, which compares the
 * stored and expected values when the database opens. createInvalidationTracker lists both tables
 * so that observers of either are notified on change. modemDao and wifiDao build each DAO once on
 * first use and share that instance from then on.
 */
package com.zalrara.modemapp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalrara.modemapp.db.dao.ModemDao;
import com.zalrara.modemapp.db.dao.ModemDao_Impl;
import com.zalrara.modemapp.db.dao.WifiDao;
import com.zalrara.modemapp.db.dao.WifiDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once under the lock in modemDao; volatile lets the unlocked fast-path read see a fully
  // built instance.
  private volatile ModemDao _modemDao;

  // Same lazy single-instance rule as _modemDao, filled by wifiDao.
  private volatile WifiDao _wifiDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version this delegate describes; the helper uses it with the configured
    // migrations when the stored version differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // modem rows hold two non-null byte arrays beside an integer key; the AUTOINCREMENT id
        // lets inserts pass no id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modemId` INTEGER NOT NULL, `ct` BLOB NOT NULL, `iv` BLOB NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modemId` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `ip` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that the helper reads back on later opens to detect a
        // schema that does not match this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '630e7e8849e84655bc387ed6801a8fd4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `modem`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run, since
        // both may query through it.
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
        // Removes full-text-search sync triggers before migrations run; this schema has no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected description of each table. The Column arguments are name, type,
        // not-null flag, primary-key position (1 for id, 0 otherwise) and default value.
        final HashMap<String, TableInfo.Column> _columnsModem = new HashMap<String, TableInfo.Column>(4);
        _columnsModem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModem.put("modemId", new TableInfo.Column("modemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModem.put("ct", new TableInfo.Column("ct", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModem.put("iv", new TableInfo.Column("iv", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModem = new TableInfo("modem", _columnsModem, _foreignKeysModem, _indicesModem);
        // Reads the actual table shape from the open database; any difference in columns, keys or
        // indices fails validation.
        final TableInfo _existingModem = TableInfo.read(_db, "modem");
        if (! _infoModem.equals(_existingModem)) {
          // Returns early, so a broken modem table is reported and wifi is not checked. The
          // message shows both the expected and found shapes.
          return new RoomOpenHelper.ValidationResult(false, "modem(com.zalrara.modemapp.db.entity.ModemInfoEntity).\n"
                  + " Expected:\n" + _infoModem + "\n"
                  + " Found:\n" + _existingModem);
        }
        final HashMap<String, TableInfo.Column> _columnsWifi = new HashMap<String, TableInfo.Column>(4);
        _columnsWifi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifi.put("modemId", new TableInfo.Column("modemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifi.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifi.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifi = new TableInfo("wifi", _columnsWifi, _foreignKeysWifi, _indicesWifi);
        final TableInfo _existingWifi = TableInfo.read(_db, "wifi");
        if (! _infoWifi.equals(_existingWifi)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi(com.zalrara.modemapp.db.entity.WifiInfoEntity).\n"
                  + " Expected:\n" + _infoWifi + "\n"
                  + " Found:\n" + _existingWifi);
        }
        // Both tables matched, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "630e7e8849e84655bc387ed6801a8fd4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory creates the helper, so the SQLite implementation can be swapped
    // through the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only the two base tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "modem","wifi");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `modem`");
      _db.execSQL("DELETE FROM `wifi`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so deleted pages are flushed from the
      // write-ahead log before VACUUM reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer one is still open on
      // this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converter classes it needs. Both lists come from the DAO classes
    // themselves.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ModemDao.class, ModemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WifiDao.class, WifiDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty: any migrations must come from the configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ModemDao modemDao() {
    // Fast path without locking once the DAO exists.
    if (_modemDao != null) {
      return _modemDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two threads racing past the first check still create only
        // one instance.
        if(_modemDao == null) {
          _modemDao = new ModemDao_Impl(this);
        }
        return _modemDao;
      }
    }
  }

  @Override
  public WifiDao wifiDao() {
    // Same double-checked creation as modemDao.
    if (_wifiDao != null) {
      return _wifiDao;
    } else {
      synchronized(this) {
        if(_wifiDao == null) {
          _wifiDao = new WifiDao_Impl(this);
        }
        return _wifiDao;
      }
    }
  }
}
