// Stand-in for the logger library's Logger (obfuscated a/b plus e and init), logging through android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {
    private static Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init(String tag) {
        settings = new Settings();
        settings.tag = tag;
        return settings;
    }

    /** Logs at INFO level. */
    public static void a(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    /** Logs at DEBUG level. */
    public static void b(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, (args.length == 0 ? message : String.format(message, args)) + '\n' + Log.getStackTraceString(throwable));
    }

    private static void log(int priority, String message, Object... args) {
        Settings s = settings;
        if (s.logLevel == LogLevel.NONE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (s.showThreadInfo) {
            line.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        line.append(args.length == 0 ? message : String.format(message, args));
        // frame 0 is getStackTrace, 1 log, 2 a/b/e, 3 the caller
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (int i = 3; i < 3 + s.methodCount && i < trace.length; i++) {
            line.append(" <- ").append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(':').append(trace[i].getLineNumber());
        }
        Log.println(priority, s.tag, line.toString());
    }
}
