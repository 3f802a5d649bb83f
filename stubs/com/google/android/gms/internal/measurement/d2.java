// Stand-in for the Room runtime's SQLite helper that reads the changed-row count (getTotalChangedRows).
package com.google.android.gms.internal.measurement;

import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

public final class d2 {

    public static int i(SqliteConnection connection) {
        SqliteStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
