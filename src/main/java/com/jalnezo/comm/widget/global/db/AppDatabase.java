/*
 * Room database holding the sentence table, opened lazily in app.db as one shared instance for the
 * whole process.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

@Database(entities = {Sentence.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // synchronized so that two threads calling at the same time cannot build two instances; the
    // first call needs BaseApp.onCreate to have run, because the context comes from
    // BaseApp.instance.
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(UsageStatsUtils.getContext(), AppDatabase.class, "app.db").build();
        }
        return instance;
    }

    public abstract SentenceDao sentenceDao();
}
