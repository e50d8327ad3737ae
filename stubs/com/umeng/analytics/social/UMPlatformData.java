// Stand-in for the analytics SDK's social-event record (platform and user id).
package com.umeng.analytics.social;

public class UMPlatformData {

    public enum UMedia {
        TENCENT_QQ, TENCENT_QZONE, WEIXIN_CIRCLE, WEIXIN_FRIENDS
    }

    public UMPlatformData(UMedia media, String userId) {
    }
}
