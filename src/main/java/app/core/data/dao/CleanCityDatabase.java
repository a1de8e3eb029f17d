/*
 * Declares the Room database for CityBean rows and hands out one shared instance, which is seeded
 * from a packaged asset when it is first built; callers reach the table through cityDao().
 */
package app.core.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import util.text.codec.StringDecoder;

@Database(entities = {CityBean.class}, version = 1, exportSchema = false)
public abstract class CleanCityDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = StringDecoder.a("", "");
    private static volatile CleanCityDatabase instance;

    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // instance, and the inner check stops two racing threads from building it twice. The
    // application context keeps the singleton from holding onto an activity.
    public static CleanCityDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CleanCityDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), CleanCityDatabase.class, DATABASE_NAME)
                            .createFromAsset(StringDecoder.a("", ""))
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CityDao cityDao();
}
