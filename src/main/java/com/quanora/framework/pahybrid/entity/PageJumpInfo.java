package com.quanora.framework.pahybrid.entity;

import android.text.TextUtils;

import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.manager.WebManager;

/**
 * 页面跳转信息：目标模块、相对地址及跳转方式
 */
public class PageJumpInfo {

    private String mid;
    private String relativeUrl;
    private boolean openWithNewPage;
    private String title;
    private String onBackCallback;
    private String extraData;

    public PageJumpInfo(String mid, String url) {
        this(mid, url, false);
    }

    public PageJumpInfo(String mid, String url, boolean openWithNewPage) {
        this.mid = mid;
        this.relativeUrl = url;
        this.openWithNewPage = openWithNewPage;
    }

    public String getMid() {
        return mid;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    /**
     * 按模块计算出的完整地址；未指定模块时使用当前模块，地址为空时返回原值
     */
    public String getAbsoluteUrl() {
        String project = TextUtils.isEmpty(mid) ? WebManager.getInstance().getCurrModeName() : mid;
        return UrlUtils.computePath(project, relativeUrl);
    }

    public boolean isOpenWithNewPage() {
        return openWithNewPage;
    }

    public void setOpenWithNewPage(boolean openWithNewPage) {
        this.openWithNewPage = openWithNewPage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnBackCallback() {
        return onBackCallback;
    }

    public void setOnBackCallback(String onBackCallback) {
        this.onBackCallback = onBackCallback;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
