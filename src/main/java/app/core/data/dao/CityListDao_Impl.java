/*
 * Runs one fixed Room query on the database given to the constructor and maps each result row, by
 * column position, to a CityBean. The cursor and the pooled query object are both released in a
 * finally block, whether mapping finishes or throws.
 */
package app.core.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.text.codec.StringDecoder;

public final class CityListDao_Impl implements CityDao {
    private final RoomDatabase database;

    public CityListDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override // app.core.data.dao.CityDao
    public List<CityBean> getMList() {
        // Decoded value is not used; columns are read by position below.
        StringDecoder.decode("", "");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // The list is sized to the row count, so an empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns 0, 1, 2 and 4 are read as int with no null check, while columns 3, 5 and
                // 6 are tested with isNull so a SQL NULL reaches the bean as null.
                arrayList.add(new CityBean(query.getInt(0), query.getInt(1), query.getInt(2), query.isNull(3) ? null : query.getString(3), query.getInt(4), query.isNull(5) ? null : query.getString(5), query.isNull(6) ? null : query.getString(6)));
            }
            return arrayList;
        } finally {
            query.close();
            // Release hands the RoomSQLiteQuery back to Room's shared pool, so it must not be
            // touched after this line.
            acquire.release();
        }
    }
}
