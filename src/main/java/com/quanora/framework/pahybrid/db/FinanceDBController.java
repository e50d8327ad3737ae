package com.quanora.framework.pahybrid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.quanora.framework.pahybrid.AppGlobal;

/**
 * 框架数据库（pahybrid.db）：模块版本、框架配置和H5本地数据三张表
 */
public class FinanceDBController {

    private static final String DB_NAME = "pahybrid.db";
    private static final int DB_VERSION = 1;

    private static FinanceDBController sInstance;
    private static Handler sHandler;

    private final ModuleDao moduleDao;
    private final FinanceConfigDao financeConfigDao;
    private final WebCacheDao webCacheDao;

    private FinanceDBController(Context context) {
        SQLiteOpenHelper helper = new DBHelper(context);
        moduleDao = new ModuleDao(helper);
        financeConfigDao = new FinanceConfigDao(helper);
        webCacheDao = new WebCacheDao(helper);
    }

    /**
     * 设置主线程handler（InitTask在打开数据库前设置）
     */
    public static void setHandler(Handler handler) {
        sHandler = handler;
    }

    /**
     * 需先由PAHappy.init设置AppGlobal的应用上下文
     */
    public static synchronized FinanceDBController getInstance() {
        if (sInstance == null) {
            sInstance = new FinanceDBController(AppGlobal.getInstance().getApplicationContext());
        }
        return sInstance;
    }

    public ModuleDao getModuleDao() {
        return moduleDao;
    }

    public FinanceConfigDao getFinanceConfigDao() {
        return financeConfigDao;
    }

    public WebCacheDao getWebCacheDao() {
        return webCacheDao;
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + ModuleDao.TABLE
                    + " (mid TEXT PRIMARY KEY, version TEXT, type TEXT, zip TEXT)");
            db.execSQL("CREATE TABLE " + FinanceConfigDao.TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
            db.execSQL("CREATE TABLE " + WebCacheDao.TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
