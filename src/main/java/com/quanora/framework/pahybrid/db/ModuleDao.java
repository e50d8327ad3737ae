package com.quanora.framework.pahybrid.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanora.framework.pahybrid.entity.ModuleInfo;

import java.util.ArrayList;

/**
 * 已安装的H5模块（表module）
 */
public class ModuleDao {

    static final String TABLE = "module";
    private static final String[] COLUMNS = { "mid", "version", "type", "zip" };

    private final SQLiteOpenHelper helper;

    ModuleDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * @return 模块，未安装时为null
     */
    public synchronized ModuleInfo getModule(String mid) {
        if (mid == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, "mid = ?", new String[] { mid },
                null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized ArrayList<ModuleInfo> queryModule() {
        ArrayList<ModuleInfo> modules = new ArrayList<ModuleInfo>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "mid");
        try {
            while (cursor.moveToNext()) {
                modules.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return modules;
    }

    /**
     * 新增或替换模块记录
     */
    public synchronized void saveModule(ModuleInfo info) {
        ContentValues values = new ContentValues();
        values.put("mid", info.getMid());
        values.put("version", info.getVersion());
        values.put("type", info.getType() == null ? null : info.getType().name());
        values.put("zip", info.getZip());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static ModuleInfo read(Cursor cursor) {
        return new ModuleInfo(cursor.getString(0), cursor.getString(1),
                ModuleInfo.ModuleType.from(cursor.getString(2)), cursor.getString(3));
    }
}
