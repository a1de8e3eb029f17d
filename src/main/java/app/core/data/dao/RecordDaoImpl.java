package app.core.data.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl implements RecordDao {
    private final RoomDatabase database;

    public RecordDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> emptyClassList() { return Collections.emptyList(); }
}
