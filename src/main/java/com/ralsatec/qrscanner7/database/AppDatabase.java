package com.ralsatec.qrscanner7.database;

import androidx.room.RoomDatabase;

import android.content.Context;

import app.items.DataItemDao;
import app.items.ItemDao;
import app.items.ItemStore;

/**
 * The app's one database file, with the saved list (dataitem), the history (historyitem) and the
 * generated codes (geneitem).
 */
public abstract class AppDatabase extends RoomDatabase {
    // Package-visible so that a test can drop the instance between runs.
    static AppDatabase instance;

    public AppDatabase(Context context, String name) {
        super(context, name);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase_Impl(context.getApplicationContext(), "app_database");
        }
        return instance;
    }

    public abstract ItemStore itemStore();

    public abstract ItemDao itemDao();

    public abstract DataItemDao dataItemDao();
}
