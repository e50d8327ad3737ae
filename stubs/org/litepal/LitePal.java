// Stand-in for LitePal's entry point: keeps the application context and opens the app's SQLite database
// (litepal.db); the tables are made by DataSupport from the bean classes.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    private static Context context;
    private static Context helperContext;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /**
     * The database of the running application (so it is also found before initialize ran on its worker, and a
     * new application, as in each Robolectric test, gets its own); the initialized context where that is unknown.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            app = null;
        }
        if (app == null) {
            app = context;
        }
        if (app == null) {
            throw new IllegalStateException("LitePal.initialize was not called");
        }
        if (helper == null || helperContext != app) {
            if (helper != null) {
                helper.close();
            }
            helperContext = app;
            helper = new SQLiteOpenHelper(app, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
