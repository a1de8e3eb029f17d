/*
 * Room database implementation that builds the SQLite open helper, hands out one lazily created
 * CityDao2 and can clear all data. The open helper's delegate, fixed at schema version 1, creates
 * tables on first open, drops them on destructive migration, and checks on open that the stored
 * table matches a five-column expected layout. Each lifecycle event is also forwarded to every
 * callback registered in mCallbacks. onOpen stores the live connection in mDatabase and starts the
 * invalidation tracker before callbacks run.
 */
package app.core.data.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.text.codec.StringDecoder;

public final class WeatherCityDatabase_Impl extends WeatherCityDatabase {
    /**
     * Volatile so the unlocked read in getCityDao sees a fully built instance published by another
     * thread.
     */
    private volatile CityDao2 cityDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // The writes below are synchronous, so calling this on the main thread is rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode("", ""));
            // If the statement throws, this is skipped and endTransaction rolls the change back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended, whether it committed or not; the cursor is
            // closed at once because only the statement's side effect matters.
            writableDatabase.query(StringDecoder.decode("", "")).close();
            // Skipped while an outer transaction is still open, so this statement never runs
            // inside a caller's transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.decode("", ""));
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views are tracked, only the table names
        // given as the last argument.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, StringDecoder.decode("", ""));
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // Version 1 is compared by RoomOpenHelper with the version on disk to choose between
        // create, migrate or destructive drop.
        builder.callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                sQLiteDatabase.execSQL(StringDecoder.decode("", ""));
                sQLiteDatabase.execSQL(StringDecoder.decode("", ""));
                sQLiteDatabase.execSQL(StringDecoder.decode("", ""));
            }

            public void dropAllTables(SupportSQLiteDatabase sQLiteDatabase) {
                sQLiteDatabase.execSQL(StringDecoder.decode("", ""));
                // Each callback loop checks mCallbacks for null first, so having no registered
                // callbacks is allowed.
                if (WeatherCityDatabase_Impl.this.mCallbacks != null) {
                    int size = WeatherCityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WeatherCityDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase sQLiteDatabase) {
                if (WeatherCityDatabase_Impl.this.mCallbacks != null) {
                    int size = WeatherCityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WeatherCityDatabase_Impl.this.mCallbacks.get(i)).onCreate(sQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase sQLiteDatabase) {
                // The connection is stored and the tracker set up before callbacks run, so a
                // callback can already use this database.
                WeatherCityDatabase_Impl.this.mDatabase = sQLiteDatabase;
                WeatherCityDatabase_Impl.this.internalInitInvalidationTracker(sQLiteDatabase);
                if (WeatherCityDatabase_Impl.this.mCallbacks != null) {
                    int size = WeatherCityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WeatherCityDatabase_Impl.this.mCallbacks.get(i)).onOpen(sQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase sQLiteDatabase) {
                // FTS sync triggers are dropped before migration steps run.
                DBUtil.dropFtsSyncTriggers(sQLiteDatabase);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sQLiteDatabase) {
                // Expected layout has five columns, all NOT NULL; only the first has primary-key
                // position 1, the rest 0.
                HashMap hashMap = new HashMap(5);
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // No foreign keys and no indices are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo(StringDecoder.decode("", ""), hashMap, hashSet, hashSet2);
                // Reads the table's real schema from the opened database for comparison.
                TableInfo read = TableInfo.read(sQLiteDatabase, StringDecoder.decode("", ""));
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes RoomOpenHelper reject the database, with the expected and
                // the found layouts joined into the message.
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + tableInfo + StringDecoder.decode("", "") + read);
            }

            public void onPostMigrate(SupportSQLiteDatabase sQLiteDatabase) {
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // app.core.data.dao.WeatherCityDatabase
    public CityDao2 getCityDao() {
        CityDao2 cityDao2;
        // Fast path without locking once the DAO exists; the second check inside the lock stops
        // two threads from each creating one.
        if (this.cityDao != null) {
            return this.cityDao;
        }
        synchronized (this) {
            if (this.cityDao == null) {
                // One RecordDaoImpl2 per database instance, reused by every later call.
                this.cityDao = new RecordDaoImpl2(this);
            }
            cityDao2 = this.cityDao;
        }
        return cityDao2;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are declared, so schema changes depend on migrations supplied
        // elsewhere or on a destructive drop.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers CityDao2 with whatever converter class list RecordDaoImpl2.emptyClassList
        // returns.
        hashMap.put(CityDao2.class, RecordDaoImpl2.emptyClassList());
        return hashMap;
    }
}
