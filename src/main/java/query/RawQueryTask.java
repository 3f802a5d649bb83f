package query;

import app.data.QueryFunction;
import app.model.DataItem;
import functions.DbFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;

/**
 * Runs the given dataitem query with ids bound in order to its placeholders, and returns the rows
 * as a list of DataItem.
 */
public final class RawQueryTask implements DbFunction {
    public final String sql;
    public final int[] ids;

    public RawQueryTask(String sql, int[] ids) {
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Object apply(Object o) {
        SqliteDatabase database = (SqliteDatabase) o;
        SqliteStatement e = database.prepare(sql);
        try {
            for (int i = 0; i < ids.length; i++) {
                e.bindLong(ids[i], i + 1);
            }
            return QueryFunction.readItems(e, DataItem::new);
        } finally {
            e.close();
        }
    }
}
