package cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen hosting a WebViewBridge; handlers receive it with each call.
 */
public interface BridgeInterface {
    void startActivityForResult(BridgeHandler handler, Intent intent, int requestCode);

    Activity getActivity();
}
