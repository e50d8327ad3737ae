package com.tendcloud.tenddata.skyeye;

import android.content.Context;

/** The application context of the agent (set by TCAgent.init) and the seed of the prefs key (AesCipher). */
final class SdkEnv {
    static Context context;

    /** The seed from which AesCipher derives the key of the stored values: the app's package name. */
    static String getKeyMaterial(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
