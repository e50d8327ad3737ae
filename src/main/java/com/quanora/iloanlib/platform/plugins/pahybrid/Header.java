/*
 * Plugin named "Header" that forwards title-bar calls from the page to an IHeader, which is the
 * BaseWebActivity passed in at construction.
 */
package com.quanora.iloanlib.platform.plugins.pahybrid;

import com.quanora.framework.pahybrid.plugin.absPlugins.AbsBasePlugin;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.view.IHeader;

/**
 * 标题栏。
 */
public class Header extends AbsBasePlugin {

    IHeader mHeader;

    public Header(BaseWebActivity activity) {
        super(activity);
        this.mHeader = activity;
    }

    @Override
    public String getPluginName() {
        return "Header";
    }

    /**
     * 设置标题栏，isShow 为 "true" 时显示。
     */
    public void setHeader(String title, String isShow, String leftBtnText, String leftBtnAction, String rightBtnText, String rightBtnAction, String o) {
        // Boolean.valueOf yields true only for the text "true" in any letter case; null or any
        // other text gives false.
        mHeader.onHeader(title, Boolean.valueOf(isShow), leftBtnText, leftBtnAction, rightBtnText, rightBtnAction, o);
    }

    public void hide() {
        mHeader.hideHeader();
    }

    public void show() {
        mHeader.showHeader();
    }

}
