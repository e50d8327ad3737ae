package com.tendcloud.tenddata.skyeye;

/** Reads and writes one value in a named prefs file (SkyEyePrefs); the same as PrefUtil. */
final class PrefsHelper extends PrefUtil {
}
