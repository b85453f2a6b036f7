/*
 * Builds the Room database file pw_protection.db as a zero-argument Kotlin function;
 * PWPRoomDatabase hands INSTANCE to its lazy holder, so invoke runs on the first read of that
 * holder.
 */
package com.cydeto.privacywifiprotection.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cydeto.privacywifiprotection.common.AppPWP;

import app.history.DispatchExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(AppPWP.mApp, PWPRoomDatabase.class, "pw_protection.db");
        // Lets DAO calls run on the UI thread without Room's main-thread check throwing.
        databaseBuilder.allowMainThreadQueries();
        // With the next line, a schema version change in either direction drops and recreates the
        // tables instead of migrating, so stored history is lost.
        databaseBuilder.fallbackToDestructiveMigration();
        databaseBuilder.fallbackToDestructiveMigrationOnDowngrade();
        // Queries run on DispatchExecutor instead of Room's default executor.
        databaseBuilder.setQueryExecutor(DispatchExecutor.INSTANCE);
        RoomDatabase roomDatabase = databaseBuilder.build();
        return (PWPRoomDatabase) roomDatabase;
    }
}
