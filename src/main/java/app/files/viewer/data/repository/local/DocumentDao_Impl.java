/*
 * Implements the document store as Room-style SQLite access: inserts one Document, deletes a row
 * by id, and loads every row back into Document objects. Each operation is wrapped in a Callable
 * and run through CoroutinesRoom.execute, so callers suspend on the Continuation instead of
 * blocking. Insertion binds eight values to placeholders 1 to 8, and reading takes cursor columns
 * 0 to 7 in the same order. The SQL text for all three operations comes from StringDecoder, so
 * that text must list its columns in exactly this order or values land in the wrong fields.
 */
package app.files.viewer.data.repository.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import util.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  private final RoomDatabase __db;

  // Built once per DAO instance; each insert reuses its compiled statement and only rebinds
  // values.
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  // One statement shared by every delete call, so each call must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocument;

  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // The placeholder numbering used in bind below has to match the column order of this SQL
        // text.
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string column is bound with bindNull
        // instead.
        if (value.getBitmapPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBitmapPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileAbsPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileAbsPath());
        }
        // Numeric fields are bound directly with no null branch.
        stmt.bindLong(5, value.getLastUpdateTime());
        stmt.bindLong(6, value.getFirstDownloadTime());
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        stmt.bindLong(8, value.getImageType());
      }
    };
    this.__preparedStmtOfDeleteDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
          StringDecoder.decode("", "");
          return StringDecoder.decode("", "");
      }
    };
  }

  // The DAO uses no type converters, so Room has none to register.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertDocument(final Document document,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run this in a transaction context; the explicit begin/end still
    // decides commit, because an exception in insert skips setTransactionSuccessful and
    // endTransaction then rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDocument.insert(document);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDocument(final int fileId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound again on every call; release in the finally block makes it
        // available to the next delete even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocument.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fileId);
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded, so deleting an id that is not stored
          // completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDocument.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDocuments(Continuation<? super List<Document>> continuation) {
      StringDecoder.decode("", "");
      final String _sql = StringDecoder.decode("", "");
    // Acquired with zero arguments because this query binds no parameters; it is released in the
    // finally block after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction; the cancellation signal lets Room cancel
    // the query with the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Document>>() {
      @Override
      public List<Document> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Document _item;
            final int _tmpId;
            // Columns are read by fixed position, one less than the bind index: fileName is bound
            // at 3 and read at 2, text bound at 7 and read at 6.
            _tmpId = _cursor.getInt(0);
            final String _tmpBitmapPath;
            if (_cursor.isNull(1)) {
              _tmpBitmapPath = null;
            } else {
              _tmpBitmapPath = _cursor.getString(1);
            }
            final String _tmpFileName;
            if (_cursor.isNull(2)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(2);
            }
            final String _tmpFileAbsPath;
            if (_cursor.isNull(3)) {
              _tmpFileAbsPath = null;
            } else {
              _tmpFileAbsPath = _cursor.getString(3);
            }
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(4);
            final long _tmpFirstDownloadTime;
            _tmpFirstDownloadTime = _cursor.getLong(5);
            final String _tmpText;
            if (_cursor.isNull(6)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(6);
            }
            final int _tmpImageType;
            _tmpImageType = _cursor.getInt(7);
            _item = new Document(_tmpId,_tmpBitmapPath,_tmpFileName,_tmpFileAbsPath,_tmpLastUpdateTime,_tmpFirstDownloadTime,_tmpText,_tmpImageType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released even if building a Document throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
