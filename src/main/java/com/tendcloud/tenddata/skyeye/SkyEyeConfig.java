package com.tendcloud.tenddata.skyeye;

/** Whether SkyEyeLog writes. */
final class SkyEyeConfig {
    static boolean enabled = false;
}
