package com.quanora.framework.pahybrid.db;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * H5页面的本地数据（表web_cache，DataPst插件的LocalData）。
 * 各方法执行成功即返回true（删除不存在的键也算成功），数据库出错时返回false。
 */
public class WebCacheDao extends KeyValueTable {

    static final String TABLE = "web_cache";

    WebCacheDao(SQLiteOpenHelper helper) {
        super(helper, TABLE);
    }

    /**
     * 设置键的值（已有则替换）
     */
    public boolean updateConfig(String key, String value) {
        return put(key, value);
    }

    /**
     * @return 值，没有时为null
     */
    public String getConfig(String key) {
        return get(key);
    }

    public boolean removeConfig(String key) {
        if (key == null) {
            return false;
        }
        return delete("key = ?", new String[] { key });
    }

    public boolean clear() {
        return delete(null, null);
    }

    /**
     * 只保留keys中的键，删除其他所有数据；keys为空时全部删除
     */
    public boolean removeConfigExcept(String[] keys) {
        if (keys == null || keys.length == 0) {
            return clear();
        }
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        return delete("key NOT IN (" + placeholders + ")", keys);
    }
}
