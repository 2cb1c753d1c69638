/*
 * Room database at schema version 1 that holds only the Event table and exposes its DAO through
 * getEventDao.
 */
package com.valneria.itiaowu.tracker.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;


@Database(entities = {Event.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    @NonNull
    public abstract EventDao getEventDao();
}
