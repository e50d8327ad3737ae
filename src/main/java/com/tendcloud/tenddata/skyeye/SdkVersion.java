package com.tendcloud.tenddata.skyeye;

import android.os.Build;

/** The device's API level. */
final class SdkVersion {
    static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
