// Stand-in for helper functions of Play services, AndroidX Room and AndroidX core merged into one class.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import A0.A_2;
import functions.DbFunction;
import sqlite.SqliteConnection;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class z1_2 {

    /**
     * Runs fn on a connection to db; with inTransaction, inside one transaction that is committed
     * only when fn returns.
     */
    public static Object r(A_2 db, boolean readOnly, boolean inTransaction, DbFunction fn) {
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
    public static void m(SqliteConnection db) {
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
     * The app's version name; null when the package cannot be read.
     */
    public static String q(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The first locale of the current configuration.
     */
    public static Locale o(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Throws when args has fewer than min entries.
     */
    public static void E(String op, int min, List args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(op + " takes at least " + min + " arguments, got " + args.size());
        }
    }

    /**
     * Throws when args has more than max entries.
     */
    public static void G(int max, String op, List args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(op + " takes at most " + max + " arguments, got " + args.size());
        }
    }
}
