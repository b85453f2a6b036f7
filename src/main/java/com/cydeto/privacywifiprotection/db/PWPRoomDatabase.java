/*
 * Room database type exposing the history DAO; lazyInstance builds it once, on first read, through
 * InstanceFactory.
 */
package com.cydeto.privacywifiprotection.db;

import androidx.room.RoomDatabase;

import app.history.HistoryDao;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PWPRoomDatabase extends RoomDatabase {

    public static final Lazy<PWPRoomDatabase> lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);

    public abstract HistoryDao historyDao();
}
