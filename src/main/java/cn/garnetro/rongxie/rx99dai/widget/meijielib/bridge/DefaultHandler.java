package cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge;

/**
 * Handler whose default answer hands the call's data back to the page's callback; screens
 * subclass it to do the handler's work.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function, BridgeInterface bridgeInterface) {
        function.onCallBack(data);
    }
}
