/*
 * Hybrid plugin named "PageUI" that reads the product name and button colour from the PageUIInfo
 * singleton and returns them as JSON to a page callback.
 */
package com.quanora.iloanlib.platform.plugins.business;

import com.quanora.iloanlib.api.PageUIInfo;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessBasePlugin;
import com.quanora.framework.basiclibrary.log.PALog;

import org.json.JSONObject;

/**
 * 页面样式相关
 */
public class PageUI extends BusinessBasePlugin {
    public PageUI(BaseWebActivity activity) {
        super(activity);
    }

    private static final String TAG = PageUI.class.getSimpleName();

    @Override
    public String getPluginName() {
        return "PageUI";
    }

    /**
     * 获取一些页面样式参数。
     * <p>
     * 出入参数说明：
     * 《proName》    String        产品名称
     * 《buttonColor》String        按钮颜色
     */
    public void getUIParams(String callback) {
        JSONObject jsonObject = new JSONObject();
        PageUIInfo pageUIInfo = PageUIInfo.getInstance();
        // Any exception, not only JSONException, is caught and logged so that the callback in
        // finally still fires.
        try {
            String proName = pageUIInfo.getProName();
            String buttonColor = pageUIInfo.getButtonColor();
            jsonObject.put("proName", proName);
            jsonObject.put("buttonColor", buttonColor);
        } catch (Exception e) {
            e.printStackTrace();
            PALog.e(TAG, "getUIParams 出现异常!");
        } finally {
            // Once the try block is entered the page gets a reply; after a failure it may hold
            // fewer keys, or be just "{}".
            mWebPage.getWebView().callJS(callback, jsonObject.toString());
        }
    }
}
