package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

/**
 * Answers one message of the page: the data goes to the callback the page gave with it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
