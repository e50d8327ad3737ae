package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

/**
 * Receives the messages the page sends with WebViewJavascriptBridge.send(data, callback). This
 * default answers each message by handing its data back to the page's callback; screens subclass
 * it to act on the data.
 */
public class DefaultHandler {

    public void handle(String data, CallBackFunction function) {
        function.onCallBack(data);
    }
}
