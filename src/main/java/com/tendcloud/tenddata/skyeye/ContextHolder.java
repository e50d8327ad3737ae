package com.tendcloud.tenddata.skyeye;

import android.content.Context;

/** The application context of the SkyEye prefs, set by TCAgent.init. */
final class ContextHolder {
    static Context context;
}
