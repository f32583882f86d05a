/*
 * Implements RocketDao over Room for the rocket_data table, turning RocketData objects into SQL
 * rows and back. Writes go through two adapters built once in the constructor, and each write runs
 * in its own transaction that commits only when setTransactionSuccessful is reached. Reads take a
 * pooled query, walk a cursor column by column into new RocketData objects, then close the cursor
 * and release the query. The like flag is stored as integer 1 or 0, which the favourite queries
 * filter on, and favLive wraps the same read in a LiveData that reruns when rocket_data changes.
 */
package mil.welvavio.airem54;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RocketDao_Impl implements RocketDao {
  // Database that all statements and transactions run against; it is also handed to both adapters,
  // which compile their statements on it.
  private final RoomDatabase db;

  // Builds and binds the INSERT statement; only putRocket uses it.
  private final EntityInsertionAdapter<RocketData> __insertionAdapterOfRocketData;

  // Builds and binds the UPDATE statement; only uRocket uses it.
  private final EntityDeletionOrUpdateAdapter<RocketData> __updateAdapterOfRocketData;

  public RocketDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfRocketData = new EntityInsertionAdapter<RocketData>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose identifier already exists fail with a constraint error
        // instead of replacing the old row, since identifier is the table's primary key.
        return "INSERT OR ABORT INTO `rocket_data` (`identifier`,`rocketName`,`rocketDescription`,`rocketImage`,`rocketFile`,`rocketLike`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RocketData value) {
        // Placeholders 1 to 6 follow the column order in the INSERT text, so the bind indices must
        // stay in that order.
        stmt.bindLong(1, value.getIdentifier());
        // Each text field binds SQL NULL when its getter returns null, and its string otherwise.
        if (value.getRocketName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRocketName());
        }
        if (value.getRocketDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRocketDescription());
        }
        if (value.getRocketImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRocketImage());
        }
        if (value.getRocketFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRocketFile());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; the favourite queries match
        // rocketLike = 1, so this encoding must stay.
        _tmp = value.getRocketLike() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Binds the same six values as the insert, plus the identifier again for the WHERE clause.
    this.__updateAdapterOfRocketData = new EntityDeletionOrUpdateAdapter<RocketData>(db) {
      @Override
      public String createQuery() {
        // Rows are matched by identifier, and an entity with no matching row updates nothing.
        return "UPDATE OR ABORT `rocket_data` SET `identifier` = ?,`rocketName` = ?,`rocketDescription` = ?,`rocketImage` = ?,`rocketFile` = ?,`rocketLike` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RocketData value) {
        stmt.bindLong(1, value.getIdentifier());
        if (value.getRocketName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRocketName());
        }
        if (value.getRocketDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRocketDescription());
        }
        if (value.getRocketImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRocketImage());
        }
        if (value.getRocketFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRocketFile());
        }
        final int _tmp;
        _tmp = value.getRocketLike() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Placeholder 7 is the WHERE identifier, so the row updated is the one whose key equals
        // the entity's own identifier, and that key stays the same.
        stmt.bindLong(7, value.getIdentifier());
      }
    };
  }

  @Override
  public void putRocket(final RocketData entity) {
    // Room's guard against running this blocking write inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfRocketData.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, and commits only if it was marked successful above.
      db.endTransaction();
    }
  }

  @Override
  public void uRocket(final RocketData entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; the count of changed rows is not used here.
      __updateAdapterOfRocketData.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row in a new list, in whatever order SQLite yields them, since the query has no
  // ORDER BY; an empty table gives an empty list.
  @Override
  public List<RocketData> allRockets() {
    final String _sql = "SELECT * FROM rocket_data";
    // Takes a pooled query object with no bound arguments, which goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; if a named column is missing, the
      // lookup throws here.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfRocketName = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketName");
      final int _cursorIndexOfRocketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketDescription");
      final int _cursorIndexOfRocketImage = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketImage");
      final int _cursorIndexOfRocketFile = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketFile");
      final int _cursorIndexOfRocketLike = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketLike");
      // Sized to the row count so the list never has to grow.
      final List<RocketData> _result = new ArrayList<RocketData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RocketData _item;
        final int _tmpIdentifier;
        _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
        final String _tmpRocketName;
        // Text columns map SQL NULL back to a null field, mirroring how the adapters bind them.
        if (_cursor.isNull(_cursorIndexOfRocketName)) {
          _tmpRocketName = null;
        } else {
          _tmpRocketName = _cursor.getString(_cursorIndexOfRocketName);
        }
        final String _tmpRocketDescription;
        if (_cursor.isNull(_cursorIndexOfRocketDescription)) {
          _tmpRocketDescription = null;
        } else {
          _tmpRocketDescription = _cursor.getString(_cursorIndexOfRocketDescription);
        }
        final String _tmpRocketImage;
        if (_cursor.isNull(_cursorIndexOfRocketImage)) {
          _tmpRocketImage = null;
        } else {
          _tmpRocketImage = _cursor.getString(_cursorIndexOfRocketImage);
        }
        final String _tmpRocketFile;
        if (_cursor.isNull(_cursorIndexOfRocketFile)) {
          _tmpRocketFile = null;
        } else {
          _tmpRocketFile = _cursor.getString(_cursorIndexOfRocketFile);
        }
        final boolean _tmpRocketLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRocketLike);
        // Any nonzero value reads as true: 1 gives true, 0 gives false.
        _tmpRocketLike = _tmp != 0;
        // The constructor arguments follow the column order: identifier, name, description, image,
        // file, like.
        _item = new RocketData(_tmpIdentifier,_tmpRocketName,_tmpRocketDescription,_tmpRocketImage,_tmpRocketFile,_tmpRocketLike);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, both on a normal return and
      // on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RocketData> favRockets() {
    // Uses the same mapping as allRockets, restricted to rows whose like flag was stored as true
    // (1).
    final String _sql = "SELECT * FROM rocket_data where rocketLike = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfRocketName = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketName");
      final int _cursorIndexOfRocketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketDescription");
      final int _cursorIndexOfRocketImage = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketImage");
      final int _cursorIndexOfRocketFile = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketFile");
      final int _cursorIndexOfRocketLike = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketLike");
      final List<RocketData> _result = new ArrayList<RocketData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RocketData _item;
        final int _tmpIdentifier;
        _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
        final String _tmpRocketName;
        if (_cursor.isNull(_cursorIndexOfRocketName)) {
          _tmpRocketName = null;
        } else {
          _tmpRocketName = _cursor.getString(_cursorIndexOfRocketName);
        }
        final String _tmpRocketDescription;
        if (_cursor.isNull(_cursorIndexOfRocketDescription)) {
          _tmpRocketDescription = null;
        } else {
          _tmpRocketDescription = _cursor.getString(_cursorIndexOfRocketDescription);
        }
        final String _tmpRocketImage;
        if (_cursor.isNull(_cursorIndexOfRocketImage)) {
          _tmpRocketImage = null;
        } else {
          _tmpRocketImage = _cursor.getString(_cursorIndexOfRocketImage);
        }
        final String _tmpRocketFile;
        if (_cursor.isNull(_cursorIndexOfRocketFile)) {
          _tmpRocketFile = null;
        } else {
          _tmpRocketFile = _cursor.getString(_cursorIndexOfRocketFile);
        }
        final boolean _tmpRocketLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRocketLike);
        _tmpRocketLike = _tmp != 0;
        _item = new RocketData(_tmpIdentifier,_tmpRocketName,_tmpRocketDescription,_tmpRocketImage,_tmpRocketFile,_tmpRocketLike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RocketData>> favLive() {
    final String _sql = "SELECT * FROM rocket_data where rocketLike = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only rocket_data. The callable runs, outside a transaction (false), when the
    // LiveData becomes active and again after each change to that table.
    return db.getInvalidationTracker().createLiveData(new String[]{"rocket_data"}, false, new Callable<List<RocketData>>() {
      @Override
      public List<RocketData> call() throws Exception {
        // Every rerun reuses the statement, so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfRocketName = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketName");
          final int _cursorIndexOfRocketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketDescription");
          final int _cursorIndexOfRocketImage = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketImage");
          final int _cursorIndexOfRocketFile = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketFile");
          final int _cursorIndexOfRocketLike = CursorUtil.getColumnIndexOrThrow(_cursor, "rocketLike");
          final List<RocketData> _result = new ArrayList<RocketData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RocketData _item;
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            final String _tmpRocketName;
            if (_cursor.isNull(_cursorIndexOfRocketName)) {
              _tmpRocketName = null;
            } else {
              _tmpRocketName = _cursor.getString(_cursorIndexOfRocketName);
            }
            final String _tmpRocketDescription;
            if (_cursor.isNull(_cursorIndexOfRocketDescription)) {
              _tmpRocketDescription = null;
            } else {
              _tmpRocketDescription = _cursor.getString(_cursorIndexOfRocketDescription);
            }
            final String _tmpRocketImage;
            if (_cursor.isNull(_cursorIndexOfRocketImage)) {
              _tmpRocketImage = null;
            } else {
              _tmpRocketImage = _cursor.getString(_cursorIndexOfRocketImage);
            }
            final String _tmpRocketFile;
            if (_cursor.isNull(_cursorIndexOfRocketFile)) {
              _tmpRocketFile = null;
            } else {
              _tmpRocketFile = _cursor.getString(_cursorIndexOfRocketFile);
            }
            final boolean _tmpRocketLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRocketLike);
            _tmpRocketLike = _tmp != 0;
            _item = new RocketData(_tmpIdentifier,_tmpRocketName,_tmpRocketDescription,_tmpRocketImage,_tmpRocketFile,_tmpRocketLike);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized, because each rerun
      // of call needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int rocketCount() {
    // count(*) yields one row even for an empty table, with value 0.
    final String _sql = "select count(*) from rocket_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0 of that single row; the fallback of 0 covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters; RocketDatabase_Impl registers this empty list for
  // RocketDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
