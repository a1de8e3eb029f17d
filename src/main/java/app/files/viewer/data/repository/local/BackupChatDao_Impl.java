/*
 * Maps two record kinds, BackUpChatEntity and BackUpRecycleFileEntity, to and from rows of a Room
 * database through the BackupChatDao interface. Writes go through two insertion adapters and two
 * shared delete statements, each run inside a transaction that commits only when the statement
 * finishes without throwing. Reads bind their arguments into a pooled RoomSQLiteQuery, run it, and
 * turn each cursor row into a new entity by reading columns whose positions are looked up by name.
 * Most methods return Object and take a Continuation, so Kotlin callers suspend on them while
 * CoroutinesRoom runs the work on Room's executors. The two month queries are plain blocking calls
 * that run on the caller's thread.
 */
package app.files.viewer.data.repository.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import util.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every instance is tied to the one RoomDatabase given to its constructor, and all adapters and
 * shared statements below are created against that same database, so they share its connection and
 * its transaction state.
 */
public final class BackupChatDao_Impl implements BackupChatDao {
  /**
   * Database used for every transaction, query and executor hand-off here; methods call
   * beginTransaction and endTransaction on it directly, so nested calls join whatever transaction
   * is already open on the thread.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for chat backup rows. The same adapter is used for
   * single inserts and list inserts.
   */
  private final EntityInsertionAdapter<BackUpChatEntity> __insertionAdapterOfBackUpChatEntity;

  /**
   * Insert adapter for recycle-bin rows. It binds twelve values instead of ten because the recycle
   * entity carries a deletion date and a delete type.
   */
  private final EntityInsertionAdapter<BackUpRecycleFileEntity> __insertionAdapterOfBackUpRecycleFileEntity;

  /**
   * Compiled once and reused. acquire hands out the cached statement when it is free, and release
   * gives it back. Each use must be paired with a release, or later calls compile a fresh
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBackupFile;

  /**
   * Shared delete statement keyed by an integer id, with the same acquire and release pairing as
   * the backup-file delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecycleFile;

  /**
   * Only wires up the adapters and statements. No SQL is compiled here, since createQuery runs
   * lazily when a statement is first acquired.
   */
  public BackupChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills placeholders by position. The index used for each getter must match the column
    // order in the text returned by createQuery, or values land in the wrong columns with no error
    // when the types agree.
    this.__insertionAdapterOfBackUpChatEntity = new EntityInsertionAdapter<BackUpChatEntity>(__db) {
      @Override
      public String createQuery() {
        // This text decides the table, the column order and the conflict behaviour. It must expose
        // exactly ten placeholders, because bind below fills indices 1 through 10.
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackUpChatEntity value) {
        // Text fields may be null. They are bound as SQL NULL because bindString does not accept a
        // null value. The same pattern repeats for the backup path and the mime type.
        if (value.getOriginalPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginalPath());
        }
        if (value.getBackUpPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackUpPath());
        }
        // Duration, type, app type, date added, size and backup date are primitives on the entity,
        // so they are always bound as integers with no null branch. The int fields widen to long
        // here.
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getAppType());
        stmt.bindLong(6, value.getDateAdded());
        if (value.getMimeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMimeType());
        }
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getDateBackup());
        // The id goes last, at position 10, matching where it sits in the read queries'
        // constructor call.
        stmt.bindLong(10, value.getId());
      }
    };
    // Same layout as the chat adapter for positions 1 through 8. After that it binds date deleted
    // at 9 and delete type at 10, then date backup and id move to 11 and 12. The createQuery text
    // must therefore list twelve placeholders in that order.
    this.__insertionAdapterOfBackUpRecycleFileEntity = new EntityInsertionAdapter<BackUpRecycleFileEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackUpRecycleFileEntity value) {
        if (value.getOriginalPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginalPath());
        }
        if (value.getBackUpPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackUpPath());
        }
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getAppType());
        stmt.bindLong(6, value.getDateAdded());
        if (value.getMimeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMimeType());
        }
        stmt.bindLong(8, value.getSize());
        // These two bindings are what set a recycle row apart from a backup row. Reordering them
        // relative to dateBackup would swap values between long columns without any error.
        stmt.bindLong(9, value.getDateDeleted());
        stmt.bindLong(10, value.getDeleteType());
        stmt.bindLong(11, value.getDateBackup());
        stmt.bindLong(12, value.getId());
      }
    };
    // The statement takes one argument, which deleteBackupFile binds as a string or as NULL at
    // index 1.
    this.__preparedStmtOfDeleteBackupFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode("", "");

        return StringDecoder.decode("", "");
      }
    };
    // The statement takes one argument, which deleteRecycleFile binds as an integer at index 1.
    this.__preparedStmtOfDeleteRecycleFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode("", "");

        return StringDecoder.decode("", "");
      }
    };
  }

  /**
   * Both entity types use only String and primitive fields, so Room needs no type converters for
   * this DAO and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one chat backup row on Room's transaction executor, which the true flag selects, and
   * completes the caller's continuation with Unit once the row is written.
   */
  @Override
  public Object insertFile(final BackUpChatEntity file,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert sits between begin and end so that a failure inside insert skips
        // setTransactionSuccessful. endTransaction in the finally block then rolls back instead of
        // committing. Any exception still reaches the caller through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBackUpChatEntity.insert(file);
          // Without this call, endTransaction would roll back even a successful insert.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list in one transaction, so either every row is kept or, if any insert
   * throws, none are. An empty list opens and commits a transaction that writes nothing. Whether a
   * duplicate key replaces, skips or fails depends on the conflict clause in the adapter's
   * statement text.
   */
  @Override
  public Object insertFiles(final List<BackUpChatEntity> files,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBackUpChatEntity.insert(files);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Single recycle-row insert, using the same commit-or-rollback pattern as insertFile but the
   * twelve-column adapter.
   */
  @Override
  public Object insertRecycleFile(final BackUpRecycleFileEntity file,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBackUpRecycleFileEntity.insert(file);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the shared backup-file delete with the given path as its only argument. The number of
   * rows removed is not reported to the caller; the continuation just receives Unit.
   */
  @Override
  public Object deleteBackupFile(final String path, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. It is released only
        // after endTransaction, so no other call can rebind it while this delete is still running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBackupFile.acquire();
        int _argIndex = 1;
        // A null path is bound as SQL NULL rather than rejected, so the statement runs with a NULL
        // argument. Which rows it then touches depends on the statement text.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected-row count, which is dropped here. Zero
          // matching rows is not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing last returns the compiled statement to the shared slot for the next caller.
          // It runs even when the delete throws.
          __preparedStmtOfDeleteBackupFile.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes by integer id through the second shared statement, with the same acquire, transaction
   * and release order as deleteBackupFile.
   */
  @Override
  public Object deleteRecycleFile(final int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecycleFile.acquire();
        int _argIndex = 1;
        // The int id widens to long for binding. There is no null case because the parameter is
        // primitive.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecycleFile.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending read that returns every chat backup row matching a path. It never returns null: no
   * match gives an empty list.
   */
  @Override
  public Object getFileByPath(final String path,
      Continuation<? super List<BackUpChatEntity>> continuation) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    // The 1 is the number of arguments the query will hold. Room uses it to size the pooled
    // statement, and it must equal the placeholder count in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled while the read is pending.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction and runs on Room's query
    // executor rather than the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BackUpChatEntity>>() {
      @Override
      public List<BackUpChatEntity> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first, so rows are
        // read straight from the live cursor inside the try block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, not per row.
          // getColumnIndexOrThrow throws if the result set lacks a column, so a query returning
          // fewer columns fails before any row is read.
          int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          // Sizing the list from getCount avoids regrowth. A cursor with zero rows yields an
          // empty, non-null list.
          final List<BackUpChatEntity> _result = new ArrayList<BackUpChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackUpChatEntity _item;
            final String _tmpOriginalPath;
            // Nullable text columns are checked first, so a NULL cell becomes a null field instead
            // of going through getString.
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final String _tmpBackUpPath;
            if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
              _tmpBackUpPath = null;
            } else {
              _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
            }
            final long _tmpDuration;
            // Numeric fields are read without a null check, because the entity's constructor takes
            // primitives for them.
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateBackup;
            _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The argument order must match the BackUpChatEntity constructor: original path,
            // backup path, duration, type, app type, date added, mime type, size, backup date, id.
            // Two swapped long arguments would still compile.
            _item = new BackUpChatEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateBackup,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to Room's pool, and both
          // happen even if mapping throws. The statement stays held from acquire, outside the
          // callable, until this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same row mapping as getFileByPath. It differs only in the SQL text and in binding backupPath,
   * nullable, as the single argument.
   */
  @Override
  public Object getFileByBackupPath(final String backupPath,
      Continuation<? super List<BackUpChatEntity>> continuation) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (backupPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, backupPath);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BackUpChatEntity>>() {
      @Override
      public List<BackUpChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final List<BackUpChatEntity> _result = new ArrayList<BackUpChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackUpChatEntity _item;
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final String _tmpBackUpPath;
            if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
              _tmpBackUpPath = null;
            } else {
              _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateBackup;
            _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new BackUpChatEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateBackup,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking variant: it runs the query on the calling thread and returns the list directly, so
   * callers must keep it off the main thread themselves. The three longs fill placeholders 1, 2
   * and 3 in parameter order.
   */
  @Override
  public List<BackUpRecycleFileEntity> queryRecycleFilesByMonthAsc(long sFile1, long eFile1,
      long endMonth) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    // The 3 reserves three argument slots, matching the three bindLong calls below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sFile1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, eFile1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endMonth);
    // Room throws here if the thread carries a suspending transaction's context without holding
    // that transaction, since this blocking read would otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
          ""));
      int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
          ""));
      int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // Recycle rows add date deleted and delete type. A missing column makes the lookup throw
      // before iteration starts.
      int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
          ""));
      int _cursorIndexOfDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // Capacity comes from the row count. An empty result gives an empty list, never null.
      final List<BackUpRecycleFileEntity> _result = new ArrayList<BackUpRecycleFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BackUpRecycleFileEntity _item;
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        final String _tmpBackUpPath;
        if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
          _tmpBackUpPath = null;
        } else {
          _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDateDeleted;
        _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
        final int _tmpDeleteType;
        _tmpDeleteType = _cursor.getInt(_cursorIndexOfDeleteType);
        final long _tmpDateBackup;
        _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The argument order must match the BackUpRecycleFileEntity constructor, with date deleted
        // and delete type between size and date backup.
        _item = new BackUpRecycleFileEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateDeleted,_tmpDeleteType,_tmpDateBackup,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws. Because this method is not suspending, it
      // happens on the caller's thread before the list is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Identical binding and mapping to queryRecycleFilesByMonthAsc. Any difference in row order
   * comes only from its SQL text, since the loop keeps cursor order.
   */
  @Override
  public List<BackUpRecycleFileEntity> queryRecycleFilesByMonthDesc(long sFile1, long eFile1,
      long endMonth) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    // Three argument slots, filled with sFile1, eFile1 and endMonth at positions 1, 2 and 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sFile1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, eFile1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endMonth);
    // Room makes the same check here against running this blocking read from a thread that carries
    // a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
          ""));
      int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
          ""));
      int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
          ""));
      int _cursorIndexOfDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final List<BackUpRecycleFileEntity> _result = new ArrayList<BackUpRecycleFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BackUpRecycleFileEntity _item;
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        final String _tmpBackUpPath;
        if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
          _tmpBackUpPath = null;
        } else {
          _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDateDeleted;
        _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
        final int _tmpDeleteType;
        _tmpDeleteType = _cursor.getInt(_cursorIndexOfDeleteType);
        final long _tmpDateBackup;
        _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new BackUpRecycleFileEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateDeleted,_tmpDeleteType,_tmpDateBackup,_tmpId);
        _result.add(_item);
      }
      // Rows are appended in cursor order, so the list keeps whatever ordering the query produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of chat backup rows filtered by two integers. type is bound at position 1 and
   * filterBy at position 2, so the SQL text must use them in that order.
   */
  @Override
  public Object queryBy(final int type, final int filterBy,
      Continuation<? super List<BackUpChatEntity>> continuation) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    // Two argument slots, matching the two integer bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With type 3 and filterBy 1, for example, the bound arguments are [3, 1]. Swapping the calls
    // would silently filter on the wrong values, because both are integers.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, filterBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BackUpChatEntity>>() {
      @Override
      public List<BackUpChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final List<BackUpChatEntity> _result = new ArrayList<BackUpChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackUpChatEntity _item;
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final String _tmpBackUpPath;
            if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
              _tmpBackUpPath = null;
            } else {
              _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateBackup;
            _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new BackUpChatEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateBackup,_tmpId);
            _result.add(_item);
          }
          // Result list in cursor order; empty when nothing matches.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read with a single integer filter bound at position 1; otherwise it maps rows
   * exactly as queryBy does.
   */
  @Override
  public Object queryByAppType(final int filterBy,
      Continuation<? super List<BackUpChatEntity>> continuation) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    // One argument slot, for filterBy.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filterBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BackUpChatEntity>>() {
      @Override
      public List<BackUpChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final List<BackUpChatEntity> _result = new ArrayList<BackUpChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackUpChatEntity _item;
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final String _tmpBackUpPath;
            if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
              _tmpBackUpPath = null;
            } else {
              _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateBackup;
            _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new BackUpChatEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateBackup,_tmpId);
            _result.add(_item);
          }
          // Returns the mapped list; the statement is released in the finally block below once the
          // cursor is closed.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of recycle rows. The binding order differs from the parameter order: the dates
   * come first, then deleteType fills two placeholders.
   */
  @Override
  public Object queryRecycleFiles(final int deleteType, final long startDate, final long endDate,
      Continuation<? super List<BackUpRecycleFileEntity>> continuation) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");

    // Four slots, although the method has three parameters, because deleteType is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // For deleteType 2, startDate 100 and endDate 200, the bound arguments become [100, 200, 2,
    // 2]. A change to the placeholder layout in the SQL text must keep this sequence in step.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, deleteType);
    _argIndex = 4;
    // The same deleteType value goes to both remaining placeholders, so the SQL text refers to it
    // at two separate points.
    _statement.bindLong(_argIndex, deleteType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BackUpRecycleFileEntity>>() {
      @Override
      public List<BackUpRecycleFileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfBackUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
              ""));
          int _cursorIndexOfDeleteType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfDateBackup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          // Sized from the row count; no matches yield an empty list rather than null.
          final List<BackUpRecycleFileEntity> _result = new ArrayList<BackUpRecycleFileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackUpRecycleFileEntity _item;
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final String _tmpBackUpPath;
            if (_cursor.isNull(_cursorIndexOfBackUpPath)) {
              _tmpBackUpPath = null;
            } else {
              _tmpBackUpPath = _cursor.getString(_cursorIndexOfBackUpPath);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDateDeleted;
            _tmpDateDeleted = _cursor.getLong(_cursorIndexOfDateDeleted);
            final int _tmpDeleteType;
            _tmpDeleteType = _cursor.getInt(_cursorIndexOfDeleteType);
            final long _tmpDateBackup;
            _tmpDateBackup = _cursor.getLong(_cursorIndexOfDateBackup);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Built with the twelve-argument recycle constructor in the same field order the
            // insert adapter binds, so a row read back matches the entity that was written.
            _item = new BackUpRecycleFileEntity(_tmpOriginalPath,_tmpBackUpPath,_tmpDuration,_tmpType,_tmpAppType,_tmpDateAdded,_tmpMimeType,_tmpSize,_tmpDateDeleted,_tmpDeleteType,_tmpDateBackup,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement returns the pooled query to Room,
          // even if a column read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
