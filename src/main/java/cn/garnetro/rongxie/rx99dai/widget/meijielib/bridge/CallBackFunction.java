package cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge;

/**
 * Answers one call of the page: the data goes to the callback the page gave with the call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
