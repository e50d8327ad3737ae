package com.quanora.framework.pahybrid.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanora.framework.basiclibrary.log.PALog;

/**
 * 两列（key, value）的键值表，值均以参数传入SQL
 */
abstract class KeyValueTable {

    private final SQLiteOpenHelper helper;
    private final String table;

    KeyValueTable(SQLiteOpenHelper helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    synchronized String get(String key) {
        if (key == null) {
            return null;
        }
        try {
            Cursor cursor = helper.getReadableDatabase().query(table, new String[] { "value" }, "key = ?",
                    new String[] { key }, null, null, null);
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        } catch (SQLException e) {
            PALog.e(table, "get " + key + " failed: " + e);
            return null;
        }
    }

    synchronized boolean put(String key, String value) {
        if (key == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            return helper.getWritableDatabase().insertWithOnConflict(table, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (SQLException e) {
            PALog.e(table, "put " + key + " failed: " + e);
            return false;
        }
    }

    synchronized boolean delete(String whereClause, String[] whereArgs) {
        try {
            helper.getWritableDatabase().delete(table, whereClause, whereArgs);
            return true;
        } catch (SQLException e) {
            PALog.e(table, "delete failed: " + e);
            return false;
        }
    }
}
