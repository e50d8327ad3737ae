// Stand-in for the logger library's settings chain returned by Logger.init(tag).
package com.orhanobut.logger;

public final class Settings {
    String tag = "PRETTYLOGGER";
    LogLevel logLevel = LogLevel.FULL;
    boolean showThreadInfo = true;
    int methodCount = 2;

    Settings() {
    }

    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public Settings hideThreadInfo() {
        this.showThreadInfo = false;
        return this;
    }

    /** Number of calling methods appended to each line. */
    public Settings a(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }
}
