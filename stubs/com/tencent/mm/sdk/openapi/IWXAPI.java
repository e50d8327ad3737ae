// Stand-in for the WeChat open SDK's API handle.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean openWXApp();
}
