// Stand-in for the share SDK's PlatformConfig: platform keys are accepted and not used (no share service here).
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
