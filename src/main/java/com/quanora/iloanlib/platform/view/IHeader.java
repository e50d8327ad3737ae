package com.quanora.iloanlib.platform.view;

/**
 * 由页面（Header插件）控制的标题栏
 */
public interface IHeader {

    /**
     * @param leftVisible  "true"时显示左按钮
     * @param rightVisible "true"时显示右按钮
     */
    void onHeader(String text, String leftVisible, String leftCallback, String leftText,
                  String rightVisible, String rightText, String rightCallback);

    void onHeader(String text, boolean leftVisible, String leftCallback, String leftText,
                  String rightVisible, String rightText, String rightCallback);

    void hideHeader();

    void showHeader();
}
