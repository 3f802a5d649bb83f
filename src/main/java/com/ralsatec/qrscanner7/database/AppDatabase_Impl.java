/*
 * The concrete database that AppDatabase.getInstance builds. It supplies a DatabaseCallback as its
 * open delegate and creates each DAO lazily on first request. Every later call returns that same
 * DAO instance.
 */
package com.ralsatec.qrscanner7.database;

import android.content.Context;

import app.db.SchemaDelegate;
import app.items.DataItemDao;
import app.items.DatabaseCallback;
import app.items.ItemDao;
import app.items.ItemStore;

public final class AppDatabase_Impl extends AppDatabase {
    private ItemStore itemStore;
    private ItemDao itemDao;
    private DataItemDao dataItemDao;

    public AppDatabase_Impl(Context context, String name) {
        super(context, name);
    }

    @Override
    protected SchemaDelegate createOpenDelegate() {
        return new DatabaseCallback(this);
    }

    @Override
    public synchronized ItemStore itemStore() {
        // The method is synchronized, so two threads asking at once still get one shared store.
        if (itemStore == null) {
            itemStore = new ItemStore(this);
        }
        return itemStore;
    }

    @Override
    public synchronized ItemDao itemDao() {
        if (itemDao == null) {
            itemDao = new ItemDao(this);
        }
        return itemDao;
    }

    @Override
    public synchronized DataItemDao dataItemDao() {
        if (dataItemDao == null) {
            dataItemDao = new DataItemDao(this);
        }
        return dataItemDao;
    }
}
