// Stand-in for the Room runtime's database helpers (DBUtil), run on android.database.sqlite.
package androidx.room.util;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import functions.DbFunction;
import sqlite.SqliteConnection;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

import java.util.ArrayList;

public final class DBUtil {

    /**
     * Runs fn on a connection to db; with inTransaction, inside one transaction that is committed
     * only when fn returns.
     */
    public static Object performBlocking(RoomDatabase db, boolean readOnly, boolean inTransaction, DbFunction fn) {
        SQLiteDatabase raw = db.getDatabase(readOnly);
        SqliteDatabase connection = new SqliteDatabase(raw);
        if (!inTransaction) {
            return fn.apply(connection);
        }
        raw.beginTransaction();
        try {
            Object result = fn.apply(connection);
            raw.setTransactionSuccessful();
            return result;
        } finally {
            raw.endTransaction();
        }
    }

    /**
     * Drops the full-text-search sync triggers.
     */
    public static void dropFtsSyncTriggers(SqliteConnection db) {
        ArrayList<String> names = new ArrayList<>();
        SqliteStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = ?");
        try {
            statement.bindText("trigger", 1);
            while (statement.step()) {
                names.add(statement.getText(0));
            }
        } finally {
            statement.close();
        }
        for (String name : names) {
            if (name.startsWith("room_fts_content_sync_")) {
                SqliteStatement drop = db.prepare("DROP TRIGGER IF EXISTS `" + name + "`");
                try {
                    drop.step();
                } finally {
                    drop.close();
                }
            }
        }
    }

    /**
     * The number of rows the last statement changed.
     */
    public static int getTotalChangedRows(SqliteConnection connection) {
        SqliteStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
