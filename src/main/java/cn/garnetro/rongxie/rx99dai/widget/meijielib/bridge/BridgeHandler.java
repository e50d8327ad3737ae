package cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge;

/**
 * Handles the page's calls of one handler name registered with WebViewBridge.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function, BridgeInterface bridgeInterface);
}
