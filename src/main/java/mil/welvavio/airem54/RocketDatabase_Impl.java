/*
 * Defines the Room database behind RocketDao: how its file is opened, created, validated and
 * cleared, and how the DAO is handed out. createOpenHelper wraps a RoomOpenHelper delegate for
 * schema version 4. The delegate creates rocket_data, checks an existing table against the
 * expected columns, and notifies registered callbacks on create, open and destructive migration.
 * The invalidation tracker watches rocket_data so LiveData queries rerun after writes, and
 * getRocketDao lazily builds one shared RocketDao_Impl.
 */
package mil.welvavio.airem54;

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
public final class RocketDatabase_Impl extends RocketDatabase {
  // volatile, so the double-checked lazy init in getRocketDao publishes a fully built DAO to other
  // threads.
  private volatile RocketDao _rocketDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version; the two hash strings after the delegate let Room detect a schema
    // that differs from the one this code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and identifier is the primary key; onValidateSchema below
        // expects exactly these definitions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rocket_data` (`identifier` INTEGER NOT NULL, `rocketName` TEXT NOT NULL, `rocketDescription` TEXT NOT NULL, `rocketImage` TEXT NOT NULL, `rocketFile` TEXT NOT NULL, `rocketLike` INTEGER NOT NULL, PRIMARY KEY(`identifier`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in Room's master table so that later opens can compare
        // against it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bdaf250453813ab23a08a6b16f0c495')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only rocket_data, then tells each registered callback that a migration destroyed
        // the data.
        _db.execSQL("DROP TABLE IF EXISTS `rocket_data`");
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
        // Keeps the open database and starts invalidation tracking before user callbacks run, so
        // the callbacks see a ready database.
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
        // Room's step that drops full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table: six columns, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsRocketData = new HashMap<String, TableInfo.Column>(6);
        // true means NOT NULL, 1 is the primary-key position, and null means no default value.
        _columnsRocketData.put("identifier", new TableInfo.Column("identifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRocketData.put("rocketName", new TableInfo.Column("rocketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRocketData.put("rocketDescription", new TableInfo.Column("rocketDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRocketData.put("rocketImage", new TableInfo.Column("rocketImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRocketData.put("rocketFile", new TableInfo.Column("rocketFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRocketData.put("rocketLike", new TableInfo.Column("rocketLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRocketData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRocketData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRocketData = new TableInfo("rocket_data", _columnsRocketData, _foreignKeysRocketData, _indicesRocketData);
        // Reads the actual table from the file and compares it; any mismatch returns false with
        // both descriptions, which makes the open fail.
        final TableInfo _existingRocketData = TableInfo.read(_db, "rocket_data");
        if (! _infoRocketData.equals(_existingRocketData)) {
          return new RoomOpenHelper.ValidationResult(false, "rocket_data(mil.welvavio.airem54.RocketData).\n"
                  + " Expected:\n" + _infoRocketData + "\n"
                  + " Found:\n" + _existingRocketData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bdaf250453813ab23a08a6b16f0c495", "750778b60ca38948d7ccfa412bf268d2");
    // Builds the SQLite helper config from the Room configuration's context and file name, with
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only rocket_data itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rocket_data");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because clearing does blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes all rows inside one transaction; the table itself remains.
      _db.execSQL("DELETE FROM `rocket_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file; VACUUM
      // runs only outside any transaction, where SQLite permits it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RocketDao.class, RocketDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RocketDao getRocketDao() {
    // Fast path without locking once the DAO exists; the synchronized re-check makes sure only one
    // instance is ever created.
    if (_rocketDao != null) {
      return _rocketDao;
    } else {
      synchronized(this) {
        if(_rocketDao == null) {
          _rocketDao = new RocketDao_Impl(this);
        }
        return _rocketDao;
      }
    }
  }
}
