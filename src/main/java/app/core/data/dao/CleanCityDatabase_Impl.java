/*
 * Supplies the concrete Room database for the city table. Room calls createOpenHelper and
 * createInvalidationTracker while it initializes. The helper's callback creates, drops, validates
 * and opens the table, and onOpen stores the connection and starts change tracking. After that,
 * cityDao() and clearAllTables() both work through that same open helper.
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

import util.text.codec.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CleanCityDatabase_Impl extends CleanCityDatabase {
    // Volatile so that the unlocked read in cityDao() sees a DAO fully constructed by another
    // thread.
    private volatile CityDao _cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) matches version 1 on the @Database annotation; RoomOpenHelper compares it
        // with the stored version to choose between creating, migrating and validating.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only for a brand-new database file; the three statements execute in order
                // on the given connection.
                _db.execSQL(StringDecoder.a("", ""));
                _db.execSQL(StringDecoder.a("", ""));
                _db.execSQL(StringDecoder.a("", ""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive migration: the table is dropped first, then each registered
                // callback is told, so callbacks see the post-drop state; mCallbacks is null when
                // none were added.
                _db.execSQL(StringDecoder.a("", ""));
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker so that tracking
                // uses this connection; user callbacks run last, once tracking is ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is rebuilt after migration, since no FTS tables or views are declared.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Expected shape: seven columns (capacity 7 matches the seven puts), the first at
                // primary-key position 1, three with notNull false, and no foreign keys or
                // indices.
                final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(7);
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCity.put(StringDecoder.a("", ""), new TableInfo.Column(StringDecoder.a("", ""), StringDecoder.a("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCity = new TableInfo(StringDecoder.a("", ""), _columnsCity, _foreignKeysCity, _indicesCity);
                // TableInfo.read inspects the live table; equals compares columns, foreign keys
                // and indices. Any difference in name, type, nullability or key position fails
                // validation, and Room rejects the open with both descriptions in the message.
                final TableInfo _existingCity = TableInfo.read(_db, StringDecoder.a("", ""));
                if (!_infoCity.equals(_existingCity)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.a("", "") + _infoCity + StringDecoder.a("", "") + _existingCity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.a("", ""), StringDecoder.a("", ""));
        // The configured factory creates the helper, so this database name and callback are what
        // the SQLite layer uses when it opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views; the tracker watches
        // only the table named in the last argument.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.a("", ""));
    }

    @Override
    public void clearAllTables() {
        // Clearing is blocking I/O, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction. The finally block ends the transaction even on
            // failure, then runs a query whose cursor is closed at once. A further statement
            // follows only if no transaction is still active on the connection.
            super.beginTransaction();
            _db.execSQL(StringDecoder.a("", ""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query(StringDecoder.a("", "")).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.a("", ""));
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO type to the converter classes its implementation declares, so Room can
        // check that each required converter was supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CityDao.class, CityListDao_Impl.getDependencies());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The schema has a single version, so there are no auto-migration specs and no
        // auto-migrations.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public CityDao cityDao() {
        // Fast path without a lock; the synchronized recheck makes concurrent first calls create
        // only one CityListDao_Impl bound to this database.
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized(this) {
                if(_cityDao == null) {
                    _cityDao = new CityListDao_Impl(this);
                }
                return _cityDao;
            }
        }
    }
}
