package com.quanora.framework.pahybrid.webview.manager;

/**
 * 模块跳转完成后的回调
 */
public interface ForwardListener {

    void after();
}
