/*
 * Opens one Room database per process over the packaged asset database/weather_city.db and exposes
 * CityDao2 on it. getInstance uses double-checked locking on the volatile field, so concurrent
 * first calls build a single instance, and it uses the application context so no activity is held.
 */
package app.core.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The weather cities (county → weather station), opened from the prebuilt asset database. */
@Database(entities = {ChinaCity.class}, version = 1, exportSchema = false)
public abstract class WeatherCityDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "weather_city.db";
    private static volatile WeatherCityDatabase instance;

    public static WeatherCityDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherCityDatabase.class) {
                if (instance == null) {
                    // createFromAsset copies the asset only when no database file with this name
                    // exists yet.
                    instance = Room.databaseBuilder(context.getApplicationContext(), WeatherCityDatabase.class, DATABASE_NAME)
                            .createFromAsset("database/" + DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CityDao2 getCityDao();
}
