package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

/**
 * 防抖点击的回调
 */
public interface ViewClicklistener {
    void onClick();
}
