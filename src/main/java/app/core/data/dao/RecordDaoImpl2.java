/*
 * Looks up one ChinaCity row in a RoomDatabase using one, two or three string arguments. Each of
 * the four lookup methods runs the same sequence. It decodes its SQL text through StringDecoder
 * and acquires a pooled RoomSQLiteQuery sized to its argument count. It then binds the arguments
 * in order, runs the query on the database, copies the first row's five columns into a new
 * ChinaCity, and closes the cursor and releases the statement in a finally block. Nothing is kept
 * between calls except the database passed to the constructor.
 */
package app.core.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import util.text.codec.StringDecoder;

/**
 * Each call acquires and releases its own statement and cursor, so one instance can serve repeated
 * lookups. Calls share only the database field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDaoImpl2 implements CityDao2 {
    // Every lookup queries this database. It is set once in the constructor and never reassigned.
    private final RoomDatabase database;
    public RecordDaoImpl2(RoomDatabase database) {
        this.database = database;
    }
    // Returns the shared immutable empty list, so callers that try to add to it get
    // UnsupportedOperationException.
    public static List<Class<?>> emptyClassList() { return Collections.emptyList(); }

    @Override
    public ChinaCity findByKey(final String name) {
        StringDecoder.decode("", "");
        final String sql = StringDecoder.decode(
"", "");
        // The second argument is the number of bind slots and must equal the placeholder count in
        // sql. The statement comes from Room's shared pool, which is why the finally block has to
        // release it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // Bind positions start at 1, matching SQLite parameter numbering.
        int i = 1;
        // A null name is bound as SQL NULL instead of being passed to bindString.
        if (name == null) {
            statement.bindNull(i);
        } else  {
            statement.bindString(i, name);
        }
        // Room checks here that the current thread is not inside a suspending transaction before
        // this blocking query runs.
        this.database.assertNotSuspendingTransaction();
        // Runs the query at once with maySort false and no cancellation signal. The returned
        // cursor must be closed, which the finally block does.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column indices are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of the
            // five columns, so the call fails here rather than returning a partly filled object.
            final int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int provCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int cityCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int countyCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final ChinaCity result;
            // Only the first row is mapped and any further rows are ignored. An empty result
            // returns null rather than throwing, so callers must check for null.
            if(cursor.moveToFirst()) {
                result = new ChinaCity();
                final int cityId;
                // The two int columns are read directly with no isNull check, unlike the three
                // string columns below.
                cityId = cursor.getInt(cityIdIndex);
                result.setCityId(cityId);
                final int sort;
                sort = cursor.getInt(sortIndex);
                result.setSort(sort);
                final String provCn;
                // The isNull check turns a SQL NULL into a null field, so the outcome does not
                // depend on what getString returns for NULL.
                if (cursor.isNull(provCnIndex)) {
                    provCn = null;
                } else {
                    provCn = cursor.getString(provCnIndex);
                }
                result.setProvCn(provCn);
                final String cityCn;
                if (cursor.isNull(cityCnIndex)) {
                    cityCn = null;
                } else {
                    cityCn = cursor.getString(cityCnIndex);
                }
                result.setCityCn(cityCn);
                final String countyCn;
                if (cursor.isNull(countyCnIndex)) {
                    countyCn = null;
                } else {
                    countyCn = cursor.getString(countyCnIndex);
                }
                result.setCountyCn(countyCn);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // Uses the same flow as findByKey but with three bind slots. name1, name2 and name3 fill
    // positions 1, 2 and 3 in that order, so swapping arguments changes which placeholder each one
    // matches.
    @Override
    public ChinaCity findByKeys(final String name1, final String name2,
                            final String name3) {
        StringDecoder.decode("", "");
        final String sql = StringDecoder.decode(
"", "");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        int i = 1;
        if (name1 == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, name1);
        }
        // i moves forward after each bind. For example, name1=null, name2="a" and name3="b" fill
        // slots 1, 2 and 3 with NULL, "a" and "b".
        i++;
        if (name2 == null) {
            statement.bindNull(i);
        } else  {
            statement.bindString(i, name2);
        }
        i++;
        if (name3 == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, name3);
        }
        // The thread check runs after binding but before the query executes.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The same five column names are resolved as in findByKey, so the SQL must return all
            // of them.
            final int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int provCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int cityCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int countyCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final ChinaCity result;
            // As in findByKey, only the first row becomes a ChinaCity, and no match yields null.
            if(cursor.moveToFirst()) {
                result = new ChinaCity();
                final int cityId;
                cityId = cursor.getInt(cityIdIndex);
                result.setCityId(cityId);
                final int sort;
                sort = cursor.getInt(sortIndex);
                result.setSort(sort);
                final String provCn;
                if (cursor.isNull(provCnIndex)) {
                    provCn = null;
                } else {
                    provCn = cursor.getString(provCnIndex);
                }
                result.setProvCn(provCn);
                final String cityCn;
                if (cursor.isNull(cityCnIndex)) {
                    cityCn = null;
                } else {
                    cityCn = cursor.getString(cityCnIndex);
                }
                result.setCityCn(cityCn);
                final String countyCn;
                if (cursor.isNull(countyCnIndex)) {
                    countyCn = null;
                } else {
                    countyCn = cursor.getString(countyCnIndex);
                }
                result.setCountyCn(countyCn);
            } else {
                result = null;
            }
            return result;
        } finally {
            // Closes the cursor and releases the statement on every exit, including when a missing
            // column throws.
            cursor.close();
            statement.release();
        }
    }

    // Two bind slots: name1 goes to position 1 and name2 to position 2. For example, ("x", null)
    // binds "x" and then NULL.
    @Override
    public ChinaCity findByPair(final String name1, final String name2) {
        StringDecoder.decode("", "");
        final String sql = StringDecoder.decode(
"", "");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int i = 1;
        if (name1 == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, name1);
        }
        // Advancing i here puts name2 in slot 2. Without it, name2 would overwrite slot 1 and slot
        // 2 would stay unbound.
        i++;
        if (name2 == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, name2);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int provCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int cityCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int countyCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final ChinaCity result;
            // Only the first row is mapped, and null is returned when the query matches nothing.
            if(cursor.moveToFirst()) {
                result = new ChinaCity();
                final int cityId;
                cityId = cursor.getInt(cityIdIndex);
                result.setCityId(cityId);
                final int sort;
                sort = cursor.getInt(sortIndex);
                result.setSort(sort);
                final String provCn;
                if (cursor.isNull(provCnIndex)) {
                    provCn = null;
                } else {
                    provCn = cursor.getString(provCnIndex);
                }
                result.setProvCn(provCn);
                final String cityCn;
                if (cursor.isNull(cityCnIndex)) {
                    cityCn = null;
                } else {
                    cityCn = cursor.getString(cityCnIndex);
                }
                result.setCityCn(cityCn);
                final String countyCn;
                if (cursor.isNull(countyCnIndex)) {
                    countyCn = null;
                } else {
                    countyCn = cursor.getString(countyCnIndex);
                }
                result.setCountyCn(countyCn);
            } else {
                result = null;
            }
            return result;
        } finally {
            // Cleanup mirrors the other lookups so the pooled statement goes back to Room on every
            // exit.
            cursor.close();
            statement.release();
        }
    }

    // Follows findByPair step for step, with two slots bound in argument order. It differs only in
    // the SQL text it decodes, and behaves the same on NULL and on an empty result.
    @Override
    public ChinaCity findByPairAgain(final String name1, final String name2) {
        StringDecoder.decode("", "");
        final String sql = StringDecoder.decode(
"", "");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int i = 1;
        if (name1 == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, name1);
        }
        // i moves from 1 to 2 so that name2 fills the second placeholder.
        i++;
        if (name2 == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, name2);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int provCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int cityCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final int countyCnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            final ChinaCity result;
            // An empty cursor makes moveToFirst return false, so the method returns null instead
            // of a ChinaCity with default values.
            if(cursor.moveToFirst()) {
                result = new ChinaCity();
                final int cityId;
                cityId = cursor.getInt(cityIdIndex);
                result.setCityId(cityId);
                final int sort;
                sort = cursor.getInt(sortIndex);
                result.setSort(sort);
                final String provCn;
                if (cursor.isNull(provCnIndex)) {
                    provCn = null;
                } else {
                    provCn = cursor.getString(provCnIndex);
                }
                result.setProvCn(provCn);
                final String cityCn;
                if (cursor.isNull(cityCnIndex)) {
                    cityCn = null;
                } else {
                    cityCn = cursor.getString(cityCnIndex);
                }
                result.setCityCn(cityCn);
                final String countyCn;
                if (cursor.isNull(countyCnIndex)) {
                    countyCn = null;
                } else {
                    countyCn = cursor.getString(countyCnIndex);
                }
                result.setCountyCn(countyCn);
            } else {
                result = null;
            }
            return result;
        } finally {
            // Closing and releasing here run even if column lookup or mapping throws, so no cursor
            // or pooled statement is left open.
            cursor.close();
            statement.release();
        }
    }
}
