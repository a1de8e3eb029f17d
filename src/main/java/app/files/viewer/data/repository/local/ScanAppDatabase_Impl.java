/*
 * Implements a Room database class that opens one SQLite file at schema version 4 and hands out
 * three lazily created DAOs. createOpenHelper wraps a RoomOpenHelper delegate in the configured
 * SupportSQLiteOpenHelper factory. The delegate creates tables on first use, drops them before a
 * destructive migration, and checks four tables against expected layouts after a migration. onOpen
 * stores the live database and starts the invalidation tracker before any registered callback
 * runs. The DAO getters and clearAllTables share that open helper.
 */
package app.files.viewer.data.repository.local;

import app.core.data.dao.RecordDao;
import app.core.data.dao.RecordDaoImpl;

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

public final class ScanAppDatabase_Impl extends ScanAppDatabase {
   /**
    * DAO instances are built on first request and then reused; volatile lets the unlocked read in
    * each getter see an instance that another thread finished building under the lock.
    */
   private volatile BackupChatDao _backupChatDao;
   private volatile DocumentDao _documentDao;
   private volatile RecordDao _travelChecklistDao;

   /**
    * Room calls this when the database is constructed. The tracker watches the four table names
    * given here, so observers of those tables are notified when writes touch them. There are no
    * shadow tables and no views, which is why both maps are empty.
    */
   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")});
   }

   /**
    * Builds the low-level open helper. The RoomOpenHelper delegate receives create, open and
    * migration events. The two trailing decoded strings are the identity hashes that
    * RoomOpenHelper checks against the stored schema when the file is opened.
    */
   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The 4 is the schema version. A file stored at a lower version goes through migration, with
      // a destructive drop and recreate if no migration path exists.
      RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
         @Override
         public void createAllTables(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            database.execSQL(StringDecoder.decode("", ""));
            // mCallbacks may be null when no callbacks were registered; the guard skips the loop
            // in that case.
            if(ScanAppDatabase_Impl.this.mCallbacks != null) {
               int size = ScanAppDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)ScanAppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase database) {
            if(ScanAppDatabase_Impl.this.mCallbacks != null) {
               int size = ScanAppDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)ScanAppDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase database) {
            // mDatabase and the invalidation tracker must be set before the callbacks run. A
            // callback that queries through this database or observes tables would otherwise find
            // them uninitialised.
            ScanAppDatabase_Impl.this.mDatabase = database;
            ScanAppDatabase_Impl.this.internalInitInvalidationTracker(database);
            if(ScanAppDatabase_Impl.this.mCallbacks != null) {
               int size = ScanAppDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)ScanAppDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase database) {
            DBUtil.dropFtsSyncTriggers(database);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // The capacity of 8 matches the eight columns put below.
            HashMap firstColumns = new HashMap(8);
            // The 1 in primaryKeyPosition makes this column the table's single primary key. The
            // other seven columns pass 0, so they are not part of the key.
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            firstColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            HashSet firstForeignKeys = new HashSet(0);
            HashSet firstIndices = new HashSet(0);
            TableInfo firstExpected = new TableInfo(StringDecoder.decode("", ""), firstColumns, firstForeignKeys, firstIndices);
            // TableInfo.read inspects the table as it exists on disk. equals compares columns,
            // foreign keys and indices, so any added, dropped or retyped column fails validation.
            TableInfo firstExisting = TableInfo.read(database, StringDecoder.decode("", ""));
            StringBuilder message;
            if(!firstExpected.equals(firstExisting)) {
               message = new StringBuilder();
               message.append(StringDecoder.decode("", ""));
               message.append(firstExpected);
               message.append(StringDecoder.decode("", ""));
               message.append(firstExisting);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            } else {
               // The second table has ten columns. Only the last one put, with primaryKeyPosition
               // 1, is the key.
               HashMap secondColumns = new HashMap(10);
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
               secondColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
               HashSet secondForeignKeys = new HashSet(0);
               HashSet secondIndices = new HashSet(0);
               TableInfo secondExpected = new TableInfo(StringDecoder.decode("", ""), secondColumns, secondForeignKeys, secondIndices);
               TableInfo secondExisting = TableInfo.read(database, StringDecoder.decode("", ""));
               if(!secondExpected.equals(secondExisting)) {
                  message = new StringBuilder();
                  message.append(StringDecoder.decode("", ""));
                  message.append(secondExpected);
                  message.append(StringDecoder.decode("", ""));
                  message.append(secondExisting);
                  return new RoomOpenHelper.ValidationResult(false, message.toString());
               } else {
                  // The third table has twelve columns and its key is again the last one put.
                  HashMap thirdColumns = new HashMap(12);
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                  thirdColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                  HashSet thirdForeignKeys = new HashSet(0);
                  HashSet thirdIndices = new HashSet(0);
                  TableInfo thirdExpected = new TableInfo(StringDecoder.decode("", ""), thirdColumns, thirdForeignKeys, thirdIndices);
                  TableInfo thirdExisting = TableInfo.read(database, StringDecoder.decode("", ""));
                  if(!thirdExpected.equals(thirdExisting)) {
                     message = new StringBuilder();
                     message.append(StringDecoder.decode("", ""));
                     message.append(thirdExpected);
                     message.append(StringDecoder.decode("", ""));
                     message.append(thirdExisting);
                     return new RoomOpenHelper.ValidationResult(false, message.toString());
                  } else {
                     // The fourth table has six columns with the first as key. It is the only one
                     // of the four tables that also declares an index.
                     HashMap fourthColumns = new HashMap(6);
                     fourthColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                     fourthColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                     fourthColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                     fourthColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                     fourthColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                     fourthColumns.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                     HashSet fourthForeignKeys = new HashSet(0);
                     HashSet fourthIndices = new HashSet(1);
                     // A unique index over two columns. The second list gives the sort order of
                     // each column, so both lists must keep the same length and order as the index
                     // columns.
                     fourthIndices.add(new TableInfo.Index(StringDecoder.decode("", ""), true, Arrays.asList(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}), Arrays.asList(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")})));
                     TableInfo fourthExpected = new TableInfo(StringDecoder.decode("", ""), fourthColumns, fourthForeignKeys, fourthIndices);
                     TableInfo fourthExisting = TableInfo.read(database, StringDecoder.decode("", ""));
                     if(!fourthExpected.equals(fourthExisting)) {
                        message = new StringBuilder();
                        message.append(StringDecoder.decode("", ""));
                        message.append(fourthExpected);
                        message.append(StringDecoder.decode("", ""));
                        message.append(fourthExisting);
                        return new RoomOpenHelper.ValidationResult(false, message.toString());
                     } else {
                        // Reached only after all four tables matched. A null message signals
                        // success to RoomOpenHelper.
                        return new RoomOpenHelper.ValidationResult(true, (String)null);
                     }
                  }
               }
            }
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase database) {
         }
      }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      // The Room configuration's context and name are passed through, and the RoomOpenHelper is
      // the callback. Opening the file through the returned helper therefore drives the delegate
      // methods above.
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public BackupChatDao backupChatDao() {
      if(this._backupChatDao != null) {
         return this._backupChatDao;
      } else {
         synchronized(this) {
            if(this._backupChatDao == null) {
               this._backupChatDao = new BackupChatDao_Impl(this);
            }

            return this._backupChatDao;
         }
      }
   }

   @Override
   public void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

      try {
         // The four statements run in one transaction. If any throws, setTransactionSuccessful is
         // never reached and endTransaction rolls back all of them.
         super.beginTransaction();
         database.execSQL(StringDecoder.decode("", ""));
         database.execSQL(StringDecoder.decode("", ""));
         database.execSQL(StringDecoder.decode("", ""));
         database.execSQL(StringDecoder.decode("", ""));
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         database.query(StringDecoder.decode("", "")).close();
         // The last statement runs only when no transaction is still open, such as when this call
         // was made inside an outer transaction that endTransaction did not close.
         if(!database.inTransaction()) {
            database.execSQL(StringDecoder.decode("", ""));
         }

      }

   }

   @Override
   public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      List migrations = Arrays.asList(new Migration[0]);
      return migrations;
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      converters.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
      converters.put(BackupChatDao.class, BackupChatDao_Impl.getRequiredConverters());
      converters.put(RecordDao.class, RecordDaoImpl.emptyClassList());
      return converters;
   }

   @Override
   public DocumentDao documentDao() {
      if(this._documentDao != null) {
         return this._documentDao;
      } else {
         synchronized(this) {
            if(this._documentDao == null) {
               this._documentDao = new DocumentDao_Impl(this);
            }

            return this._documentDao;
         }
      }
   }

   @Override
   public RecordDao travelChecklistDao() {
      if(this._travelChecklistDao != null) {
         return this._travelChecklistDao;
      } else {
         synchronized(this) {
            if(this._travelChecklistDao == null) {
               this._travelChecklistDao = new RecordDaoImpl(this);
            }

            return this._travelChecklistDao;
         }
      }
   }
}
