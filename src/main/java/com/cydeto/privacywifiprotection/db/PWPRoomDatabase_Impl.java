/*
 * Implements PWPRoomDatabase for one table, historyEntity, at schema version 1. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, opens and validates that table, then lets
 * the configuration's open helper factory build the SQLite helper around it. The invalidation
 * tracker watches historyEntity, clearAllTables empties it inside a transaction, and historyDao
 * hands out one cached DAO bound to this database.
 */
package com.cydeto.privacywifiprotection.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.HistoryDao;
import app.history.HistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class PWPRoomDatabase_Impl extends PWPRoomDatabase {

    /**
     * Set once under the lock in historyDao; volatile lets the unlocked first read see a fully
     * built DAO.
     */
    public volatile HistoryDao cachedHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; the two strings after the delegate are the identity hash
        // and legacy hash RoomOpenHelper compares with what room_master_table holds.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or validation fails on open.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `historyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ssid` TEXT NOT NULL, `saveTime` INTEGER NOT NULL, `speedTestResult` INTEGER NOT NULL, `delayResult1` REAL NOT NULL, `delayResult2` REAL NOT NULL, `delayResult3` REAL NOT NULL)");
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the same identity hash passed to RoomOpenHelper below, so a later
                // open can tell whether the schema changed.
                db
                        .execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4294d77addd63abd0c7b84ba9be4b03b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `historyEntity`");
                // Each registered callback is only checked for null here; none of them is called.
                List<RoomDatabase.Callback> list = PWPRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = PWPRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        Objects.requireNonNull(it.next());
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database first and sets up invalidation tracking on it before
                // any callback's onOpen sees it.
                PWPRoomDatabase_Impl.this.mDatabase = db;
                PWPRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = PWPRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {

                    for (RoomDatabase.Callback next : list) {
                        next.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's full-text sync triggers before a migration; the tables created
                // above include no full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes name, type, not-null, primary key position (1 for id, 0 for
                // the rest), default value and where the definition came from.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true,
                        1, null, 1));
                hashMap.put("ssid", new TableInfo.Column("ssid", "TEXT", true,
                        0, null, 1));
                hashMap.put("saveTime", new TableInfo.Column("saveTime", "INTEGER",
                        true, 0, null, 1));
                hashMap.put("speedTestResult",
                        new TableInfo.Column("speedTestResult", "INTEGER", true
                                , 0, null, 1));
                hashMap.put("delayResult1",
                        new TableInfo.Column("delayResult1", "REAL", true, 0, null, 1));
                hashMap.put("delayResult2",
                        new TableInfo.Column("delayResult2", "REAL", true, 0, null, 1));
                hashMap.put("delayResult3",
                        new TableInfo.Column("delayResult3", "REAL", true, 0, null, 1));
                TableInfo expected =
                        new TableInfo("historyEntity",
                                hashMap, new HashSet<TableInfo.ForeignKey>(0),
                                new HashSet<TableInfo.Index>(0));
                // Reads the live table's shape from SQLite; a mismatch returns false with a
                // message showing expected and found, which RoomOpenHelper treats as an invalid
                // schema.
                TableInfo found =
                        TableInfo.read(db,
                                "historyEntity");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                StringBuilder message =
                        new StringBuilder();
                message.append(
                        "historyEntity(com.cydeto.privacywifiprotection.db.HistoryEntity).\n Expected:\n");
                message.append(expected);
                message.append(
                        "\n Found:\n");
                message.append(found);
                return new RoomOpenHelper.ValidationResult(false, message.toString());
            }
        }, "4294d77addd63abd0c7b84ba9be4b03b", "9ec46760c478271d213c9a58005ee8ab");

        Context context = configuration.context;
        String name = configuration.name;
        // A null context in the configuration ends in IllegalArgumentException instead of a
        // helper.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                    .callback(openHelper).build();
            return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
        }
        throw new IllegalArgumentException(
                "Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls it back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `historyEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // Only historyEntity is tracked; with no views or shadow tables both maps stay empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "historyEntity");
    }

    @Override
    public HistoryDao historyDao() {
        HistoryDao dao;
        // Double-checked: once the DAO exists the lock is skipped, and the second check under the
        // lock stops two threads from each creating one.
        if (cachedHistoryDao != null) {
            return cachedHistoryDao;
        }
        synchronized (this) {
            if (cachedHistoryDao == null) {
                cachedHistoryDao = new HistoryDao_Impl(this);
            }
            dao = cachedHistoryDao;
        }
        return dao;
    }
}
