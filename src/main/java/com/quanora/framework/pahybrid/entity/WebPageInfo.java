package com.quanora.framework.pahybrid.entity;

/**
 * 一个WebPage的状态：所属模块及其地址
 */
public class WebPageInfo {

    private String mid;
    /** 最近一次跳转加载的地址 */
    private String urlForJump;
    /** 当前显示的地址 */
    private String urlShowing;
    /** 页面首次打开的地址 */
    private String urlFirstOpen;
    /** 返回本页时要回调的JS方法 */
    private String onBackCallback;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUrlForJump() {
        return urlForJump;
    }

    public void setUrlForJump(String urlForJump) {
        this.urlForJump = urlForJump;
    }

    public String getUrlShowing() {
        return urlShowing;
    }

    public void setUrlShowing(String urlShowing) {
        this.urlShowing = urlShowing;
    }

    public String getUrlFirstOpen() {
        return urlFirstOpen;
    }

    public void setUrlFirstOpen(String urlFirstOpen) {
        this.urlFirstOpen = urlFirstOpen;
    }

    public String getOnBackCallback() {
        return onBackCallback;
    }

    public void setOnBackCallback(String onBackCallback) {
        this.onBackCallback = onBackCallback;
    }
}
