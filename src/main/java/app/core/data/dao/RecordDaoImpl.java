/*
 * Implements RecordDao over a RoomDatabase. Reads acquire a pooled RoomSQLiteQuery, bind
 * arguments, walk the cursor, and release both in finally. Writes reuse one SharedSQLiteStatement
 * per SQL text, acquired per call and released through execute after a transaction. Each query and
 * write method first asserts it is not inside a suspending transaction. insertAll wraps the whole
 * batch in one transaction, so a failure rolls back all of its rows.
 */
package app.core.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDaoImpl implements RecordDao {
    private final RoomDatabase database;
    // Builds the insert statement once and binds each entity into it.
    private final EntityInsertionAdapter<TravelChecklistItem> insertionAdapter;
    private final SharedSQLiteStatement updateCheckedStatement;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteByCategoryStatement;

    public RecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TravelChecklistItem>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) inserts an id of 0, the entity default, as NULL so SQLite assigns
                // the next rowid, while a nonzero id is kept. OR IGNORE drops a row that breaks
                // the primary key or the categoryKey and name index. For example, inserting the
                // same name twice in one category keeps only the first row.
                return "INSERT OR IGNORE INTO `travel_checklist` (`id`,`categoryKey`,`name`,`checked`,`isDefault`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TravelChecklistItem value) {
                // The bind indexes 1 to 6 follow the column list order in createQuery; booleans
                // are stored as 1 or 0.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getCategoryKey());
                stmt.bindString(3, value.getName());
                stmt.bindLong(4, value.getChecked() ? 1 : 0);
                stmt.bindLong(5, value.isDefault() ? 1 : 0);
                stmt.bindLong(6, value.getCreateTime());
            }
        };
        this.updateCheckedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE travel_checklist SET checked = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM travel_checklist WHERE id = ?";
            }
        };
        this.deleteByCategoryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM travel_checklist WHERE categoryKey = ?";
            }
        };
    }

    public static List<Class<?>> emptyClassList() { return Collections.emptyList(); }

    @Override
    public List<TravelChecklistItem> getItems(final String categoryKey) {
        // The second argument is the number of bind placeholders and must match the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM travel_checklist WHERE categoryKey = ? ORDER BY id", 1);
        statement.bindString(1, categoryKey);
        // Throws if the calling thread is inside a suspending transaction, where this blocking
        // read is not allowed.
        this.database.assertNotSuspendingTransaction();
        // false uses the cursor directly instead of copying it, and null means no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are looked up by name, because SELECT * fixes no order here; a
            // missing column throws.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int categoryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryKey");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            final int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            final int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            // Sized to the row count; no rows give an empty list, never null.
            final List<TravelChecklistItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The stored integers turn back into booleans with != 0, matching the 1 or 0
                // binding.
                result.add(new TravelChecklistItem(cursor.getLong(idIndex), cursor.getString(categoryKeyIndex),
                        cursor.getString(nameIndex), cursor.getInt(checkedIndex) != 0,
                        cursor.getInt(isDefaultIndex) != 0, cursor.getLong(createTimeIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the query returned to the pool even when reading a row
            // throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int countByName(final String categoryKey, final String name) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM travel_checklist WHERE categoryKey = ? AND name = ?", 2);
        statement.bindString(1, categoryKey);
        statement.bindString(2, name);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that cannot
            // move.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertAll(final List<TravelChecklistItem> items) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: an exception before setTransactionSuccessful
        // rolls back every item, while ignored conflicts do not count as failures.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateChecked(final long id, final boolean checked) {
        final SupportSQLiteStatement stmt = this.updateCheckedStatement.acquire();
        // checked is bound as 1 or 0; an id that matches no row changes nothing.
        stmt.bindLong(1, checked ? 1 : 0);
        stmt.bindLong(2, id);
        execute(this.updateCheckedStatement, stmt);
    }

    @Override
    public void deleteById(final long id) {
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        stmt.bindLong(1, id);
        execute(this.deleteByIdStatement, stmt);
    }

    @Override
    public void deleteByCategory(final String categoryKey) {
        final SupportSQLiteStatement stmt = this.deleteByCategoryStatement.acquire();
        stmt.bindString(1, categoryKey);
        execute(this.deleteByCategoryStatement, stmt);
    }

    // Shared by the three single-statement writes. The transaction commits only if
    // executeUpdateDelete returns without throwing, and endTransaction runs before the statement
    // is released.
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement stmt) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release happens in finally so the next acquire can reuse the compiled statement,
            // even after a failed write.
            shared.release(stmt);
        }
    }
}
