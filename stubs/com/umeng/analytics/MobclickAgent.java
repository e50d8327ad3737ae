// Stand-in for the analytics SDK's MobclickAgent: the analytics upload is not rebuilt, every call is accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.social.UMPlatformData;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static class UMAnalyticsConfig {
        public UMAnalyticsConfig(Context context, String appKey, String channelId, EScenarioType type) {
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onSocialEvent(Context context, UMPlatformData... platforms) {
    }

    /** Obfuscated switch (called with true at start). */
    public static void a(boolean enabled) {
    }

    /** Obfuscated account sign-off. */
    public static void b() {
    }

    /** Obfuscated account sign-in. */
    public static void c(String userId) {
    }
}
