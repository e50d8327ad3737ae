package com.quanora.framework.pahybrid.db;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * 框架自身的键值配置（表finance_config），如app_version、first_launch
 */
public class FinanceConfigDao extends KeyValueTable {

    static final String TABLE = "finance_config";

    FinanceConfigDao(SQLiteOpenHelper helper) {
        super(helper, TABLE);
    }

    public String getConfig(String key) {
        return get(key);
    }

    public boolean updateConfig(String key, String value) {
        return put(key, value);
    }
}
