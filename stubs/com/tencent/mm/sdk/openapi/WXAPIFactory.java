// Stand-in for the WeChat open SDK's factory: asks Android's PackageManager whether WeChat is installed and
// opens it through its launch intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) != null;
            }

            @Override
            public boolean openWXApp() {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
                if (launch == null) {
                    return false;
                }
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }
}
